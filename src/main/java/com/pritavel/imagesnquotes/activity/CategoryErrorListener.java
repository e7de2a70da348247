/*
 * Volley error callback for the family category request. It ignores the error's details and only
 * shows a short load_error toast over the activity.
 */
package com.pritavel.imagesnquotes.activity;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.pritavel.imagesnquotes.R;

/**
 * Says that the family categories could not be loaded.
 */
public class CategoryErrorListener implements Response.ErrorListener {

    /**
     * The context the toast is shown in.
     */
    public final FamilyCategoryActivity activity;

    public CategoryErrorListener(FamilyCategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Toast.makeText(activity, R.string.load_error, Toast.LENGTH_SHORT).show();
    }
}
