/*
 * Stacks a full-size image and a centred loading spinner in one frame. The loading spinner is
 * shown or hidden from outside, and isDownloaded is set from outside; the load and download
 * callbacks read both.
 */
package app.wpadapter;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

/** One previewed live wallpaper: its image, a loading view, and whether its file is downloaded. */
public class WallpaperPreviewView extends FrameLayout {
    /** The preview's views. */
    public static final class Binding {
        public final ImageView imageView;
        public final ProgressBar loadingView;

        Binding(Context context) {
            imageView = new ImageView(context);
            loadingView = new ProgressBar(context);
            // The spinner starts hidden, so a new preview shows no loading state until it is made
            // visible.
            loadingView.setVisibility(View.GONE);
        }
    }

    public final Binding binding;
    public boolean isDownloaded;

    public WallpaperPreviewView(Context context) {
        super(context);
        binding = new Binding(context);
        addView(binding.imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The spinner is added after the image, so it draws above it.
        addView(binding.loadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER));
    }
}
