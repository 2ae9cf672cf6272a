/*
 * Loads customer-service contact info once when the view is created and shows the phone number,
 * the first QQ number and the service hours. loadHelpInfo posts an empty base request to the
 * help-info endpoint, and its callback passes any non-null result to showHelpInfo. showHelpInfo
 * fills the text views and stores the phone and QQ values in fields. The click handler reads those
 * fields, so until the response arrives a QQ tap does nothing and a phone tap passes an empty
 * string.
 */
package com.quasanex.app.huov8.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.adapter.ServiceQqAdapter;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.HelpInfoBean;
import com.game.sdk.domain.BaseRequestBean;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.liang530.log.L;
import com.liang530.system.BasePhone;

public class ServiceFragment extends AutoLazyFragment {


    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_qq)
    TextView tvQq;
    @BindView(R.id.tv_tel)
    TextView tvTel;


    /**
     * These start as empty strings, so clicks made before the response arrives see empty values
     * rather than null.
     */
    private String qqText = "";
    private String qqNumber = "";
    private String telNumber = "";
    private String serviceType = "2";

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_service);
        initViews();
    }

    private void initViews( ) {
        loadHelpInfo();
    }

    public void showHelpInfo(HelpInfoBean result) {
        if (result != null) {
            telNumber = result.getTel();
            tvTel.setText("客服电话： " + result.getTel());
            // Only the first QQ entry is used; when the array is null or empty, qqText keeps its
            // previous value, which is empty on the first load.
            if (result.getQq() != null && result.getQq().length > 0) {
                qqText = result.getQq()[0];
                qqNumber = result.getQq()[0];
            }
            tvQq.setText("客服QQ： " + qqText);

            // the server separates the time ranges with '|'
            tvTime.setText("客服时间：" + result.getService_time().replace("| ", "\n").replace('|', '\n'));

        }
    }

    private void loadHelpInfo() {
        BaseRequestBean requestBean = new BaseRequestBean();
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(requestBean));
        HttpCallbackDecode<HelpInfoBean> callback = new HttpCallbackDecode<HelpInfoBean>(context, httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(HelpInfoBean data) {
                handleHelpInfo(data);

            }

            public void handleHelpInfo(HelpInfoBean result) {
                if (result != null) {
                    showHelpInfo(result);
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                // Failures are only logged; the views are left unchanged and the stored numbers
                // stay empty.
                L.e(ServiceFragment.this.TAG, code + " " + msg);
            }
        };
        callback.setShowTs(false);
        callback.setLoadingCancel(false);
        callback.setShowLoading(false);
        RxVolley.post(AppApi.getUrl("system/get_help_info"), httpParamsBuild.getHttpParams(), callback);
    }

    @OnClick({ R.id.ll_qq, R.id.ll_tel})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_qq:
                // An empty QQ number, e.g. when the server sent none, means no chat is opened.
                if (!TextUtils.isEmpty(qqNumber)) {
                    ServiceQqAdapter.openQqChat(context, qqNumber);
                }
                break;
            case R.id.ll_tel:
                // The phone number is passed without an emptiness check, so it can be an empty
                // string here.
                BasePhone.callPhone(context, telNumber);
                break;

        }
    }

}
