/*
 * Fetches one game from the game/detail endpoint by the id in the launching intent and fills a
 * detail screen with it. onCreate reads the id and calls initViews, which prepares a horizontal
 * image strip and then starts the request. On success, bindGame writes the game's icon, name,
 * description, images and optional sections into the bound views. Failed requests leave the screen
 * as the layout defines it.
 */
package com.quasanex.app.huov8.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.adapter.GameImageAdapter;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov7.model.GameDetail;
import com.quasanex.app.huov8.view.TextViewExpandableAnimation;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.rxvolley.HttpJsonCallBackDialog;
import com.liang530.rxvolley.NetRequest;
import com.liang530.utils.GlideDisplay;
import com.liang530.views.imageview.roundedimageview.RoundedImageView;

import java.util.ArrayList;

public class GameBookDetailActivity extends ImmerseActivity{
    @BindView(R.id.tv_gift_title)
    TextView tvGiftTitle;
    @BindView(R.id.tv_gift_explain_title)
    TextView tvGiftExplainTitle;
    @BindView(R.id.tv_draw_time_title)
    TextView tvDrawTimeTitle;
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.iv_game_img)
    RoundedImageView rivGameImg;
    @BindView(R.id.tv_game_name)
    TextView tvGameName;
    @BindView(R.id.tv_game_time)
    TextView tvGameTime;
    @BindView(R.id.tv_book)
    TextView tvBook;
    @BindView(R.id.recycler_gift)
    RecyclerView recyclerGift;
    @BindView(R.id.tv_benefit_explain)
    TextView tvBenefitExplain;
    @BindView(R.id.tv_use_method_title)
    TextView tvUseMethodTitle;
    @BindView(R.id.tv_use_method)
    TextView tvUseMethod;
    @BindView(R.id.tv_game_date)
    TextView tvGameDate;
    @BindView(R.id.recycler_photo)
    RecyclerView recyclerPhoto;
    @BindView(R.id.expend_tv)
    TextViewExpandableAnimation expandableAnimation;
    @BindView(R.id.btn_book)
    Button btnBook;

    /**
     * Set only inside bindGame, so it stays null until a detail response with data arrives.
     */
    private GameBean gameBean;
    private String gameId;
    /**
     * This same list object is handed to the image adapter in initViews. bindGame fills it in
     * place, and notifying the adapter is enough to show the new images.
     */
    private ArrayList<String> imageUrls = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_detail);
        ButterKnife.bind(this);
        // Read before initViews because loadDetail, called at the end of initViews, sends this id.
        gameId = getIntent().getStringExtra("gameId");
        initViews();
    }

    private void initViews() {
        tvTitleName.setText("预约详情");
        recyclerPhoto.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        recyclerPhoto.setAdapter(new GameImageAdapter(imageUrls));
        recyclerPhoto.setNestedScrollingEnabled(false);
        // The request starts only after the photo adapter is attached, so bindGame can always
        // reach it through getAdapter().
        loadDetail();
    }

    private void loadDetail() {
        HttpParams httpParams= AppApi.getCommonHttpParams("game/detail");
        httpParams.put("gameid", gameId + "");
        NetRequest.request(this).setParams(httpParams).execute(AppApi.getUrl("game/detail"), new HttpJsonCallBackDialog<GameDetail>() {
            @Override
            public void onDataSuccess(GameDetail data) {
                // Nothing is bound unless both the response and its data are present.
                if (data != null) {
                    if (data.getData() != null) {
                        bindGame(data.getData());
                    }
                }
            }

            // Neither failure callback changes any view, so the screen keeps the layout's content.
            @Override
            public void onDataFailure(int errorNo, String strMsg, String raw) {

            }

            @Override
            public void onFailure(int errorNo, String strMsg, String raw) {

            }
        });
    }

    /**
     * The parameter shadows the field of the same name. The first line copies it to the field, so
     * both names refer to the same game afterwards.
     */
    private void bindGame(GameBean gameBean) {
        this.gameBean = gameBean;
        GlideDisplay.display(rivGameImg, gameBean.getIcon());

        tvGameName.setText(gameBean.getGamename());
        tvBenefitExplain.setText(gameBean.getGift_explain());
        // A null image list hides the strip. Otherwise the URLs are appended to the shared list
        // and the adapter is told to redraw.
        if (this.gameBean.getImage() == null){
            recyclerPhoto.setVisibility(View.GONE);
        }else {
            imageUrls.addAll(this.gameBean.getImage());
            recyclerPhoto.getAdapter().notifyDataSetChanged();
        }

        expandableAnimation.setText(gameBean.getDesc());
        // A draw status of 0 shows 领取 with the view enabled. A status of 1 disables that view,
        // shows 已领取 and reveals the book button. Any other value, such as 2, also disables the
        // view but keeps the button hidden.
        tvBook.setText(gameBean.getDraw_status() == 0?"领取": "已领取");
        tvBook.setEnabled(gameBean.getDraw_status() == 0);
        btnBook.setVisibility(gameBean.getDraw_status() == 1? View.VISIBLE:View.GONE);
        // The optional sections below are only ever switched to VISIBLE. When their data is
        // absent, they keep the visibility the layout gives them. The gift title appears when
        // either the gift list or the gift explanation is present.
        if (gameBean.getGiftlist() != null && !gameBean.getGiftlist().isEmpty()){
            tvGiftTitle.setVisibility(View.VISIBLE);
            recyclerGift.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(gameBean.getGift_explain())){
            tvGiftTitle.setVisibility(View.VISIBLE);
            tvBenefitExplain.setVisibility(View.VISIBLE);
            tvBenefitExplain.setText(gameBean.getGift_explain());
        }
        if (!TextUtils.isEmpty(gameBean.getDraw_time())){
            tvDrawTimeTitle.setVisibility(View.VISIBLE);
            tvGameDate.setVisibility(View.VISIBLE);
            tvGameDate.setText(gameBean.getDraw_time());
        }
        if (!TextUtils.isEmpty(gameBean.getUseMethod())){
            tvUseMethodTitle.setVisibility(View.VISIBLE);
            tvUseMethod.setVisibility(View.VISIBLE);
            tvUseMethod.setText(gameBean.getUseMethod());
        }
    }

    @OnClick({R.id.iv_titleLeft,R.id.tv_book, R.id.btn_book})
    public void actionClick(View view){
        switch (view.getId()){
            case R.id.iv_titleLeft:
                finish();
                break;
        }
    }

    /**
     * The extra key gameId must match the key read in onCreate.
     */
    public static void start(Context context, String gameId){
        Intent intent = new Intent(context, GameBookDetailActivity.class);
        intent.putExtra("gameId", gameId);
        context.startActivity(intent);
    }


}
