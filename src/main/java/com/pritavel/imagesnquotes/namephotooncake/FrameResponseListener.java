/*
 * Handles a successful frame-list response and the clicks on the frames it lists. onResponse
 * stores the raw JSON in private preferences and parses the "frame" array into frameUrls. It then
 * shows those URLs through a FrameAdapter that calls back into this object, and dismisses the
 * progress dialog. onItemClick then starts SelectedImageActivity with the clicked frame's URL.
 */
package com.pritavel.imagesnquotes.namephotooncake;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.android.volley.Response;
import com.pritavel.imagesnquotes.adapter.FrameAdapter;
import com.pritavel.imagesnquotes.util.AppUtils;
import com.pritavel.imagesnquotes.util.ItemClickListener;
import com.sm.tracking.AdManager;

import java.util.ArrayList;

/**
 * Keeps the frame JSON for the editor, lists its frames and closes the dialog. A frame opens
 * SelectedImageActivity with its URL.
 */
public class FrameResponseListener implements Response.Listener<String>, ItemClickListener {

    public final FrameListActivity activity;
    /**
     * Null until onResponse runs; clicks can arrive only after that, because the adapter that
     * reports them is created there.
     */
    public ArrayList<String> frameUrls;

    public FrameResponseListener(FrameListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        // Stored before parsing, so the raw text is kept even when parsing yields no frames.
        activity.getApplicationContext().getSharedPreferences("frameListJsonSRKey", Context.MODE_PRIVATE).edit()
                .putString("frameList_jsonString", response).apply();
        frameUrls = AppUtils.parseUrlList(response, "frame");
        activity.recyclerView.setAdapter(new FrameAdapter(frameUrls, this));
        activity.progressDialog.dismiss();
    }

    @Override
    public void onItemClick(View view, int position) {
        // position indexes the same list the adapter was built from.
        Intent intent = new Intent(activity, SelectedImageActivity.class).putExtra("url", frameUrls.get(position));
        AdManager.launchActivity(activity, intent);
    }
}
