/*
 * Shows one gift fetched by id and lets the user claim it or copy its code. onCreate binds the
 * views, registers with EventBus and calls loadGift, which posts gift/detail and stores the reply
 * in gift before showGift fills the views. What the action button does depends on whether gift
 * already has a code. The EventBus subscription lasts from onCreate until onDestroy, and each
 * GiftEvent in that time runs loadGift again.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.GiftListItem;
import com.quasanex.app.huov8.event.GiftEvent;
import com.quasanex.app.huov8.provider.GiftListItemViewProviderV8;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.log.T;
import com.kymjs.rxvolley.RxVolley;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.utils.BaseAppUtil;

import me.drakeet.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * One gift (gift/detail): name, stock, content and the user's code; 领取 claims it the way the
 * gift list does, 复制 copies a claimed code.
 */
public class GiftDetailActivity extends ImmerseActivity implements View.OnClickListener {
    private TextView tvGiftName;
    private TextView tvGiftRemain;
    private TextView tvGiftContent;
    private TextView tvGiftCode;
    private TextView tvApply;
    private String giftId;
    /**
     * Null until the first successful load; while it is null, onClick ignores the action button.
     */
    private GiftListItem gift;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gift_detail);
        tvGiftName = (TextView) findViewById(R.id.tv_gift_name);
        tvGiftRemain = (TextView) findViewById(R.id.tv_gift_remain);
        tvGiftContent = (TextView) findViewById(R.id.tv_gift_content);
        tvGiftCode = (TextView) findViewById(R.id.tv_gift_code);
        tvApply = (TextView) findViewById(R.id.tv_apply);
        tvApply.setOnClickListener(this);
        findViewById(R.id.iv_titleLeft).setOnClickListener(this);
        giftId = getIntent().getStringExtra("giftId");
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        loadGift();
    }

    private void loadGift() {
        HttpParams params = AppApi.getHttpParams("gift/detail");
        params.put("giftid", giftId);
        HttpCallbackDecode<GiftListItem> callback = new HttpCallbackDecode<GiftListItem>(this, null) {
            @Override
            public void onDataSuccess(GiftListItem data) {
                // An empty reply leaves the previous gift and the views unchanged.
                if (data != null) {
                    gift = data;
                    showGift();
                }
            }
        };
        callback.setShowTs(true);
        RxVolley.post(AppApi.getUrl("gift/detail"), params, callback);
    }

    private void showGift() {
        tvGiftName.setText(gift.getGiftname());
        // Stock is shown as remaining over total; e.g. remain 37 and total 100 reads 37/100 after
        // the label.
        tvGiftRemain.setText("剩余：" + gift.getRemain() + "/" + gift.getTotal());
        tvGiftContent.setText(gift.getContent());
        // A non-empty giftcode means the user already holds a code; null and empty both count as
        // not claimed.
        boolean claimed = !TextUtils.isEmpty(gift.getGiftcode());
        // The code text is cleared when there is no code, so a reloaded gift without one shows no
        // earlier code.
        tvGiftCode.setText(claimed ? "礼包码：" + gift.getGiftcode() : "");
        tvApply.setText(claimed ? "复制" : "领取");
        tvApply.setBackgroundResource(claimed ? R.drawable.shape_rect_gray_gift : R.drawable.shape_rect_blue_gift);
        // Made visible here, once there is a gift to act on.
        tvApply.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View view) {
        // Any other click comes from tvApply, the only other view given this listener.
        if (view.getId() == R.id.iv_titleLeft) {
            finish();
        } else if (gift != null && TextUtils.isEmpty(gift.getGiftcode())) {
            // The list row's claim: code dialog, then a GiftEvent, which reloads this screen.
            new GiftListItemViewProviderV8(new MultiTypeAdapter()).requestGift(this, gift);
        } else if (gift != null) {
            // Copies the bare code, without the label shown in tvGiftCode.
            BaseAppUtil.copyToClipboard(this, gift.getGiftcode());
            T.show(this, "复制成功");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGiftEvent(GiftEvent event) {
        // Any GiftEvent reloads this screen, not only one for this gift, so the stock and code
        // refresh after a claim.
        loadGift();
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops reload callbacks from reaching a screen that
        // is being destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public static void start(Context context, String giftId) {
        Intent intent = new Intent(context, GiftDetailActivity.class);
        intent.putExtra("giftId", giftId);
        context.startActivity(intent);
    }
}
