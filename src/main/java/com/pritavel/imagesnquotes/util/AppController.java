/*
 * Application subclass that stores itself and its application context in static fields when the
 * app starts. It also lends a single Volley request queue, built on first use, to every caller of
 * addToRequestQueue.
 */
package com.pritavel.imagesnquotes.util;

import android.app.Application;
import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * The Application. Holds the app context and the one Volley queue that screens add requests to.
 */
public class AppController extends Application {

    /**
     * Set in onCreate and read by helpers such as getOutputMediaFile, so it is null until the app
     * has been created.
     */
    public static Context context;
    private static AppController instance;
    private RequestQueue requestQueue;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        context = getApplicationContext();
    }

    public static synchronized AppController getInstance() {
        return instance;
    }

    public <T> void addToRequestQueue(Request<T> request) {
        // Created lazily, so the queue and its worker threads start only when the first request is
        // added.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context);
        }
        requestQueue.add(request);
    }
}
