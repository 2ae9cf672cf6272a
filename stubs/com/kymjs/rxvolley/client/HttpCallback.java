// Stand-in for RxVolley 1.x's com.kymjs.rxvolley.client.HttpCallback (not served): the hooks RxVolley calls on the main thread.
package com.kymjs.rxvolley.client;

public class HttpCallback {

    public void onPreStart() {
    }

    public void onSuccess(String t) {
    }

    public void onFailure(int errorNo, String strMsg) {
    }

    public void onFinish() {
    }
}
