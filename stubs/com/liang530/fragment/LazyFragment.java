// Stand-in for com.liang530's LazyFragment (library not served): builds its content on first visibility, in a ViewPager (setUserVisibleHint) or a show/hide host (onHiddenChanged).
package com.liang530.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class LazyFragment extends Fragment {
    protected String TAG = getClass().getSimpleName();
    protected Context context;
    protected Context mContext;
    protected Activity activity;
    protected Activity mActivity;

    private LayoutInflater inflater;
    private FrameLayout rootView;
    private View contentView;
    private Bundle savedState;
    private boolean created;
    private boolean firstVisibleDone;
    private boolean shown;
    private boolean resumed;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        this.mContext = context;
        this.activity = getActivity();
        this.mActivity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        this.savedState = savedInstanceState;
        rootView = new FrameLayout(inflater.getContext());
        rootView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // a restored fragment builds its content at once: its restored child pages need their container
        if (getUserVisibleHint() && !isHidden() || savedInstanceState != null) {
            createLazy();
        }
        return rootView;
    }

    private void createLazy() {
        if (created || rootView == null) {
            return;
        }
        created = true;
        onCreateViewLazy(savedState);
        if (resumed) {
            onResumeLazy();
        }
    }

    private void updateVisible() {
        boolean now = created && resumed && getUserVisibleHint() && !isHidden();
        if (now == shown) {
            return;
        }
        shown = now;
        if (now) {
            if (!firstVisibleDone) {
                firstVisibleDone = true;
                onFirstVisible();
            }
            onVisible();
            reloadData();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && !isHidden()) {
            createLazy();
        }
        updateVisible();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && getUserVisibleHint()) {
            createLazy();
        }
        updateVisible();
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        if (created) {
            onResumeLazy();
        }
        updateVisible();
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
        shown = false;
    }

    @Override
    public void onDestroyView() {
        if (created) {
            onDestroyViewLazy();
        }
        created = false;
        firstVisibleDone = false;
        shown = false;
        rootView = null;
        contentView = null;
        super.onDestroyView();
    }

    public void setContentView(int layoutResId) {
        setContentView(inflater.inflate(layoutResId, rootView, false));
    }

    public void setContentLayout(int layoutResId) { setContentView(layoutResId); }

    public void setContentView(View view) {
        rootView.removeAllViews();
        rootView.addView(view);
        contentView = view;
    }

    public View getContentView() {
        return contentView;
    }

    protected void onCreateViewLazy(Bundle savedInstanceState) {
    }

    protected void onFirstVisible() {
    }

    protected void onVisible() {
    }

    protected void reloadData() {
    }

    protected void onResumeLazy() {
    }

    protected void onDestroyViewLazy() {
    }
}
