// Stand-in for RxVolley 1.x's com.kymjs.rxvolley.RxVolley (not served): form-encoded POST over HttpURLConnection on the request queue's threads; every callback runs on the main looper.
package com.kymjs.rxvolley;

import android.os.Handler;
import android.os.Looper;

import com.kymjs.rxvolley.client.HttpCallback;
import com.kymjs.rxvolley.client.HttpParams;
import com.kymjs.rxvolley.http.RequestQueue;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class RxVolley {
    private static RequestQueue requestQueue;

    public static synchronized void setRequestQueue(RequestQueue queue) {
        requestQueue = queue;
    }

    private static synchronized RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = RequestQueue.newRequestQueue(null);
        }
        return requestQueue;
    }

    public static void post(final String url, HttpParams params, HttpCallback callback) {
        final String body = params == null ? "" : params.getUrlParams();
        final HttpCallback cb = callback == null ? new HttpCallback() : callback;
        final Handler main = new Handler(Looper.getMainLooper());
        cb.onPreStart();
        getRequestQueue().add(new Runnable() {
            @Override
            public void run() {
                String reply = null;
                int errorNo = -1;
                String error = null;
                HttpURLConnection conn = null;
                try {
                    conn = (HttpURLConnection) new URL(url).openConnection();
                    conn.setConnectTimeout(10000);
                    conn.setReadTimeout(15000);
                    conn.setUseCaches(false);
                    conn.setRequestMethod("POST");
                    conn.setDoOutput(true);
                    conn.setRequestProperty("Content-Type",
                            "application/x-www-form-urlencoded; charset=UTF-8");
                    byte[] bytes = body.getBytes("UTF-8");
                    conn.setFixedLengthStreamingMode(bytes.length);
                    OutputStream out = conn.getOutputStream();
                    out.write(bytes);
                    out.close();
                    int status = conn.getResponseCode();
                    // Only 200 counts as success in this stub. RxVolley, like Volley, also accepts
                    // the other 2xx statuses.
                    if (status == HttpURLConnection.HTTP_OK) {
                        reply = read(conn.getInputStream());
                    } else {
                        errorNo = status;
                        error = "服务器错误(" + status + ")";
                    }
                } catch (Exception e) {
                    error = "网络连接失败，请检查网络";
                } finally {
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
                final String result = reply;
                final int failNo = errorNo;
                final String failMsg = error;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (result != null) {
                                cb.onSuccess(result);
                            } else {
                                cb.onFailure(failNo, failMsg);
                            }
                        } finally {
                            cb.onFinish();
                        }
                    }
                });
            }
        });
    }

    private static String read(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                bytes.write(buffer, 0, n);
            }
            return new String(bytes.toByteArray(), "UTF-8");
        } finally {
            in.close();
        }
    }
}
