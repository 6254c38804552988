package device;

import android.content.Context;

import java.io.File;

/** Where downloaded promotion files are kept: the external cache, else the internal one. */
public final class CacheDirectoryProvider {
    private CacheDirectoryProvider() {
    }

    public static String getCacheDirectory(Context context) {
        File dir = context.getExternalCacheDir();
        if (dir == null) {
            dir = context.getCacheDir();
        }
        return dir == null ? null : dir.getAbsolutePath();
    }
}
