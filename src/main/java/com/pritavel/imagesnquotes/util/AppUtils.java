package com.pritavel.imagesnquotes.util;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;

public class AppUtils {

    /**
     * Makes toolbar the activity's action bar with the given title; with back, its arrow closes
     * the screen.
     */
    public static void setupToolbar(final AppCompatActivity activity, Toolbar toolbar, String title, boolean back) {
        activity.setSupportActionBar(toolbar);
        activity.getSupportActionBar().setTitle(title);
        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(back);
        if (back) {
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.finish();
                }
            });
        }
    }

    /**
     * Shows placeholder, then the image fetched from url, or error if the fetch fails.
     */
    public static void loadImage(final ImageView imageView, String url, int placeholder, final int error) {
        imageView.setImageResource(placeholder);
        AppController.getInstance().addToRequestQueue(new ImageRequest(url, new Response.Listener<Bitmap>() {
            @Override
            public void onResponse(Bitmap bitmap) {
                imageView.setImageBitmap(bitmap);
            }
        }, 0, 0, ImageView.ScaleType.CENTER_INSIDE, Bitmap.Config.ARGB_8888, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                imageView.setImageResource(error);
            }
        }));
    }

    /**
     * Draws view, at its laid-out size, into a new bitmap.
     */
    public static Bitmap viewToBitmap(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Offers the image at uri to another app, which is let read it.
     */
    public static void shareImage(Activity activity, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_SEND)
                .setType("image/*")
                .putExtra(Intent.EXTRA_STREAM, uri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, "Share via"));
    }

    /**
     * The strings of the array under key in json; an error ends the list there.
     */
    public static ArrayList<String> parseUrlList(String json, String key) {
        ArrayList<String> urls = new ArrayList<>();
        try {
            JSONArray array = new JSONObject(json).getJSONArray(key);
            for (int i = 0; i < array.length(); i++) {
                urls.add(array.getString(i));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return urls;
    }

    public static Bitmap getBitmapFromView(View view) {
        return viewToBitmap(view);
    }

    /**
     * A new file for the camera to write in the app's pictures folder (type 1, an image), or null
     * when that folder cannot be made.
     */
    public static File getOutputMediaFile(int type) {
        File dir = AppController.context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null || (!dir.exists() && !dir.mkdirs())) {
            return null;
        }
        return new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
    }
}
