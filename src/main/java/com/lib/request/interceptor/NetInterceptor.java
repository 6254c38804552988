package com.lib.request.interceptor;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import okhttp3.Interceptor;
import okhttp3.Interceptor.Chain;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.http.RealInterceptorChain;

public class NetInterceptor implements Interceptor {
    /**
     * Must be set before the first intercept call, since it is used after proceed to reach the
     * ConnectivityManager.
     */
    public Context context;

    @Override
    public Response intercept(Chain chain) throws java.io.IOException {
        RealInterceptorChain realChain = (RealInterceptorChain) chain;
        Request request = realChain.request();
        Request.Builder builder = request.newBuilder();
        builder.header("platform", "android");
        builder.header("device_model", Build.MODEL);
        Response response = realChain.proceed(builder.build());
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        // With max-age=0 a cached copy is stale at once and must be revalidated; with no available
        // network the server's headers are kept.
        if (netInfo != null && netInfo.isAvailable()) {
            Response.Builder responseBuilder = response.newBuilder();
            responseBuilder.removeHeader("Pragma");
            responseBuilder.removeHeader("Cache-Control");
            responseBuilder.addHeader("Cache-Control", "public,max-age=0");
            response = responseBuilder.build();
        }
        return response;
    }
}
