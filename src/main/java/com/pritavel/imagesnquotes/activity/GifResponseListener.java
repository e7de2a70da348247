/*
 * On a successful GIF response, the response goes to GIFSorryActivity.parseJson before the adapter
 * is built over activity.gifItems. The new GifItemAdapter therefore sees whatever that parse left
 * in the list. It is stored in the static gifAdapter and attached before the loading dialog
 * closes.
 */
package com.pritavel.imagesnquotes.activity;

import com.android.volley.Response;
import com.pritavel.imagesnquotes.adapter.GifItemAdapter;

/**
 * Fills the GIF grid from the response and closes the loading dialog.
 */
public class GifResponseListener implements Response.Listener<String> {

    public final GIFSorryActivity activity;

    public GifResponseListener(GIFSorryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        GIFSorryActivity.parseJson(activity, response);
        GIFSorryActivity.gifAdapter = new GifItemAdapter(activity.hostActivity, activity.gifItems);
        activity.recyclerView.setAdapter(GIFSorryActivity.gifAdapter);
        activity.loadingDialog.dismiss();
    }
}
