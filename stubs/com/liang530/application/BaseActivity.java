// Stand-in for com.liang530's BaseActivity (library not served): an AppCompatActivity with the context fields, the TAG and the immersion hook.
package com.liang530.application;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {
    public Context mContext;
    public Context context;
    protected String TAG = getClass().getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mContext = this;
        context = this;
        super.onCreate(savedInstanceState);
    }

    protected void initImmerse() {
    }
}
