package recommend;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;

import device.CacheDirectoryProvider;

/** The recommendations loaded, and their files under <cache>/zmob_cache/<id>/ (logo.png, media.<ext>). */
public final class RecommendCache {
    public static final ArrayList<RecommendData> items = new ArrayList<>();

    private RecommendCache() {
    }

    public static File directory(Context context, String id) {
        String cache = CacheDirectoryProvider.getCacheDirectory(context);
        if (TextUtils.isEmpty(cache)) {
            return null;
        }
        return new File(cache + File.separator + "zmob_cache" + File.separator + id);
    }

    /** The media file of a recommendation, or null while none is downloaded. */
    public static File findCachedFile(Context context, String id) {
        File dir = directory(context, id);
        File[] files = dir == null ? null : dir.listFiles((d, name) -> name.startsWith("media."));
        return files == null || files.length == 0 ? null : files[0];
    }
}
