/*
 * parseTemplates runs after the new adapter over activity.items is attached. Whatever it changes
 * in items reaches the grid only through the notifyDataSetChanged that follows, and that happens
 * before the dialog closes.
 */
package com.pritavel.imagesnquotes.activity;

import com.android.volley.Response;
import com.pritavel.imagesnquotes.adapter.TemplateAdapter;

/**
 * Fills the template grid from the response and closes the progress dialog.
 */
public class TemplateResponseListener implements Response.Listener<String> {

    public final TemplateActivity activity;

    public TemplateResponseListener(TemplateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        TemplateActivity.adapter = new TemplateAdapter(activity.activity, activity.items);
        activity.recyclerView.setAdapter(TemplateActivity.adapter);
        activity.parseTemplates(response);
        TemplateActivity.adapter.notifyDataSetChanged();
        activity.progressDialog.dismiss();
    }
}
