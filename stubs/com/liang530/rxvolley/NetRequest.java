// Stand-in for com.liang530.rxvolley.NetRequest (liang530 library, not served): builder that POSTs HttpParams to a URL through RxVolley and hands the reply to an HttpJsonCallBackDialog.
package com.liang530.rxvolley;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.View;

import com.kymjs.rxvolley.RxVolley;
import com.kymjs.rxvolley.client.HttpParams;
import com.kymjs.rxvolley.http.RequestQueue;

public class NetRequest {
    private final Object tag;
    private HttpParams params;
    private boolean showDialog;

    private NetRequest(Object tag) {
        this.tag = tag;
    }

    public static void setRequestQueue(RequestQueue queue) {
        RxVolley.setRequestQueue(queue);
    }

    /** tag: the Activity, Fragment or View the request belongs to; it gives the dialog and toast context. */
    public static NetRequest request(Object tag) {
        return new NetRequest(tag);
    }

    public static NetRequest with(Object tag) { return request(tag); }

    public NetRequest setParams(HttpParams params) {
        this.params = params;
        return this;
    }

    public NetRequest showDialog(boolean showDialog) {
        this.showDialog = showDialog;
        return this;
    }

    public void send(String url, HttpJsonCallBackDialog<?> callback) {
        callback.context = context();
        callback.showDialog = showDialog;
        RxVolley.post(url, params, callback);
    }

    public void post(String url, HttpJsonCallBackDialog<?> callback) { send(url, callback); }

    public void execute(String url, HttpJsonCallBackDialog<?> callback) { send(url, callback); }

    private Context context() {
        if (tag instanceof Context) {
            return (Context) tag;
        }
        if (tag instanceof Fragment) {
            return ((Fragment) tag).getActivity();
        }
        if (tag instanceof View) {
            return ((View) tag).getContext();
        }
        return null;
    }
}
