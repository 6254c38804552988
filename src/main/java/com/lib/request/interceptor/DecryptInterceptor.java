package com.lib.request.interceptor;

import android.text.TextUtils;

import com.lib.request.TestSecConverter;

import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

import okhttp3.Chain;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.http.RealInterceptorChain;

import okio.BufferedSource;

import wc.o0_2;

/**
 * Handles only responses for which d() holds. A ".arar" URL gains a zip_password header taken from
 * the first body bytes, and a "text" body is replaced with its decrypted bytes.
 */
public class DecryptInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) {
        RealInterceptorChain realChain = (RealInterceptorChain) chain;
        Request request = realChain.e;
        Response response = realChain.proceed(request);
        if (response.d()) {
            ResponseBody body = response.g;
            if (body == null) {
                return response;
            }
            try {
                BufferedSource source = body.source();
                MediaType mediaType = body.contentType();
                // A body without a media type is returned unchanged.
                if (mediaType != null) {
                    HttpUrl requestUrl = request.a;
                    URL url;
                    try {
                        url = new URL(requestUrl.i);
                    } catch (MalformedURLException e) {
                        throw new RuntimeException(e);
                    }
                    if (url.toString().endsWith(".arar")) {
                        // 1024 * 8 = 8192 bytes.
                        long bufferLength = 1024L * 8;
                        source.i(bufferLength);
                        InputStream inputStream = source.w();
                        byte[] password = new byte[10];
                        inputStream.read(password);
                        for (int i = 0; i < password.length; i++) {
                            // XOR with ~0 inverts every bit, so for example 0x9E becomes 0x61.
                            password[i] ^= ~0;
                        }
                        String passwordStr = new String(password);
                        o0_2 builder = response.e();
                        // The body is left in place; only the header is added.
                        builder.a("zip_password", passwordStr);
                        return builder.b();
                    } else if (TextUtils.equals("text", mediaType.b)) {
                        source.i(Long.MAX_VALUE);
                        byte[] buffer = source.o();
                        byte[] result = TestSecConverter.decrypt(buffer);
                        // If decryption gives null or no bytes, the bytes already read are wrapped
                        // in a new body, since the original source cannot be read again.
                        if (result == null || result.length == 0) {
                            o0_2 builder = response.e();
                            ResponseBody responseBody = ResponseBody.create(mediaType, buffer);
                            builder.g = responseBody;
                            return builder.b();
                        } else {
                            ResponseBody responseBody = ResponseBody.create(mediaType, result);
                            o0_2 builder = response.e();
                            builder.g = responseBody;
                            return builder.b();
                        }
                    }
                }
            } catch (Exception e) {
            }
        }
        // Bodies not handled above, and any exception thrown inside the try, fall through to the
        // original response.
        return response;
    }
}
