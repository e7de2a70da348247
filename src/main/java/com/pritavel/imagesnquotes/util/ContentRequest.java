/*
 * Turns each response body into text and keeps Volley's cache entry computed from the response
 * headers, so caching still follows what the server sends.
 */
package com.pritavel.imagesnquotes.util;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;

import java.io.UnsupportedEncodingException;

/**
 * A string request whose body is always decoded as UTF-8, whatever charset the headers name.
 */
public class ContentRequest extends StringRequest {

    public ContentRequest(int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }

    @Override
    public Response<String> parseNetworkResponse(NetworkResponse response) {
        try {
            // The body bytes are decoded whole, and the entry from parseCacheHeaders lets Volley
            // answer a repeat request from its cache while the headers allow it.
            return Response.success(new String(response.data, "UTF-8"), HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a charset every Java platform must support, so this branch exists only to
            // satisfy the checked exception.
            return Response.error(new ParseError(e));
        }
    }
}
