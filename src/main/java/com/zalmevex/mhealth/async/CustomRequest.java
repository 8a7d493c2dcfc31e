/*
 * Defines a Volley request whose answer is a JSON array. The params and headers given at
 * construction replace Request's defaults when non-null. parseNetworkResponse turns the raw body
 * into a JSONArray on Volley's worker thread, and deliverResponse then hands that array to the
 * listener.
 */
package com.zalmevex.mhealth.async;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.AuthFailureError;
import com.android.volley.toolbox.HttpHeaderParser;

import java.util.Map;

import org.json.JSONArray;

/**
 * A Volley request whose answer is a JSON array; params are sent as a form and headers added where
 * they are not null.
 */
public class CustomRequest extends Request<JSONArray> {

    private Map<String, String> params;
    private Map<String, String> headers;
    private Response.Listener<JSONArray> listener;

    public CustomRequest(int method, String url, Map<String, String> params, Map<String, String> headers,
            Response.Listener<JSONArray> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.params = params;
        this.headers = headers;
        this.listener = listener;
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        // Volley encodes these as the form body only for methods that carry one, such as POST;
        // null falls back to Request's own default.
        return params != null ? params : super.getParams();
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        return headers != null ? headers : super.getHeaders();
    }

    @Override
    protected Response<JSONArray> parseNetworkResponse(NetworkResponse response) {
        try {
            // The charset comes from the Content-Type header, and is UTF-8 when the header names
            // none.
            String body = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "utf-8"));
            // Cache headers are parsed so that Volley's cache can keep the answer as the server
            // allows.
            return Response.success(new JSONArray(body), HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(JSONArray response) {
        // Runs on the main thread; the listener is called without a null check, so it must be
        // non-null.
        listener.onResponse(response);
    }
}
