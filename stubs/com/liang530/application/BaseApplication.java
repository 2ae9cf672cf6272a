// Stand-in for com.liang530's BaseApplication (library not served): runs the net-init hook initNet() and lets AppManager track activities.
package com.liang530.application;

import android.app.Application;

import com.liang530.manager.AppManager;

public abstract class BaseApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(AppManager.getInstance());
        initNet();
    }

    protected abstract void initNet();

    public abstract Class c();
}
