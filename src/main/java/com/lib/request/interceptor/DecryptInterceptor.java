/*
 * Rewrites only successful responses that have both a body and a content type, after the rest of
 * the chain has produced them. For a URL ending in ".arar" it reads ten bytes from the start of
 * the body, inverts every bit of each, and adds the result as a zip_password response header. For
 * a "text" media type it reads the whole body and puts the bytes returned by
 * TestSecConverter.decrypt in its place.
 */
package com.lib.request.interceptor;

import android.text.TextUtils;

import com.lib.request.TestSecConverter;

import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Interceptor.Chain;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.http.RealInterceptorChain;

import okio.BufferedSource;
/**
 * Handles only successful responses. A ".arar" URL gains a zip_password header taken from
 * the first body bytes, and a "text" body is replaced with its decrypted bytes.
 */
public class DecryptInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws java.io.IOException {
        RealInterceptorChain realChain = (RealInterceptorChain) chain;
        Request request = realChain.request();
        Response response = realChain.proceed(request);
        // Error responses skip all rewriting and are returned as they came.
        if (response.isSuccessful()) {
            ResponseBody body = response.body();
            if (body == null) {
                return response;
            }
            try {
                BufferedSource source = body.source();
                MediaType mediaType = body.contentType();
                // A body without a content type is returned unchanged, even for a ".arar" URL.
                if (mediaType != null) {
                    HttpUrl requestUrl = request.url();
                    URL url;
                    try {
                        url = new URL(requestUrl.toString());
                    } catch (MalformedURLException e) {
                        throw new RuntimeException(e);
                    }
                    if (url.toString().endsWith(".arar")) {
                        // Requesting 8 KiB buffers that much of the body, or all of it if shorter,
                        // before the stream is read, so the ten-byte read is served from the
                        // buffer.
                        long bufferLength = 1024L * 8;
                        source.request(bufferLength);
                        InputStream inputStream = source.inputStream();
                        byte[] password = new byte[10];
                        inputStream.read(password);
                        for (int i = 0; i < password.length; i++) {
                            // XOR with ~0 (all bits set) flips every bit, e.g. 0x9E becomes 0x61.
                            password[i] ^= ~0;
                        }
                        // Built with the platform default charset.
                        String passwordStr = new String(password);
                        Response.Builder builder = response.newBuilder();
                        builder.addHeader("zip_password", passwordStr);
                        return builder.build();
                    } else if (TextUtils.equals("text", mediaType.type())) {
                        // Long.MAX_VALUE makes the source buffer the entire body, so readByteArray
                        // on the buffer returns all of it.
                        source.request(Long.MAX_VALUE);
                        byte[] buffer = source.getBuffer().readByteArray();
                        byte[] result = TestSecConverter.decrypt(buffer);
                        // The original body is drained by now, so both branches build a new body;
                        // a null or empty result falls back to the raw bytes read above.
                        if (result == null || result.length == 0) {
                            Response.Builder builder = response.newBuilder();
                            ResponseBody responseBody = ResponseBody.create(mediaType, buffer);
                            builder.body(responseBody);
                            return builder.build();
                        } else {
                            ResponseBody responseBody = ResponseBody.create(mediaType, result);
                            Response.Builder builder = response.newBuilder();
                            builder.body(responseBody);
                            return builder.build();
                        }
                    }
                }
            } catch (Exception e) {
                // The body may be partly or wholly read by now, so the error goes to the caller.
                throw new java.io.IOException(e);
            }
        }
        // Bodies not handled above fall through to the original response.
        return response;
    }
}
