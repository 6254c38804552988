package launcher.widget;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

/** Holder of one wallpaper preview of the parallax wallpaper widget: its round image and the "more" overlay. */
public final class ParallaxWallpaperHolder extends RecyclerView.ViewHolder {
    public ImageView image;
    public View moreView;

    public ParallaxWallpaperHolder(View itemView) {
        super(itemView);
    }
}
