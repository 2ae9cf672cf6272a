/*
 * Shows one exchange record passed in the starting intent under the "data" key. onCreate binds the
 * views and calls showRecord once, and nothing is fetched from the network, so the screen shows
 * the record exactly as it was when start was called. is_real decides whether the address and
 * mobile rows appear, and shippingstatus picks the status text.
 */
package com.quasanex.app.huov8.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov8.model.ExchangeRecordData;

import java.text.SimpleDateFormat;
import java.util.Date;

public class GoodsExchangeDetailActivity extends ImmerseActivity {

    @BindView(R.id.iv_titleLeft)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.tv_titleRight)
    TextView tvTitleRight;
    @BindView(R.id.iv_title_down)
    ImageView ivTitleDown;
    @BindView(R.id.huo_sdk_rl_title)
    RelativeLayout huoSdkRlTitle;
    @BindView(R.id.tv_order_id)
    TextView tvOrderId;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.ll_mobile)
    LinearLayout llMobile;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_note)
    TextView tvNote;
    @BindView(R.id.ll_note)
    LinearLayout llNote;
    @BindView(core.base.R.id.scrollView)
    ScrollView scrollView;

    /**
     * Null when the intent lacks the extra; showRecord then sets only the title.
     */
    ExchangeRecordData.ListBean record;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_exchange_detail);
        ButterKnife.bind(this);
        showRecord();
    }

    private void showRecord() {
        Intent intent = getIntent();
        if (intent != null) {
            record = (ExchangeRecordData.ListBean) intent.getSerializableExtra("data");
        }

        tvTitleName.setText("商品详情");
        if (record != null) {
            // is_real 1 hides address and mobile, 2 shows them; other values keep the layout's own
            // visibility.
            if (record.getIs_real() == 1) {
                llAddress.setVisibility(View.GONE);
                llMobile.setVisibility(View.GONE);
            } else if (record.getIs_real() == 2) {
                llAddress.setVisibility(View.VISIBLE);
                llMobile.setVisibility(View.VISIBLE);
            }
            tvOrderId.setText(record.getOrder_id());
            tvAddress.setText(record.getAddress());
            // Name and quantity joined by an asterisk, e.g. name X with num 2 shows X*2.
            tvGoodsName.setText(record.getGoodsname() + "*" + record.getNum());
            tvMobile.setText(record.getMobile());
            tvNote.setText(record.getNote());
            // integral is shown in the price slot, turned into text by concatenation.
            tvPrice.setText(record.getIntegral() + "");

            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            // create_time is in seconds; multiplying by 1000 gives the milliseconds Date expects.
            tvTime.setText(dateFormat.format(new Date(record.getCreate_time() * 1000L)));
            // Stays empty for any shippingstatus other than 1, 2 or 3.
            String status = "";
            switch (record.getShippingstatus()) {
                case 1:
                    status = "未发货";
                    break;
                case 2:
                    status = "已发货";
                    break;
                case 3:
                    status = "发货失败";
                    break;
            }
            tvStatus.setText(status);
        }
    }

    /**
     * showRecord reads the record back with getSerializableExtra under the same "data" key, so it
     * travels as a Serializable.
     */
    public static void start(Context from, ExchangeRecordData.ListBean item) {
        Intent intent = new Intent(from, GoodsExchangeDetailActivity.class);
        intent.putExtra("data", item);
        from.startActivity(intent);
    }

    /**
     * The back arrow closes the screen.
     */
    @OnClick(R.id.iv_titleLeft)
    public void onClick() {
        finish();
    }
}
