/*
 * Shows a scrolling list of quote texts for one category, with a title built from the intent
 * extras. onCreate copies the extras into fields, most of them static and so shared by every
 * instance. It then either parses the JSON passed in "JsonString" right away or fetches contentUrl
 * through the app-wide Volley queue while a progress dialog shows. In both paths a MessageAdapter
 * is bound to the shared quotes list first, parseQuotes refills that list, and
 * notifyDataSetChanged tells the adapter. The network request overrides Volley's cache timing so a
 * fetched response is reused for up to 48 hours.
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
import com.sm.tracking.NativeAdLoader;
import com.sm.tracking.TrackingActivity;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class QuotesActivity extends TrackingActivity {

    /**
     * Static, so each onCreate overwrites it for every instance; a null here, from a missing
     * "JsonString" extra, is what selects the network path.
     */
    public static String jsonString = "";
    /**
     * Passed by reference to MessageAdapter, so parseQuotes clearing and refilling it changes what
     * the adapter shows once it is notified.
     */
    public ArrayList<Message> quotes;
    public RecyclerView recyclerView;
    public MessageAdapter adapter;
    public static String contentUrl = "";
    public static String categoryName = "";
    public static String rootTag = "";
    /**
     * Read from the "parseType" extra, defaulting to 0; parseQuotes knows only 0 to 3, and any
     * other value leaves the list cleared and empty.
     */
    public static int parseType = 0;
    public String text;
    public QuotesActivity activity;
    public Toolbar toolbar;

    // parseType selects the JSON layout of the response
    public final void parseQuotes(String response) {
        // Layout 0 expects an object whose rootTag key holds an array, with the quotes in the
        // first element's "content" array. For example,
        // {"X":[{"content":[{"text":"a"},{"text":"b"}]},{}]} with rootTag "X" yields two messages,
        // "a" and "b". Element 1 is read before the loop, so an array with one element throws and
        // adds nothing.
        try {
            // Clearing first means a parse failure leaves only the entries added before the
            // exception, never stale ones from an earlier call.
            quotes.clear();
            if (parseType == 0) {
                JSONObject RootTagobj = new JSONObject(response);
                JSONArray messageArray = RootTagobj.getJSONArray(rootTag);
                JSONObject messageobj = messageArray.getJSONObject(0);
                JSONArray postArray = messageobj.getJSONArray("content");
                JSONObject infoObj = messageArray.getJSONObject(1);

                for (int i = 0; i < postArray.length(); i++) {
                    JSONObject temp = postArray.getJSONObject(i);
                    Message message = new Message();
                    message.text = temp.getString("text");
                    quotes.add(message);
                }
            } else if (parseType == 1) {
                // Layout 1 is like layout 0 but with the fixed key "Family", and it needs no
                // second array element.
                JSONObject RootTagobj = new JSONObject(response);
                JSONArray messageArray = RootTagobj.getJSONArray("Family");
                JSONObject messageobj = messageArray.getJSONObject(0);
                JSONArray postArray = messageobj.getJSONArray("content");

                for (int i = 0; i < postArray.length(); i++) {
                    JSONObject temp = postArray.getJSONObject(i);
                    Message message = new Message();
                    message.text = temp.getString("text");
                    quotes.add(message);
                }
            } else if (parseType == 2) {
                // Layout 2 expects an object whose "quotes" array holds plain strings, not
                // objects.
                JSONObject RootTagobj = new JSONObject(response);
                JSONArray jsonArray = RootTagobj.getJSONArray("quotes");

                // With i <= length - 1 the loop covers the same indexes as i < length; an empty
                // array gives -1 and no passes.
                for (int i = 0; i <= jsonArray.length() - 1; i++) {
                    String quote = jsonArray.getString(i);
                    System.out.println("ImageURL " + quote);
                    Message message = new Message();
                    message.text = quote;
                    quotes.add(message);
                }
            } else if (parseType == 3) {
                // Layout 3 is a top-level array of objects, each carrying a "text" field.
                JSONArray jsonArray = new JSONArray(response);

                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject postArray = jsonArray.getJSONObject(i);
                    String quote = postArray.getString("text");
                    System.out.println("ImageURL " + quote);
                    Message message = new Message();
                    message.text = quote;
                    quotes.add(message);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quotes);
        activity = this;
        // Missing string extras come back as null, and that null drives the title choice and the
        // network-or-local choice below.
        contentUrl = getIntent().getStringExtra("contentURL");
        parseType = getIntent().getIntExtra("parseType", 0);
        categoryName = getIntent().getStringExtra("categoryName");
        rootTag = getIntent().getStringExtra("rootTag");
        text = getIntent().getStringExtra("text");
        jsonString = getIntent().getStringExtra("JsonString");


        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

        recyclerView.setLayoutManager(mLayoutManager);
        quotes = new ArrayList<Message>();
        toolbar = findViewById(R.id.toolbar);
        // Either value missing falls back to the bare category name. When both are present, the
        // Religious test on categoryName sets the final title: text alone, or text plus "
        // Messages". That last branch dereferences categoryName, so it must be present too.
        if (rootTag == null || text == null) {
            AppUtils.setupToolbar(this, toolbar, categoryName, true);

        } else {
            if (rootTag.contains("Inspirational")) {
                AppUtils.setupToolbar(this, toolbar, categoryName + " Messages", true);

            }
            if (categoryName.contains("Religious")) {
                AppUtils.setupToolbar(this, toolbar, text, true);

            } else {
                AppUtils.setupToolbar(this, toolbar, text + " Messages", true);

            }
        }

        // No embedded JSON means a network fetch, with the dialog shown until the response or the
        // error arrives.
        if (jsonString == null) {
            final ProgressDialog progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("Please wait.\nMay Take Few Second for First Time.");
            progressDialog.show();
            final StringRequest request = new StringRequest(Request.Method.GET, contentUrl, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    try {
                        // The adapter is created only once data arrives, bound to the list before
                        // parsing and notified after, so parsed rows appear in a single refresh.
                        adapter = new MessageAdapter(activity, quotes, QuotesActivity.this, 0, "quotes",categoryName);
                        recyclerView.setAdapter(adapter);
                        parseQuotes(response);
                        adapter.notifyDataSetChanged();
                        // parseQuotes catches its own errors, so this outer try only stops at
                        // adapter or view failures, and those leave the dialog showing.
                        progressDialog.dismiss();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // On failure the dialog is closed and a short toast is shown; the list stays
                    // without an adapter.
                    progressDialog.dismiss();
                    Toast.makeText(QuotesActivity.this, R.string.load_error, Toast.LENGTH_SHORT).show();
                }
            }) {
                @Override
                public void deliverResponse(String response) {
                    super.deliverResponse(response);
                }

                @Override
                public void deliverError(VolleyError error) {
                    super.deliverError(error);
                }

                // Builds the cache entry by hand: softTtl is now + 3,600,000 ms (1 h) and ttl is
                // now + 172,800,000 ms (48 h). Volley serves the cached body directly inside the
                // first hour. Up to 48 hours it serves the cache and refreshes in the background,
                // and after that it fetches again.
                @Override
                public Response<String> parseNetworkResponse(NetworkResponse response) {
                    // The superclass result is discarded; only the locally built result is
                    // returned.
                    super.parseNetworkResponse(response);
                    Response<String> result = null;

                    try {
                        Cache.Entry cache = HttpHeaderParser.parseCacheHeaders(response);

                        // parseCacheHeaders returns null when the headers forbid caching, and a
                        // fresh entry replaces it so the response is still cached.
                        if (cache == null) {
                            cache = new Cache.Entry();
                        }

                        final long now = System.currentTimeMillis();
                        cache.data = response.data;

                        final long softCacheDuration = 1000 * 60 * 60; // one hour
                        final long softTtl = now + softCacheDuration;

                        final long cacheDuration = 1000 * 60 * 60 * 48; // 48 hours
                        final long ttl = now + cacheDuration;

                        cache.softTtl = softTtl;
                        cache.ttl = ttl;

                        String headerValue;
                        // Date and Last-Modified are stored as epoch milliseconds so later
                        // requests for this entry can carry them back to the server.
                        headerValue = response.headers.get("Date");
                        if (headerValue != null) {
                            cache.serverDate = HttpHeaderParser.parseDateAsEpoch(headerValue);
                        }

                        headerValue = response.headers.get("Last-Modified");
                        if (headerValue != null) {
                            cache.lastModified = HttpHeaderParser.parseDateAsEpoch(headerValue);
                        }

                        cache.responseHeaders = response.headers;

                        // The body is decoded as UTF-8 whatever charset the headers declare; the
                        // encoding exception becomes a ParseError, which reaches the error
                        // listener.
                        String utf8String = new String(response.data, "UTF-8");
                        result = Response.success(utf8String, cache);
                    } catch (UnsupportedEncodingException e) {
                        result = Response.error(new ParseError(e));
                    }

                    return result;
                }

                // Network errors are passed through unchanged.
                @Override
                public VolleyError parseNetworkError(VolleyError volleyError) {
                    return volleyError;
                }
            };
            AppController.getInstance().addToRequestQueue(request);

        } else {
            // Embedded JSON is parsed synchronously on the main thread, with no dialog.
            adapter = new MessageAdapter(activity, quotes, this, 0, "quotes",categoryName);
            recyclerView.setAdapter(adapter);
            parseQuotes(jsonString);
            adapter.notifyDataSetChanged();
        }

        // The native ad is loaded in both paths, after the list setup.
        LinearLayout nativeAdContainer = findViewById(R.id.nativeAdContainer);
        NativeAdLoader.loadNativeAd(this, nativeAdContainer);

    }

}
