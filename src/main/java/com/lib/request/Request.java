package com.lib.request;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lib.request.interceptor.DecryptInterceptor;
import com.lib.request.interceptor.NetInterceptor;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Response;

/**
 * Lists of downloadable resources. A list is a JSON array of nodes (name, preview, resources) at
 * {@code <base><node>.json}; each node's resources are read as the given type. The last list is kept, handed out at
 * once on the next fetch (onResult), and a newer one from the server follows as onUpgrade.
 */
public final class Request {
    /** When set, replaces the base URL the callers name (tests point it at a local server). */
    public static String sBaseUrlOverride;
    /** Tags requests with device info; told the app context on the first fetch. */
    static final NetInterceptor NET_INTERCEPTOR = new NetInterceptor();
    static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .addInterceptor(NET_INTERCEPTOR)
            .addInterceptor(new DecryptInterceptor())
            .build();
    /** A client without interceptors, shared by the app's plain downloads (one connection pool for all). */
    public static final OkHttpClient PLAIN_CLIENT = new OkHttpClient();

    private Request() {
    }

    /** Told the outcome of a fetch. */
    public interface Callback {
        void onFail(Throwable throwable);

        void onMessage(String result);

        void onResult(ArrayList<?> beans);

        void onUpgrade(ArrayList<?> beans);
    }

    public static void fetch(Context context, String baseUrl, String node, String category, Callback callback, Type type) {
        SharedPreferences cache = context.getSharedPreferences("request_cache", Context.MODE_PRIVATE);
        if (NET_INTERCEPTOR.context == null) {
            NET_INTERCEPTOR.context = context.getApplicationContext();
        }
        String key = category + "_" + node;
        String cached = cache.getString(key, null);
        if (cached != null) {
            callback.onResult(requestNodes(cached, type));
        }
        String url = (sBaseUrlOverride != null ? sBaseUrlOverride : baseUrl) + node + ".json";
        CLIENT.newCall(new okhttp3.Request.Builder().url(url).build()).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onFail(e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body().string();
                if (!response.isSuccessful()) {
                    callback.onMessage(response.code() + " " + body);
                    return;
                }
                ArrayList<NodeBean> nodes;
                try {
                    nodes = requestNodes(body, type);
                } catch (RuntimeException e) {
                    callback.onFail(e);
                    return;
                }
                cache.edit().putString(key, body).apply();
                if (cached == null) {
                    callback.onResult(nodes);
                } else if (!cached.equals(body)) {
                    callback.onUpgrade(nodes);
                }
            }
        });
    }

    /** Told how a file download goes (download). */
    public interface DownloadCallback {
        void onProgress(long current, long total);

        void onSuc();

        void onError();
    }

    /** The same download, started from a screen (context). */
    public static void download(android.content.Context context, String url, java.io.File file, DownloadCallback callback) {
        if (NET_INTERCEPTOR.context == null) {
            NET_INTERCEPTOR.context = context.getApplicationContext();
        }
        download(url, file, callback);
    }

    /** Downloads url into file on a background thread; the callback is told there. */
    public static void download(String url, java.io.File file, DownloadCallback callback) {
        CLIENT.newCall(new okhttp3.Request.Builder().url(url).build()).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onError();
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (Response r = response) {
                    if (!r.isSuccessful()) {
                        callback.onError();
                        return;
                    }
                    long total = r.body().contentLength();
                    long done = 0;
                    try (java.io.InputStream in = r.body().byteStream();
                         java.io.OutputStream out = new java.io.FileOutputStream(file)) {
                        byte[] buf = new byte[8192];
                        for (int n; (n = in.read(buf)) != -1; ) {
                            out.write(buf, 0, n);
                            done += n;
                            callback.onProgress(done, total);
                        }
                    }
                } catch (IOException e) {
                    callback.onError();
                    return;
                }
                callback.onSuc();
            }
        });
    }

    /** The nodes of a list; each node's resources read as type (null for a node without them). */
    public static ArrayList<NodeBean> requestNodes(String json, Type type) {
        Gson gson = new Gson();
        ArrayList<NodeBean> nodes = new ArrayList<>();
        JsonArray array = JsonParser.parseString(json).getAsJsonArray();
        for (JsonElement element : array) {
            JsonObject object = element.getAsJsonObject();
            NodeBean node = new NodeBean();
            node.name = object.has("name") ? object.get("name").getAsString() : null;
            node.preview = object.has("preview") ? object.get("preview").getAsString() : null;
            node.resources = object.has("resources") ? gson.fromJson(object.get("resources"), type) : null;
            nodes.add(node);
        }
        return nodes;
    }

    /** The downloaded file fileName of resource name (under <external files>/res/name), or null if it isn't there. */
    public static java.io.File getFile(Context context, String name, String fileName) {
        java.io.File file = new java.io.File(new java.io.File(context.getExternalFilesDir(null), "res/" + name), fileName);
        return file.exists() ? file : null;
    }

    /** Shows a preview image: the file name under the node's preview URL. Nothing while the list is still loading. */
    public static void loadPreview(Context context, ImageView iv, String preview, String previewUrl, int placeholder) {
        if (previewUrl == null) {
            iv.setImageDrawable(null);
            return;
        }
        Glide.with(context).load(preview == null ? previewUrl : previewUrl + preview).into(iv);
    }

    public static final Companion companion = new Companion();

    /** Plain GET requests whose text answer goes to a Callback. */
    public static final class Companion {
        /** GETs url; the body goes to callback.onMessage, a failure to onFail (both off the main thread). */
        public static void fetch(Context context, String url, Callback callback) {
            PLAIN_CLIENT.newCall(new okhttp3.Request.Builder().url(url).build()).enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    callback.onFail(e);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try (Response r = response) {
                        if (!r.isSuccessful() || r.body() == null) {
                            callback.onFail(new IOException("HTTP " + r.code()));
                        } else {
                            callback.onMessage(r.body().string());
                        }
                    }
                }
            });
        }
    }
}
