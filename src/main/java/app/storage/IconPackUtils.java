package app.storage;

import android.content.Context;

import java.io.File;
import java.util.List;

/** Where downloaded icon packs are kept, and which are there. */
public final class IconPackUtils {
    private IconPackUtils() {
    }

    /** Whether a pack of this name is among the local packs. */
    public static boolean contains(List<String> localPacks, String name) {
        return localPacks != null && name != null && localPacks.contains(name);
    }

    public static String getIconPackDir(Context context) {
        File dir = new File(context.getFilesDir(), "icon_packs");
        dir.mkdirs();
        return dir.getPath();
    }
}
