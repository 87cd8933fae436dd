/*
 * Volley calls getHeaders when it sends the request and parseNetworkResponse with the raw reply.
 * The static token is read at each send, so a token set after the request is built still goes out.
 * Both constructors pass straight to StringRequest.
 */
package com.belvalix.mobile.libcommon.utils;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

/**
 * The app's string request: carries the login token (VolleyRequestTools.mNetToken) once there is
 * one, and reads a response without a charset as UTF-8.
 */
public class AkcsStringRequset extends StringRequest {

    public AkcsStringRequset(String url, Response.Listener<String> listener,
                             Response.ErrorListener errorListener) {
        super(url, listener, errorListener);
    }

    public AkcsStringRequset(int method, String url, Response.Listener<String> listener,
                             Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // Copied into a new HashMap because the map super returns may be unmodifiable, and put on
        // it would then fail.
        Map<String, String> headers = new HashMap<>(super.getHeaders());
        // Without a token the header is left out rather than sent empty.
        if (VolleyRequestTools.mNetToken != null) {
            headers.put("X-AUTO-TOKEN", VolleyRequestTools.mNetToken);
        }
        return headers;
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        String parsed;
        try {
            // With no charset in Content-Type the body decodes as UTF-8; a reply marked
            // charset=ISO-8859-1 still decodes as Latin-1.
            parsed = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            // An unsupported charset name falls back to the platform default charset.
            parsed = new String(response.data);
        }
        return Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
    }
}
