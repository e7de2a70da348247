package com.pritavel.imagesnquotes.activity;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.pritavel.imagesnquotes.R;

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
        Toast.makeText(activity, R.string.load_error, Toast.LENGTH_SHORT).show();
    }
}
