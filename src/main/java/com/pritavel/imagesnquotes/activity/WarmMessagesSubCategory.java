/*
 * Shows a vertical list of messages for one category, fetched as JSON from a URL. onCreate copies
 * the intent extras into the static fields and caller, builds the list view and a progress dialog,
 * and queues a Volley GET request whose subclass caches every response for fixed times. On success
 * the listener attaches a MessageAdapter over the activity's messages list, parseMessages fills
 * that same list in place, and notifyDataSetChanged makes the rows appear. On failure the dialog
 * is dismissed and a load-error toast is shown.
 */
package com.pritavel.imagesnquotes.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;
import com.pritavel.imagesnquotes.R;
import com.pritavel.imagesnquotes.adapter.MessageAdapter;
import com.pritavel.imagesnquotes.model.Message;
import com.pritavel.imagesnquotes.util.AppController;
import com.pritavel.imagesnquotes.util.AppUtils;
import com.sm.tracking.AdManager;
import com.sm.tracking.BaseActivity;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class WarmMessagesSubCategory extends BaseActivity {

    /**
     * The strings are static, so each onCreate overwrites the values left by an earlier instance.
     * parseMessages reads rootTag from here, not from the activity it is given.
     */
    public static String contentUrl = "";
    public static String categoryName = "";
    public static String rootTag = "";
    public MessageAdapter adapter;
    public Toolbar toolbar;
    public RecyclerView recyclerView;
    /**
     * Set to this in onCreate; the response listener passes it as the first MessageAdapter
     * argument.
     */
    public WarmMessagesSubCategory activity;
    /**
     * Created empty in onCreate before the request is queued. The adapter and parseMessages share
     * this one list object, so rows appear only after it is filled and the adapter is notified.
     */
    public ArrayList<Message> messages;
    /**
     * Read from the "caller" extra, 1 when the extra is absent, and only handed on to
     * MessageAdapter.
     */
    public int caller = 1;

    /**
     * Fills context.messages from a JSON object whose array is under rootTag, reading "name" and
     * "content" from each element. The list is cleared first, so a response without rootTag leaves
     * it empty. Any JSON error ends the loop, keeps the entries added before it and says so.
     */
    public static void parseMessages(final WarmMessagesSubCategory context, String response) {
        try {
            // Cleared before parsing, so a response that is not valid JSON at all also leaves the
            // list empty.
            context.messages.clear();

            JSONObject jsonObject = new JSONObject(response);
            final JSONArray jsonArray = jsonObject.getJSONArray(rootTag);
            JSONObject temp;

            context.messages.clear();

            for (int i = 0; i < jsonArray.length(); i++) {
                temp = jsonArray.getJSONObject(i);
                final Message message = new Message();
                // getString throws for an element without "name" or "content", so if element 3 of
                // 10 lacks "content", only elements 0 to 2 stay in the list.
                message.name = temp.getString("name");
                message.content = temp.getString("content");
                context.messages.add(message);

            }

        } catch (Exception e) {
            Toast.makeText(context, R.string.load_error, Toast.LENGTH_SHORT).show();
        }
    }

    public void onBackPressed() {
        super.onBackPressed();
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quotes);
        activity = this;

        // Each extra overwrites the static value even when it is missing, in which case the field
        // becomes null.
        contentUrl = getIntent().getStringExtra("contentURL");
        categoryName = getIntent().getStringExtra("categoryName");
        rootTag = getIntent().getStringExtra("rootTag");
        caller = getIntent().getIntExtra("caller", 1);

        toolbar = findViewById(R.id.toolbar);
        recyclerView = findViewById(R.id.recycler_view);
        // The list's own size does not depend on its contents, so adapter changes need no full
        // relayout of the view.
        recyclerView.setHasFixedSize(true);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(AppController.context);
        recyclerView.setLayoutManager(layoutManager);

        LinearLayout nativeAdContainer = findViewById(R.id.nativeAdContainer);
        AdManager.showNativeAd(this, nativeAdContainer);

        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait.\nMay Take Few Second for First Time.");

        messages = new ArrayList<>();

        // Shown before the request is queued; the success listener dismisses it after filling the
        // list, the error listener right away.
        progressDialog.show();

        AppUtils.setupToolbar(WarmMessagesSubCategory.this, toolbar, categoryName, true);

        StringRequest request = new StringRequest(Request.Method.GET,
                contentUrl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            // A new adapter replaces the previous one on every delivered response,
                            // and Volley can deliver twice when a soft-expired cache entry is
                            // served before the network refresh arrives.
                            adapter = new MessageAdapter(activity, messages, WarmMessagesSubCategory.this, caller, rootTag, categoryName);
                            recyclerView.setAdapter(adapter);

                            parseMessages(WarmMessagesSubCategory.this, response);
                            adapter.notifyDataSetChanged();
                            progressDialog.dismiss();
                        } catch (Exception e) {

                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                Toast.makeText(WarmMessagesSubCategory.this, R.string.load_error, Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            public void deliverError(VolleyError error) {
                super.deliverError(error);
            }

            // Caches the response regardless of the server's cache headers
            @Override
            public Response<String> parseNetworkResponse(NetworkResponse response) {
                super.parseNetworkResponse(response);
                Response<String> parsed;
                try {
                    // parseCacheHeaders returns null when the headers forbid caching, such as
                    // no-cache or no-store; a fresh entry is then used so the response is cached
                    // anyway.
                    Cache.Entry cacheEntry = HttpHeaderParser.parseCacheHeaders(response);
                    if (cacheEntry == null) {
                        cacheEntry = new Cache.Entry();
                    }
                    // With now = T, softTtl is T + 3,600,000 ms and ttl is T + 172,800,000 ms.
                    // Before softTtl Volley serves the cached body without a request; between the
                    // two it serves the cache and also refreshes from the network.
                    long now = System.currentTimeMillis();
                    cacheEntry.data = response.data;
                    // refresh after one hour, expire after two days
                    cacheEntry.softTtl = 3600000L + now;
                    cacheEntry.ttl = now + 172800000L;
                    String serverDate = response.headers.get("Date");
                    if (serverDate != null) {
                        cacheEntry.serverDate = HttpHeaderParser.parseDateAsEpoch(serverDate);
                    }
                    // Last-Modified is kept so a refresh can ask the server whether the content
                    // changed.
                    String lastModified = response.headers.get("Last-Modified");
                    if (lastModified != null) {
                        cacheEntry.lastModified = HttpHeaderParser.parseDateAsEpoch(lastModified);
                    }
                    cacheEntry.responseHeaders = response.headers;
                    // The body is always decoded as UTF-8, whatever charset the Content-Type
                    // header names.
                    String json = new String(response.data, "UTF-8");
                    parsed = Response.success(json, cacheEntry);
                } catch (UnsupportedEncodingException e) {
                    ParseError parseError = new ParseError(e);
                    // This goes to the error listener.
                    parsed = Response.error(parseError);
                }
                return parsed;
            }

            @Override
            public void deliverResponse(String response) {
                super.deliverResponse(response);
            }

            @Override
            public VolleyError parseNetworkError(VolleyError volleyError) {
                // The error goes on unchanged to onErrorResponse.
                return volleyError;
            }
        };
        AppController.getInstance().addToRequestQueue(request);
    }
}
