/*
 * Handles a successful category response. It stores the raw JSON in the default shared
 * preferences, builds a CategoryAdapter from what activity.parseCategories returns for the
 * response with the tag imagecategory, puts that adapter in the activity's list, and then
 * dismisses the dialog.
 */
package com.pritavel.imagesnquotes.activity;

import android.app.ProgressDialog;
import android.preference.PreferenceManager;

import com.android.volley.Response;
import com.pritavel.imagesnquotes.adapter.CategoryAdapter;

/**
 * Keeps the fetched category JSON under "FamilyCategoryJSON", shows its categories and closes the
 * progress dialog.
 */
public class CategoryResponseListener implements Response.Listener<String> {

    public final FamilyCategoryActivity activity;
    public final ProgressDialog progressDialog;

    public CategoryResponseListener(FamilyCategoryActivity activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(String response) {
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // the UI thread is not held up by the write.
        PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext()).edit()
                .putString("FamilyCategoryJSON", response).apply();
        activity.adapter = new CategoryAdapter(activity.hostActivity, activity.parseCategories(response, "imagecategory"));
        activity.recyclerView.setAdapter(activity.adapter);
        progressDialog.dismiss();
    }
}
