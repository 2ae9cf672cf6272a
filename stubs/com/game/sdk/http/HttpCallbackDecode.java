// Stand-in for com.game.sdk.http.HttpCallbackDecode (game SDK, not served): decodes the `data` member of the {"code","msg","data"} reply into T (the subclass's type argument) and reports every reply to onDataSuccess(T, code, msg); network failures go to onFailure("-1" or the HTTP status, msg).
package com.game.sdk.http;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

import com.game.sdk.util.GsonUtil;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.kymjs.rxvolley.client.HttpCallback;


public abstract class HttpCallbackDecode<T> extends HttpCallback {
    private final Context context;
    private boolean showTs = true;
    private boolean showLoading;
    private boolean loadingCancel = true;
    private String loadMsg = "加载中...";
    private ProgressDialog loading;

    /** authkey: replies are plain JSON here, so it is not needed. */
    public HttpCallbackDecode(Context context, String authkey) {
        this.context = context;
    }

    public abstract void onDataSuccess(T data);

    /** Every decoded reply; data is null unless code is "200". */
    public void onDataSuccess(T data, String code, String msg) {
        if ("200".equals(code)) {
            onDataSuccess(data);
        } else {
            onFailure(code, msg);
        }
    }

    public void onFailure(String code, String msg) {
        if (showTs) {
            com.game.sdk.log.T.show(context, msg);
        }
    }

    public void setShowTs(boolean showTs) {
        this.showTs = showTs;
    }

    public void setShowLoading(boolean showLoading) {
        this.showLoading = showLoading;
    }

    public void setLoadingCancel(boolean loadingCancel) {
        this.loadingCancel = loadingCancel;
    }

    public void setLoadMsg(String loadMsg) {
        this.loadMsg = loadMsg;
    }

    @Override
    public void onPreStart() {
        if (showLoading && context instanceof Activity && !((Activity) context).isFinishing()) {
            loading = new ProgressDialog(context);
            loading.setMessage(loadMsg);
            loading.setCancelable(loadingCancel);
            loading.setCanceledOnTouchOutside(false);
            loading.show();
        }
    }

    @Override
    public void onSuccess(String t) {
        String code;
        String msg;
        T data = null;
        try {
            JsonObject reply = JsonParser.parseString(t).getAsJsonObject();
            code = reply.get("code").getAsString();
            JsonElement msgJson = reply.get("msg");
            msg = msgJson != null && msgJson.isJsonPrimitive() ? msgJson.getAsString() : null;
            JsonElement dataJson = reply.get("data");
            if ("200".equals(code) && dataJson != null && !dataJson.isJsonNull()) {
                data = GsonUtil.getGson().fromJson(dataJson, GsonUtil.typeArgument(this));
            }
        } catch (RuntimeException e) {
            onFailure("-1", "数据解析失败");
            return;
        }
        onDataSuccess(data, code, msg);
    }

    @Override
    public void onFailure(int errorNo, String strMsg) {
        onFailure(String.valueOf(errorNo), strMsg);
    }

    @Override
    public void onFinish() {
        if (loading != null && loading.isShowing()) {
            loading.dismiss();
        }
        loading = null;
    }
}
