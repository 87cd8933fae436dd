/*
 * Sends Volley GET and POST string requests through one lazily created instance that holds the
 * queue from BaseApplication. The static get and post methods wrap the caller's ResultCallback in
 * a RequestListener, tag the request with its URL and add it to the queue. Volley then calls the
 * listener, which cancels queued requests under the callback's tag and hands the response or error
 * to the callback.
 */
package com.belvalix.mobile.libcommon.utils;

import com.belvalix.mobile.libcommon.base.BaseApplication;
import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.Map;

public class VolleyRequestTools {
    private RequestQueue mQueue = null;
    private RequestListener<String> mRequestListener = null;
    public static String mNetToken = null;
    private static VolleyRequestTools mInstance = null;

    private VolleyRequestTools() {
        //get queue
        mQueue = BaseApplication.getVolleyRequestQueue();
    }

    /**
     * Synchronized so that concurrent first calls create only one instance and make only one queue
     * lookup.
     */
    private static synchronized VolleyRequestTools getmInstance() {
        if (null == mInstance) {
            mInstance = new VolleyRequestTools();
        }
        return mInstance;
    }

    private void getRequest(final String url, ResultCallback<String> callback) {
        mRequestListener = new RequestListener<>(callback);

        AkcsStringRequset stringRequset = new AkcsStringRequset(url,
                mRequestListener, mRequestListener);
        deliveryResult(stringRequset, url);
    }

    private void postRequest(final String url, ResultCallback<String> callback,
                             final Map<String, String> params) {
        mRequestListener = new RequestListener<>(callback);

        // The anonymous subclass returns the caller's map from getParams, the hook that Volley's
        // Request uses to build the form body of a POST.
        AkcsStringRequset stringRequset = new AkcsStringRequset(Request.Method.POST,
                url, mRequestListener, mRequestListener) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                return params;
            }
        };
        deliveryResult(stringRequset, url);
    }

    private void deliveryResult(AkcsStringRequset akcsrequest, String tag) {
        // Because the URL doubles as the tag, the request can later be cancelled by its URL.
        akcsrequest.setTag(tag);
        mQueue.add(akcsrequest);
    }

    public abstract static class ResultCallback<T> {
        public String mTag = null;

        public ResultCallback(String tag) {
            this.mTag = tag;
        }

        public abstract void onSuccess(T response);

        public abstract void onFailure(Exception e);
    }

    /**
     * Its type parameter is named String, which hides java.lang.String inside the class; that is
     * why mTag spells out java.lang.String.
     */
    private class RequestListener<String> implements Response.Listener<String>,
            Response.ErrorListener {

        private ResultCallback<String> mCallback = null;
        private java.lang.String mTag = null;

        /**
         * callback must not be null, because its tag is read at once.
         */
        RequestListener(ResultCallback<String> callback) {
            mCallback = callback;
            mTag = callback.mTag;
        }

        @Override
        public void onResponse(String arg0) {
            mQueue.cancelAll(mTag);
            if (null != mCallback) {
                mCallback.onSuccess(arg0);
            }
        }

        @Override
        public void onErrorResponse(VolleyError arg0) {
            mQueue.cancelAll(mTag);
            if (null != mCallback) {
                mCallback.onFailure(arg0);
            }
        }

    }


    public static void get(String url, ResultCallback<String> callback) {
        getmInstance().getRequest(url, callback);
    }


    public static void post(String url, ResultCallback<String> callback,
                            Map<String, String> params) {
        getmInstance().postRequest(url, callback, params);
    }
}
