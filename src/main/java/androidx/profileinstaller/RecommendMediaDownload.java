/*
 * Downloads a media file for each cached recommendation that lacks one and writes it into that
 * item's cache directory. Items are taken from a snapshot of RecommendCache.items. An item is
 * skipped when it has no directory, no media URL, or a file that findCachedFile already reports.
 */
package androidx.profileinstaller;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import recommend.RecommendCache;
import recommend.RecommendData;

/**
 * App task run after a recommend refresh (kind 4): downloads the promo media of each loaded
 * recommendation that has none cached yet, as <cache>/zmob_cache/<id>/media.<ext>.
 */
public final class RecommendMediaDownload implements Runnable {
    public final Context context;
    public final int kind;

    public RecommendMediaDownload(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        OkHttpClient client = com.lib.request.Request.PLAIN_CLIENT;
        // Copying the list lets other code change RecommendCache.items during slow downloads
        // without disturbing this loop.
        for (RecommendData data : new java.util.ArrayList<>(RecommendCache.items)) {
            File dir = RecommendCache.directory(context, data.id);
            if (dir == null || TextUtils.isEmpty(data.mediaUrl) || RecommendCache.findCachedFile(context, data.id) != null) {
                continue;
            }
            // For example, ".../img/b.jpg" gives name "b.jpg" and extension "jpg", while
            // ".../img/b" has no dot and falls back to "png".
            String name = data.mediaUrl.substring(data.mediaUrl.lastIndexOf('/') + 1);
            String ext = name.contains(".") ? name.substring(name.lastIndexOf('.') + 1) : "png";
            dir.mkdirs();
            // A failed request or a missing body skips the item, and an exception is printed, so
            // the loop moves on to the next item either way.
            try (Response response = client.newCall(new Request.Builder().url(data.mediaUrl).build()).execute()) {
                if (!response.isSuccessful() || response.body() == null) {
                    continue;
                }
                try (InputStream in = response.body().byteStream();
                     OutputStream out = new FileOutputStream(new File(dir, "media." + ext))) {
                    byte[] buffer = new byte[8192];
                    int n;
                    // The loop stops when read returns -1 at the end of the stream.
                    while ((n = in.read(buffer)) > 0) {
                        out.write(buffer, 0, n);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
