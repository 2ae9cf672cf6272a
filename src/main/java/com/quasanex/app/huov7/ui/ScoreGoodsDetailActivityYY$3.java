package com.quasanex.app.huov7.ui;

import com.quasanex.app.huov7.model.ExchangeResultBean;
import com.game.sdk.http.HttpCallbackDecode;
import com.liang530.log.T;

class ScoreGoodsDetailActivityYY$3<D> extends HttpCallbackDecode<D> {
    ScoreGoodsDetailActivityYY activity;
    @Override
    public void onDataSuccess(D data) {
        // The data is cast directly, so the response must decode to an ExchangeResultBean.
        ExchangeResultBean resultBean = (ExchangeResultBean) data;
        showExchangeResult(resultBean);
    }

    /**
     * 显示兑换结果
     * @param resultBean
     */
    public void showExchangeResult(ExchangeResultBean resultBean) {
        if (resultBean != null) {
            // Here success is the status "2", not the "200" checked by the activity's own
            // callback.
            if ("2".equals(resultBean.getStatus())) {
                // 兑换成功
                T.show(activity.mContext,"兑换成功");
            }
        }
    }

    /**
     * The base of the activity's exchange callback: it keeps the activity for toasts and dialogs.
     */
    protected ScoreGoodsDetailActivityYY$3(ScoreGoodsDetailActivityYY activity, String authkey) {
        super(activity, authkey);
        this.activity = activity;
    }
}
