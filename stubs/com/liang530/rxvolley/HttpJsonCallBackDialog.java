// Stand-in for com.liang530.rxvolley.HttpJsonCallBackDialog (liang530 library, not served): parses the {"code","msg","data"} reply into the whole bean T (the subclass's type argument); code 200 goes to onDataSuccess, any other code to onDataFailure, a network failure to onFailure.
package com.liang530.rxvolley;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.game.sdk.util.GsonUtil;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.kymjs.rxvolley.client.HttpCallback;


public abstract class HttpJsonCallBackDialog<T> extends HttpCallback {
    private static final Gson GSON = new Gson();
    Context context;
    boolean showDialog;
    private LoadingDialogView dialog;

    public abstract void onDataSuccess(T data);

    /** A reply whose code is not 200; by default the server's msg is shown as a toast. */
    public void onDataFailure(int code, String msg, String raw) {
        if (context != null && !TextUtils.isEmpty(msg)) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }

    /** No usable reply (network or HTTP error, unparsable body). */
    public void onFailure(int errorNo, String msg, String raw) {
        Log.w("NetRequest", errorNo + " " + msg);
    }

    @Override
    public void onPreStart() {
        if (showDialog && context instanceof Activity && !((Activity) context).isFinishing()) {
            dialog = new LoadingDialogView(context);
            dialog.show();
        }
    }

    @Override
    public void onSuccess(String t) {
        int code;
        String msg;
        T bean = null;
        try {
            JsonObject reply = JsonParser.parseString(t).getAsJsonObject();
            code = reply.get("code").getAsInt();
            JsonElement msgJson = reply.get("msg");
            msg = msgJson != null && msgJson.isJsonPrimitive() ? msgJson.getAsString() : null;
            if (code == 200) {
                bean = GSON.fromJson(reply, GsonUtil.typeArgument(this));
            }
        } catch (RuntimeException e) {
            onFailure(-1, "数据解析失败", t);
            return;
        }
        if (code == 200) {
            onDataSuccess(bean);
        } else {
            onDataFailure(code, msg, t);
        }
    }

    @Override
    public void onFailure(int errorNo, String strMsg) {
        onFailure(errorNo, strMsg, null);
    }

    @Override
    public void onFinish() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
