/*
 * Captures a view as a bitmap on the UI thread, then writes it in the background to a fixed file
 * in the app's external cache. It turns that file into a content URI through the FileProvider
 * authority, and back on the UI thread hands the URI to AppUtils.shareImage. A failed write gives
 * a null URI, and the task ends without sharing.
 */
package com.pritavel.imagesnquotes.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.View;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes the view's picture to the external cache and shares it through the app's FileProvider.
 */
public class ShareImageTask extends AsyncTask<Void, Void, Uri> {

    public final Activity activity;
    public final View view;
    private Bitmap bitmap;

    public ShareImageTask(Activity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    protected void onPreExecute() {
        bitmap = AppUtils.getBitmapFromView(view);
    }

    @Override
    protected Uri doInBackground(Void... params) {
        // One fixed name, so each share overwrites the previous file.
        File file = new File(activity.getExternalCacheDir(), "share.png");
        try (FileOutputStream fos = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        // The authority must match the provider declared for the app, and the cache folder must be
        // among its configured paths, or getUriForFile throws.
        return FileProvider.getUriForFile(activity, "com.pritavel.imagesnquotes.provider", file);
    }

    @Override
    protected void onPostExecute(Uri uri) {
        if (uri != null) {
            AppUtils.shareImage(activity, uri);
        }
    }
}
