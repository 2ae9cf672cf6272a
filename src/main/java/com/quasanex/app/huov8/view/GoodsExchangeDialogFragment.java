/*
 * Result dialog for a goods exchange. newInstance stores the outcome flag, the user's score and
 * the required score as arguments, and onCreate reads them, keeping the defaults false and 0 when
 * arguments are absent. onCreateView then binds the layout and fills it through bindViews. The
 * success flag picks the icon, title, description and button text, and decides which screen the
 * confirm button opens.
 */
package com.quasanex.app.huov8.view;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.ui.MakeMoneyActivity;
import com.quasanex.app.huov7.ui.ScoreRecordActivityYY;

/**
 * 兑换结果弹窗
 */
public class GoodsExchangeDialogFragment extends DialogFragment {

    @BindView(R.id.iv_state)
    ImageView ivState;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    /**
     * False by default, so a fragment without arguments renders the insufficient-score state.
     */
    private boolean succeeded = false;
    private float myScore = 0;
    private int needScore = 0;

    public static GoodsExchangeDialogFragment newInstance(boolean state, float myScore, int needScore) {
        Bundle args = new Bundle();
        args.putBoolean("state", state);
        args.putFloat("my_score", myScore);
        args.putInt("need_score", needScore);

        GoodsExchangeDialogFragment fragment = new GoodsExchangeDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(wlp);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            succeeded = getArguments().getBoolean("state", false);
            myScore = getArguments().getFloat("my_score");
            needScore = getArguments().getInt("need_score");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_fragment_goods_exchange, container, false);
        ButterKnife.bind(this, view);
        bindViews();
        return view;
    }

    private void bindViews() {
        // Example on failure with myScore 120.5 and needScore 200: the description becomes two
        // lines, 现有积分：120.5 and 所需积分：200. A whole float such as 120 prints as 120.0, and on
        // success the description is empty.
        int stateRes = succeeded ? R.mipmap.huosdk_yy_duihuan_01 : R.mipmap.huosdk_yy_duihuan_02;
        String title = succeeded ? "恭喜您，兑换成功！" : "您当前的积分不足";
        String desc = succeeded ? "" :
                String.format("现有积分：%s\n所需积分：%s", myScore, needScore);
        String confirmText = succeeded ? "查看奖励" : "赚取积分";

        ivState.setImageResource(stateRes);
        tvTitle.setText(title);
        tvDesc.setText(desc);
        btnConfirm.setText(confirmText);
    }

    /**
     * Taps on both the confirm and close buttons land here and are told apart by view id; every
     * handled path dismisses the dialog.
     */
    @OnClick({R.id.btn_confirm, R.id.ib_close})
    public void actionClick(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                // On success ScoreRecordActivityYY starts through startAt with 1, otherwise
                // MakeMoneyActivity starts; the dialog closes after either launch.
                if (succeeded) {
                    ScoreRecordActivityYY.startAt(getContext(), 1);
                } else {
                    MakeMoneyActivity.start(getContext());
                }
                dismiss();
                break;
            case R.id.ib_close:
                dismiss();
                break;
        }
    }
}
