/*
 * Saves a snapshot of a view without blocking the main thread. onPreExecute draws the view into a
 * bitmap on the UI thread. doInBackground writes that bitmap as a PNG, named by the current time,
 * under the app's external files folder. onPostExecute toasts the outcome. The bitmap field
 * carries the picture between these steps.
 */
package com.pritavel.imagesnquotes.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves the view's picture as a PNG in the Frames folder, as the editor's save does, and says
 * whether it was saved.
 */
public class SaveImageTask extends AsyncTask<String, Void, Boolean> {

    public final Activity activity;
    public final View view;
    private Bitmap bitmap;

    public SaveImageTask(Activity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    protected void onPreExecute() {
        // A view must be drawn on the UI thread, so the capture happens here and not in the
        // background step.
        bitmap = AppUtils.getBitmapFromView(view);
    }

    @Override
    protected Boolean doInBackground(String... params) {
        File dir = new File(activity.getExternalFilesDir(null) + "/Frames");
        // If the folder cannot be made, opening the stream below throws an IOException and the
        // task reports false.
        dir.mkdirs();
        try (FileOutputStream fos = new FileOutputStream(new File(dir, System.currentTimeMillis() + ".png"))) {
            // compress returns whether the write succeeded, and that choice picks the toast text;
            // the quality of 100 is ignored for PNG, which is lossless.
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean success) {
        Toast.makeText(activity, success ? "Saved" : "Not Saved!! Please Try Again", Toast.LENGTH_SHORT).show();
    }
}
