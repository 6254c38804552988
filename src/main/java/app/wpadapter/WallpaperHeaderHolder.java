package app.wpadapter;

import android.content.Context;

/** The detail page's header: the download progress of the wallpaper being set. */
public class WallpaperHeaderHolder {
    /** The header's views. */
    public static final class Binding {
        public final ProgressStateView progress;

        Binding(Context context) {
            progress = new ProgressStateView(context);
        }
    }

    public final Binding binding;

    public WallpaperHeaderHolder(Context context) {
        binding = new Binding(context);
    }
}
