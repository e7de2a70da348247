/*
 * Shows a three-column grid of GIF items whose URLs come from a JSON document fetched from the
 * contentURL intent extra. onCreate reads the extras, shows a non-cancelable progress dialog and
 * queues a GET ContentRequest whose response and error listeners are given this activity.
 * parseJson then refills gifItems from the response text in one of two JSON layouts. The adapter,
 * content URL and category name are static, so they are shared by every instance and readable from
 * other classes, as ImagePreviewActivity does with gifAdapter.items.
 */
package com.pritavel.imagesnquotes.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.pritavel.imagesnquotes.R;
import com.pritavel.imagesnquotes.adapter.GifItemAdapter;
import com.pritavel.imagesnquotes.model.Message;
import com.pritavel.imagesnquotes.util.AppController;
import com.pritavel.imagesnquotes.util.AppUtils;
import com.pritavel.imagesnquotes.util.ContentRequest;
import com.sm.tracking.AdHelper;
import com.sm.tracking.BaseActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class GIFSorryActivity extends BaseActivity {

    /**
     * Static so other screens, such as ImagePreviewActivity, can read its items.
     */
    public static GifItemAdapter gifAdapter;
    public static String contentUrl = "";
    public static String categoryName = "";
    public ProgressDialog loadingDialog;
    public ArrayList<Message> gifItems;
    public GIFSorryActivity hostActivity;
    public RecyclerView recyclerView;
    /**
     * Selects the JSON layout parseJson expects: 1 for a flat image array, any other value for the
     * nested folder listing.
     */
    public int parseType = 0;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_gif);
        hostActivity = this;
        loadingDialog = new ProgressDialog(this);
        loadingDialog.setMessage("Please wait.\nMay Take Few Second for First Time.");
        // Not cancelable, so a back press does not dismiss it while the request is pending.
        loadingDialog.setCancelable(false);

        recyclerView = findViewById(R.id.rv);
        contentUrl = getIntent().getStringExtra("contentURL");
        categoryName = getIntent().getStringExtra("categoryName");
        // Missing extras give a null URL and title, and parseType 0.
        parseType = getIntent().getIntExtra("parseType", 0);

        LinearLayout nativeAdContainer = findViewById(R.id.nativeAdContainer);
        AdHelper.loadNativeAd(this, nativeAdContainer);

        Toolbar toolbar = findViewById(R.id.toolbar);
        AppUtils.setupToolbar(this, toolbar, categoryName, true);

        GridLayoutManager glm = new GridLayoutManager(this, 3);
        // Every position takes one span, so each row holds exactly three items.
        glm.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 1;
            }
        });
        recyclerView.setLayoutManager(glm);
        gifItems = new ArrayList<>();

        if (!loadingDialog.isShowing())
            loadingDialog.show();

        // Both listeners receive this activity; parseJson works on an activity passed as act and
        // fills its gifItems.
        ContentRequest request = new ContentRequest(Request.Method.GET, contentUrl,
                new GifResponseListener(this),
                new GifErrorListener(this));
        AppController.getInstance().addToRequestQueue(request);

    }

    /**
     * Fills act.gifItems from the response and always clears it first. Any exception stops the
     * loop, leaves only the items added before it and is shown as a load error, not raised to the
     * caller.
     */
    public static void parseJson(GIFSorryActivity act, String response) {
        try {
            act.gifItems.clear();
            JSONArray ja;
            // Type 1 expects an object with an image array of URL strings, so {"image":["a","b"]}
            // yields two Messages with url a and b.
            if(act.parseType == 1) {
                JSONObject jsonObject = new JSONObject(response);

                ja = jsonObject.getJSONArray("image");
                // traversing the JSON array
                String url;
                // Same bound as i < length; for an empty array the limit is -1 and the loop is
                // skipped.
                for (int i = 0; i <= ja.length() - 1; i++) {
                    url = ja.getString(i);

                    Message message = new Message();
                    message.url = url;
                    System.out.println("ImageURL "+url);
                    act.gifItems.add(message);
                    System.out.println("parceJson ImageURL "+url);

                }
            }
            else if(act.parseType == 3) {
                JSONObject jObj = new JSONObject(response);

                ja = jObj.getJSONObject("response")
                        .getJSONObject("folder_content")
                        .getJSONArray("files");

                act.gifItems.clear();

                for (int i = 0; i < ja.length(); i++) {
                    JSONObject jFileObj = ja.getJSONObject(i);
                    String url = jFileObj.getJSONObject("links").getString("normal_download");
                    Message message = new Message();
                    message.url = url;
                    act.gifItems.add(message);
                }
            }
            else {
                JSONObject jObj = new JSONObject(response);

                ja = jObj.getJSONObject("response")
                        .getJSONObject("folder_content")
                        .getJSONArray("files");

                act.gifItems.clear();

                for (int i = 0; i < ja.length(); i++) {
                    JSONObject jFileObj = ja.getJSONObject(i);
                    String url = jFileObj.getJSONObject("links").getString("normal_download");
                    Message message = new Message();
                    message.url = url;
                    act.gifItems.add(message);
                    System.out.println("parceJson ImageURL "+url);
                }
            }


        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(act, R.string.load_error, Toast.LENGTH_SHORT).show();
        }
    }
}
