/*
 * A bottom-anchored, full-width dialog fragment for picking one of three sort orders. The "TYPE"
 * argument chooses which radio child starts checked. A later change reports a fixed index from 0
 * to 2, plus that button's text, to the listener and then closes the dialog. The listener must be
 * set through setListener; without one, selections are ignored and the dialog stays open. The
 * cancel button closes the dialog without reporting anything.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;

/**
 * 选择游戏排序dialogfragment
 */

public class ChangeSortDialog extends DialogFragment implements RadioGroup.OnCheckedChangeListener {


    @BindView(R.id.radio_01)
    RadioButton radioButton01;

    @BindView(R.id.radio_02)
    RadioButton radioButton02;

    @BindView(R.id.radio_03)
    RadioButton radioButton03;

    @BindView(R.id.radio_group)
    RadioGroup radioGroup;

    private IChangeSortListener listener;

    /**
     * This is the index of the radio-group child checked on open; it defaults to 0 when no
     * arguments were given.
     */
    int selectedType = 0;

    /**
     * The type is kept in the fragment arguments, so it survives the framework recreating the
     * fragment.
     */
    public static ChangeSortDialog newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("TYPE", type);
        ChangeSortDialog fragment = new ChangeSortDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            selectedType = getArguments().getInt("TYPE");
        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // This must run here, before the returned view becomes the dialog's content, because
        // window features cannot be requested after content is set.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Outside touches are ignored, so only cancel, a selection or the back key closes the
        // dialog.
        getDialog().setCanceledOnTouchOutside(false);
        View rootView = inflater.inflate(R.layout.dialog_fragment_change_sort, container, false);
        // Binds the radio fields and the @OnClick cancel handler to the inflated layout.
        ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window is adjusted after super.onStart, once the dialog exists and is showing, so
        // that these attributes win over the theme's defaults.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        //底部
        lp.gravity = Gravity.BOTTOM;
        //填充
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);

        // A transparent background replaces the theme's window background, so only the inflated
        // layout is drawn.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // After super, the child at index selectedType is checked; the index counts the group's
        // children in layout order, so for example TYPE 2 checks the third child. The index must
        // land on a RadioButton child.
        super.onActivityCreated(savedInstanceState);
        ((RadioButton) radioGroup.getChildAt(selectedType)).setChecked(true);
        // The listener is attached only after the initial check, so the preselection does not
        // report a change and dismiss the dialog at once.
        radioGroup.setOnCheckedChangeListener(this);

    }

    @OnClick(R.id.dialog_change_sort_cancel)
    public void actionClick() {
        dismiss();
    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (listener != null) {
            // Matching on view ids gives each button a fixed index whatever its position in the
            // group.
            if (radioButton01.getId() == checkedId) {
                listener.onSortChanged(0, radioButton01.getText().toString());
            } else if (radioButton02.getId() == checkedId) {
                listener.onSortChanged(1, radioButton02.getText().toString());
            } else if (radioButton03.getId() == checkedId) {
                listener.onSortChanged(2, radioButton03.getText().toString());
            }

            // The dialog closes only after a listener has been told; with no listener it stays
            // open.
            dismiss();
        }
    }

    public interface IChangeSortListener {
        void onSortChanged(int index, String text);
    }

    public void setListener(IChangeSortListener listener) {
        this.listener = listener;
    }
}
