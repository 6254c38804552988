package com.lib.request.interceptor;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import fd.l_2;

import i7.i;

import okhttp3.Chain;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.http.RealInterceptorChain;

import wc.j0_2;
import wc.o0_2;

/**
 * Adds platform and device_model headers to every request. While the device reports an available
 * network, it sets the response's Cache-Control to "public,max-age=0".
 */
public class NetInterceptor implements Interceptor {
    public Context context;

    @Override
    public Response intercept(Chain chain) {
        RealInterceptorChain realChain = (RealInterceptorChain) chain;
        Request request = realChain.e;
        j0_2 builder = request.a();
        builder.c("platform", "android");
        builder.c("device_model", Build.MODEL);
        Response response = realChain.proceed(builder.b());
        // context must be assigned before the first request.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        // With no active or available network, the response keeps its original caching headers.
        if (netInfo != null && netInfo.isAvailable()) {
            o0_2 builder2 = response.e();
            builder2.f.k("Pragma");
            i headersBuilder = builder2.f;
            l_2.e("Cache-Control");
            l_2.g("public,max-age=0", "Cache-Control");
            headersBuilder.k("Cache-Control");
            headersBuilder.d("Cache-Control", "public,max-age=0");
            response = builder2.b();
        }
        return response;
    }
}
