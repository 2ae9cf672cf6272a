/*
 * Dialog where the user types a whole number to exchange for points. newInstance stores the point
 * balance and conversion rate as arguments, onCreate reads them back, and onCreateView binds the
 * layout and attaches a text watcher that recomputes the points cost on each edit. The exchange
 * button posts the entered amount to the account exchange endpoint. It shows a toast and closes on
 * failure or on a non-null result, and every teardown of the view posts a UserEvent.
 */
package com.quasanex.app.huov8.view;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov8.event.UserEvent;
import com.quasanex.app.huov8.model.ResultExchange;
import com.quasanex.app.huov8.model.ScoreExchangeRequestBean;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.log.L;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;

import org.greenrobot.eventbus.EventBus;

public class ExchangeDialogFragment extends DialogFragment {
    private static final String TAG = ExchangeDialogFragment.class.getSimpleName();

    @BindView(R.id.et_score)
    EditText etScore;
    @BindView(R.id.tv_expend_score)
    TextView tvExpendScore;
    /**
     * Points cost of the current input, recomputed on every text change; it is an int, while the
     * balance is a float.
     */
    private int expendScore;
    private int goldConvertRate;
    private float myIntegral;


    /**
     * Fragments must be created here, because onCreate reads both argument keys without checking
     * getArguments() for null.
     */
    public static ExchangeDialogFragment newInstance(float myIntegral, int goldConvertRate) {
        Bundle args = new Bundle();
        args.putFloat("myintegral", myIntegral);
        args.putInt("gold_convert_rate", goldConvertRate);

        ExchangeDialogFragment fragment = new ExchangeDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        myIntegral = getArguments().getFloat("myintegral");
        goldConvertRate = getArguments().getInt("gold_convert_rate");
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window is centered, full width and transparent, so the layout's own background forms
        // the visible dialog; by onStart the dialog window exists.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(wlp);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The no-title feature must be requested before content is attached to the window, so this
        // comes before inflation.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_fragment_exchange, container, false);
        ButterKnife.bind(this, view);
        bindScoreWatcher();
        return view;
    }

    private void bindScoreWatcher() {
        etScore.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: input 3 with rate 100 gives 300. Against a balance of 250.0 the int is
                // promoted to float, and 300 > 250.0, so the label shows 250.0 and a limit toast
                // appears. Empty or unparsable text counts as 0, giving a cost of 0.
                expendScore = getInputScore() * goldConvertRate;

                if (expendScore > myIntegral) {
                    tvExpendScore.setText("消耗积分：" + myIntegral);
                    com.game.sdk.log.T.show(getContext(), "超过积分上限");
                } else {
                    tvExpendScore.setText("消耗积分：" + expendScore);
                }
            }
        });
    }

    /**
     * Returns the typed number, or 0 when the field is empty or the text is not a valid int,
     * including values beyond int range, which make parseInt throw. A leading minus sign parses to
     * a negative value.
     */
    private int getInputScore() {
        String text = etScore.getText().toString();
        if (!TextUtils.isEmpty(text)) {
            try {
                return Integer.parseInt(text);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return 0;
    }

    @OnClick(R.id.btn_exchange)
    public void actionExchange() {
        int score = getInputScore();
        // Zero and negative amounts, including empty or invalid text, are rejected with a toast
        // and nothing is sent.
        if (score <= 0) {
            com.game.sdk.log.T.show(getContext(), "请输入正确的积分");
        } else {
            ScoreExchangeRequestBean requestBean = new ScoreExchangeRequestBean();
            requestBean.setPtbcnt(score);

            // The bean is serialized to JSON for HttpParamsBuild; the callback below takes its
            // auth key from this same builder whose params are posted.
            HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(requestBean));

            HttpCallbackDecode<ResultExchange> callBack = new HttpCallbackDecode<ResultExchange>(getActivity(),
                    httpParamsBuild.getAuthkey()) {
                @Override
                public void onDataSuccess(ResultExchange resultInfo) {
                    showExchangeResult(resultInfo);
                }

                @Override
                public void onFailure(String code, String message) {
                    L.e(TAG, String.format("code: %s ; msg: %s", code, message));
                    com.game.sdk.log.T.show(ExchangeDialogFragment.this.getContext(), message);
                    ExchangeDialogFragment.this.dismiss();
                }

                // A null result leaves the dialog open with no message; any non-null result counts
                // as success.
                private void showExchangeResult(ResultExchange resultInfo) {
                    if (resultInfo != null) {
                        com.game.sdk.log.T.show(ExchangeDialogFragment.this.getContext(), "兑换成功");
                        ExchangeDialogFragment.this.dismiss();
                    }
                }
            };
            callBack.setShowTs(true);
            callBack.setLoadingCancel(false);
            callBack.setShowLoading(true);

            String url = AppApi.getUrl("discount_account/user_account_exchange");
            RxVolley.post(url, httpParamsBuild.getHttpParams(), callBack);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Posted on every teardown of the view, whether the exchange succeeded, failed or the
        // dialog was simply closed.
        EventBus.getDefault().post(new UserEvent());
    }
}
