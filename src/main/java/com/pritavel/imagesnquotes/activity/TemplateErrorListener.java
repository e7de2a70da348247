package com.pritavel.imagesnquotes.activity;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Closes the progress dialog and says that the templates could not be loaded.
 */
public class TemplateErrorListener implements Response.ErrorListener {

    public final TemplateActivity activity;

    public TemplateErrorListener(TemplateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.progressDialog.dismiss();
        Toast.makeText(activity, "Unable to load. Please check your connection.", Toast.LENGTH_SHORT).show();
    }
}
