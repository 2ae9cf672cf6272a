// Stand-in for RxVolley 1.x's com.kymjs.rxvolley.http.RequestQueue (not served): the background threads that run the requests.
package com.kymjs.rxvolley.http;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class RequestQueue {
    private final ExecutorService executor = Executors.newFixedThreadPool(4, new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "RxVolley");
            thread.setDaemon(true);
            return thread;
        }
    });

    /** Every request is a POST, which is never cached, so the cache folder stays unused. */
    public static RequestQueue newRequestQueue(File cacheFolder) {
        return new RequestQueue();
    }

    public void add(Runnable request) {
        executor.execute(request);
    }
}
