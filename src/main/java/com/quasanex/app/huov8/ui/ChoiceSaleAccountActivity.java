/*
 * Collects a sub-account sale listing and posts it to the server. In onCreate, mode 1 prefills
 * title, description, price and images from the extras; any other mode starts empty apart from the
 * server name. The image box receives paths from TakePhotoActivity through onActivityResult and
 * drops them on delete. confirm checks the title and the price, posts every field with the images
 * as JSON, and closes the screen only when the server accepts.
 */
package com.quasanex.app.huov8.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov8.model.ShopAccountDetailBean;
import com.quasanex.app.huov8.view.photo.ZzImageBox;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.log.T;
import com.liang530.rxvolley.HttpJsonCallBackDialog;
import com.liang530.rxvolley.NetRequest;

import java.util.ArrayList;

/**
 * Sell form for one sub-account (mode 0, deal/account/add) or edit form of a listing (mode 1,
 * deal/account/edit): title, description, server, price and photos taken with TakePhotoActivity.
 */
public class ChoiceSaleAccountActivity extends ImmerseActivity {
    /**
     * Request code that ties the TakePhotoActivity launch to its result in onActivityResult.
     */
    private static final int REQUEST_PHOTO = 1;
    /**
     * Used by both the input filter and the counter text, so the maximum shown matches what the
     * field accepts.
     */
    private static final int MAX_DESCRIBE = 200;

    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_describe)
    EditText etDescribe;
    @BindView(R.id.tv_game_area)
    EditText tvGameArea;
    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.imagebox)
    ZzImageBox imagebox;

    private int mode;
    /**
     * Listing id, sent only in edit mode. It is 0 when the extra is absent, as when the screen is
     * opened through launch.
     */
    private int id;
    private String gameId;
    private String mgMemId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choice_sale_account);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // launch puts no mode, so the mode defaults to 0, the new-listing form.
        mode = intent.getIntExtra("mode", 0);
        id = intent.getIntExtra("id", 0);
        gameId = intent.getStringExtra("gameId");
        mgMemId = intent.getStringExtra("mgMemId");
        tvTitleName.setText(mode == 1 ? "编辑商品" : "出售小号");
        tvGameArea.setText(intent.getStringExtra("serverName"));
        // The length filter also applies to setText, so a prefilled description is cut to 200
        // characters as well.
        etDescribe.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_DESCRIBE)});
        etDescribe.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                tvCount.setText(s.length() + "/" + MAX_DESCRIBE);
            }
        });
        // Set after the watcher is added. In edit mode, the setText on the description below fires
        // the watcher and replaces this with the real length.
        tvCount.setText("0/" + MAX_DESCRIBE);
        if (mode == 1) {
            etTitle.setText(intent.getStringExtra("title"));
            etDescribe.setText(intent.getStringExtra("desc"));
            // Shown through String.valueOf, so a price of 12 appears as "12.0". A missing extra
            // gives "0.0", which confirm rejects.
            etPrice.setText(String.valueOf(intent.getFloatExtra("price", 0f)));
            ArrayList<String> images = intent.getStringArrayListExtra("images");
            if (images != null) {
                for (String image : images) {
                    imagebox.addImage(image);
                }
            }
        }
        imagebox.setOnImageClickListener(new ZzImageBox.OnImageClickListener() {
            @Override
            public void onAddClick() {
                startActivityForResult(new Intent(ChoiceSaleAccountActivity.this, TakePhotoActivity.class), REQUEST_PHOTO);
            }

            @Override
            public void onImageClick(int position, String path) {
            }

            @Override
            public void onDeleteClick(int position, String path) {
                imagebox.removeImage(position);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result that carries a "path" extra adds an image. A cancelled capture
        // or a result without a path is ignored.
        if (requestCode == REQUEST_PHOTO && resultCode == RESULT_OK && data != null && data.getStringExtra("path") != null) {
            imagebox.addImage(data.getStringExtra("path"));
        }
    }

    @OnClick(R.id.btn_confirm)
    void confirm() {
        String title = etTitle.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            T.show(this, "请输入标题");
            return;
        }
        float price;
        // Empty or unparseable text falls back to 0, so the single check below rejects it along
        // with zero and negative prices; for example, "abc" and "-5" both stop there.
        try {
            price = Float.parseFloat(etPrice.getText().toString().trim());
        } catch (NumberFormatException e) {
            price = 0;
        }
        if (price <= 0) {
            T.show(this, "请输入正确的价格");
            return;
        }
        String path = mode == 1 ? "deal/account/edit" : "deal/account/add";
        HttpParams params = AppApi.getCommonHttpParams(path);
        if (mode == 1) {
            params.put("id", id);
        }
        params.put("gameid", gameId);
        params.put("mg_mem_id", mgMemId);
        params.put("servername", tvGameArea.getText().toString().trim());
        // Sent as the float's string form, so an input of 15 goes out as "15.0".
        params.put("price", String.valueOf(price));
        params.put("title", title);
        // The description may be empty; only the title and the price are checked.
        params.put("description", etDescribe.getText().toString().trim());
        // All image paths go as one JSON array string; for example, paths a and b become
        // ["a","b"].
        params.put("images", GsonUtil.getGson().toJson(imagebox.getAllImages()));
        NetRequest.request(this).setParams(params).showDialog(true).send(AppApi.getUrl(path), new HttpJsonCallBackDialog<ShopAccountDetailBean>() {
            @Override
            public void onDataSuccess(ShopAccountDetailBean bean) {
                // Runs only on success. On failure the callback's default handling applies and the
                // form stays open with its input.
                T.show(ChoiceSaleAccountActivity.this, mode == 1 ? "修改成功" : "发布成功");
                finish();
            }
        });
    }

    @OnClick(R.id.iv_titleLeft)
    void leftClick() {
        finish();
    }

    /**
     * Opens the form prefilled with a listing's current values. Pass mode 1 to get the edit title
     * and the deal/account/edit request.
     */
    public static void start(Context context, int mode, String mgMemId, int id, String gameId, String gameName, String memId,
                             String nickname, String serverName, float price, String title, String desc, ArrayList<String> images) {
        Intent intent = new Intent(context, ChoiceSaleAccountActivity.class);
        intent.putExtra("mode", mode);
        intent.putExtra("mgMemId", mgMemId);
        intent.putExtra("id", id);
        intent.putExtra("gameId", gameId);
        intent.putExtra("serverName", serverName);
        intent.putExtra("price", price);
        intent.putExtra("title", title);
        intent.putExtra("desc", desc);
        intent.putStringArrayListExtra("images", images);
        context.startActivity(intent);
    }

    /**
     * Opens the new-listing form. mode and id are not put, so both read as 0.
     */
    public static void launch(Context context, String gameId, String mgMemId, String serverName) {
        Intent intent = new Intent(context, ChoiceSaleAccountActivity.class);
        intent.putExtra("mgMemId", mgMemId);
        intent.putExtra("gameId", gameId);
        intent.putExtra("serverName", serverName);
        context.startActivity(intent);
    }
}
