/*
 * Shows a two-column grid of birthday frames whose list is fetched from the URL in the "frameURL"
 * extra. onCreate shows a progress dialog, fills the native ad slot and queues a GET request. The
 * success and error listeners each receive the activity, so its public recyclerView and
 * progressDialog are reachable from them.
 */
package com.pritavel.imagesnquotes.namephotooncake;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.pritavel.imagesnquotes.R;
import com.pritavel.imagesnquotes.util.AppController;
import com.pritavel.imagesnquotes.util.AppUtils;
import com.sm.tracking.AdManager;
import com.sm.tracking.BaseActivity;

public class FrameListActivity extends BaseActivity {

    /**
     * Static, so the URL of the latest instance replaces any earlier one; a missing extra leaves
     * it null.
     */
    public static String frameUrl = "";
    public LinearLayout adContainer;
    public ProgressDialog progressDialog;
    public RecyclerView recyclerView;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frames_main);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.show();
        // Although called after show, it still applies to the visible dialog, so the back button
        // cannot close it while the request runs.
        progressDialog.setCancelable(false);
        adContainer = findViewById(R.id.nativeAdContainer);
        frameUrl = getIntent().getStringExtra("frameURL");
        AppUtils.setupToolbar(this, findViewById(R.id.toolbar), "Birthday Frames", true);
        AdManager.showNativeAd(this, adContainer);
        this.recyclerView = findViewById(R.id.rv);
        this.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        // Both listeners get this activity, to fill the list or report the failure.
        AppController.getInstance().addToRequestQueue(new StringRequest(Request.Method.GET, frameUrl, new FrameResponseListener(this), new FrameErrorListener(this)));
    }

    public void onBackPressed() {
        super.onBackPressed();
    }
}
