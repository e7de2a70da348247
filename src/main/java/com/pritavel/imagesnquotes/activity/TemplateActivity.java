/*
 * Shows image-and-text templates for one category in a two-column grid. onCreate reads the intent
 * extras and sets fetchFromUrl from whether "JsonString" was given. That flag picks both the data
 * source and the JSON layout that parseTemplates expects. Embedded JSON is parsed at once into
 * items behind a new TemplateAdapter. Otherwise a ContentRequest is queued with listener objects
 * that receive this activity, and the progress dialog is shown while it loads.
 */
package com.pritavel.imagesnquotes.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.pritavel.imagesnquotes.R;
import com.pritavel.imagesnquotes.adapter.TemplateAdapter;
import com.pritavel.imagesnquotes.model.Message;
import com.pritavel.imagesnquotes.util.AppController;
import com.pritavel.imagesnquotes.util.AppUtils;
import com.pritavel.imagesnquotes.util.ContentRequest;
import com.sm.tracking.NativeAdLoader;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class TemplateActivity extends AppCompatActivity {

    public TemplateActivity activity;
    public Toolbar toolbar;
    public RecyclerView recyclerView;
    /**
     * Static, so it holds the adapter of the latest instance to set one.
     */
    public static TemplateAdapter adapter;
    public ArrayList<Message> items;
    public ProgressDialog progressDialog;
    /**
     * True means a rootTag-wrapped response fetched from contentUrl; false means a bare JSON array
     * passed in the intent.
     */
    public boolean fetchFromUrl = true;
    public String contentUrl = "", rootTag = "", jsonString, text, categoryName;

    /**
     * For the URL form, the templates are in the "content" array of element 1 under rootTag. For
     * the embedded form, the whole string is the array. Each entry needs "Image" and "text". For
     * example, [{"Image":"a.png","text":"hi"}] yields one item with image "a.png" and text "hi".
     */
    public final void parseTemplates(String response) {
        try {
            items.clear();
            JSONArray postArray;
            if (fetchFromUrl) {
                JSONObject RootTagobj = new JSONObject(response);
                JSONArray postcontentarray = RootTagobj.getJSONArray(rootTag);
                JSONObject contentobj = postcontentarray.getJSONObject(1);
                postArray = contentobj.getJSONArray("content");
            } else {
                postArray = new JSONArray(response);
            }

            for (int i = 0; i < postArray.length(); i++) {
                JSONObject temp = postArray.getJSONObject(i);
                Message message = new Message();
                message.image = temp.getString("Image");
                message.text = temp.getString("text");
                items.add(message);
            }

        } catch (Exception e) {

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_template);
        activity = this;
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait.\nMay Take Few Second for First Time.");
        // The dialog cannot be cancelled by the user, so it stays up until code closes it.
        progressDialog.setCancelable(false);
        recyclerView = findViewById(R.id.rv);
        fetchFromUrl = true;
        toolbar = findViewById(R.id.toolbar);

        LinearLayout nativeAdContainer = findViewById(R.id.nativeAdContainer);
        NativeAdLoader.loadNativeAd(this, nativeAdContainer);

        contentUrl = getIntent().getStringExtra("contentURL");
        rootTag = getIntent().getStringExtra("rootTag");
        jsonString = getIntent().getStringExtra("JsonString");
        text = getIntent().getStringExtra("text");
        categoryName = getIntent().getStringExtra("categoryName");

        // Any non-null JSON string, even an empty one, switches to local parsing.
        if (jsonString != null) {
            fetchFromUrl = false;
        }

        // rootTag must be non-null here. The Religious test below runs afterwards and, when it
        // matches, replaces this title with text alone.
        if (rootTag.contains("Inspirational")) {
            AppUtils.setupToolbar(this, toolbar, rootTag + " Images", true);

        } else {
            AppUtils.setupToolbar(this, toolbar, text + " Images", true);
        }

        if (categoryName.contains("Religious")) {
            AppUtils.setupToolbar(this, toolbar, text, true);

        }

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 1;
            }
        });
        recyclerView.setLayoutManager(gridLayoutManager);


        // Created before the request is queued and before local parsing, so parseTemplates always
        // has a list to clear.
        items = new ArrayList<>();

        if (fetchFromUrl) {
            if (!progressDialog.isShowing()) {
                progressDialog.show();
            }
            ContentRequest contentrequest = new ContentRequest(Request.Method.GET, contentUrl, new TemplateResponseListener(this), new TemplateErrorListener(this));
            AppController.getInstance().addToRequestQueue(contentrequest);
        } else {
            // Local path: the adapter is bound to items before parsing and notified after, with no
            // dialog shown.
            adapter = new TemplateAdapter(activity, items);
            recyclerView.setAdapter(adapter);
            parseTemplates(jsonString);
            adapter.notifyDataSetChanged();
        }
    }
}
