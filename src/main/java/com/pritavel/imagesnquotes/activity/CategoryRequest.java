package com.pritavel.imagesnquotes.activity;

import android.content.Context;
import android.net.Uri;

import com.android.volley.Response;
import com.pritavel.imagesnquotes.R;
import com.pritavel.imagesnquotes.util.ContentRequest;

/**
 * Fetches the family categories. The path of the given URL is asked of the content server that
 * the content_server setting names.
 */
public class CategoryRequest extends ContentRequest {

    public CategoryRequest(Context context, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, context.getString(R.string.content_server) + Uri.parse(url).getPath().substring(1), listener, errorListener);
    }
}
