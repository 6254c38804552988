/*
 * Runs background steps chosen by kind; kind 6 downloads a recommendation's media with the shared
 * OkHttp client, writing to a part file first and renaming it to the target only once the whole
 * body has been written.
 */
package app.task;

import android.content.Context;

import com.da.config.activity.AppRecommendActivity;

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
 * Background work by kind. Kind 6: downloads the recommendation's media into its cache folder as
 * "media.<extension of the URL>" (an existing file is kept unless overwrite).
 */
public class TaskRunnable implements Runnable {
    static final OkHttpClient CLIENT = com.lib.request.Request.PLAIN_CLIENT;
    private final Object owner;
    private final int kind;
    private final Context context;
    private final boolean overwrite;

    public TaskRunnable(Object owner, int kind, Context context, boolean overwrite) {
        this.owner = owner;
        this.kind = kind;
        this.context = context;
        this.overwrite = overwrite;
    }

    @Override
    public void run() {
        if (kind == 6) {
            RecommendData data = ((AppRecommendActivity) owner).recommendData;
            File cached = RecommendCache.findCachedFile(context, data.id);
            File dir = RecommendCache.directory(context, data.id);
            // There is nothing to do without a URL or a cache folder, or when a file is already
            // cached and overwrite is false.
            if (data.mediaUrl == null || dir == null || (cached != null && !overwrite)) {
                return;
            }
            // The query string is dropped: for .../clip.webm?t=1 the path is .../clip.webm and the
            // extension is .webm; for .../play?id=3 no dot follows the last slash, so .mp4 is
            // used.
            String path = data.mediaUrl.split("\\?")[0];
            int dot = path.lastIndexOf('.');
            String extension = dot > path.lastIndexOf('/') ? path.substring(dot) : ".mp4";
            dir.mkdirs();
            File target = new File(dir, "media" + extension);
            File part = new File(dir, "download.part");
            try (Response response = CLIENT.newCall(new Request.Builder().url(data.mediaUrl).build()).execute()) {
                // A reply that is not 2xx writes nothing and keeps any cached file.
                if (!response.isSuccessful()) {
                    return;
                }
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(part)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) > 0) {
                        out.write(buffer, 0, n);
                    }
                }
                // The old file is deleted only after the new one is fully written, because its
                // extension may differ from the new target's.
                if (cached != null) {
                    cached.delete();
                }
                part.renameTo(target);
            } catch (Exception e) {
                // Any failure removes the partial download.
                part.delete();
                e.printStackTrace();
            }
        }
    }
}
