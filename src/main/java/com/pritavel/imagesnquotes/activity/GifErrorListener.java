package com.pritavel.imagesnquotes.activity;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.pritavel.imagesnquotes.R;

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
        Toast.makeText(activity, R.string.load_error, Toast.LENGTH_SHORT).show();
    }
}
