package storage;

import android.os.Environment;

/** Where store themes are kept. */
public final class ThemePaths {
    /** Folder the downloaded theme folders are unpacked in, ending in a separator. */
    public static final String THEME_DOWNLOAD_PATH =
            Environment.getExternalStorageDirectory().getPath() + "/ThemePlay/theme/";

    private ThemePaths() {
    }
}
