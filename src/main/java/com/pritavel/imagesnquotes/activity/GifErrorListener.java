package com.pritavel.imagesnquotes.activity;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Closes the loading dialog and says that the GIFs could not be loaded.
 */
public class GifErrorListener implements Response.ErrorListener {

    public final GIFSorryActivity activity;

    public GifErrorListener(GIFSorryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.loadingDialog.dismiss();
        Toast.makeText(activity, "Unable to load. Please check your connection.", Toast.LENGTH_SHORT).show();
    }
}
