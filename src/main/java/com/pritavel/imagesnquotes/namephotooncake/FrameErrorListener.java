/*
 * Handles a failed frame-list request by dismissing the activity's progress dialog and showing the
 * load_error string as a short toast.
 */
package com.pritavel.imagesnquotes.namephotooncake;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.pritavel.imagesnquotes.R;

/**
 * Closes the dialog and says that the frames could not be loaded.
 */
public class FrameErrorListener implements Response.ErrorListener {

    public final FrameListActivity activity;

    public FrameErrorListener(FrameListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Dismissed first, so the loading dialog does not stay up after the request has ended.
        activity.progressDialog.dismiss();
        Toast.makeText(activity, R.string.load_error, Toast.LENGTH_SHORT).show();
    }
}
