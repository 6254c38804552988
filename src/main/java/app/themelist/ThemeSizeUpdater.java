/*
 * Sizes a wallpaper adapter's items once, just before the recycler view is first drawn, so that
 * each item fits the measured view at a fixed height-to-width ratio. It then refreshes the
 * adapter, unregisters itself and returns false to cancel that frame, so the next frame draws with
 * the new sizes.
 */
package app.themelist;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.theme.store.ThemeDownloadActivity;

import java.util.ArrayList;

import wallpaperlist.WallpaperDataAdapter;

public final class ThemeSizeUpdater implements ViewTreeObserver.OnPreDrawListener {

    public final RecyclerView recyclerView;
    public final WallpaperDataAdapter adapter;
    public final ThemeDownloadActivity activity;

    public ThemeSizeUpdater(ThemeDownloadActivity activity, RecyclerView recyclerView,
                     WallpaperDataAdapter adapter) {
        this.activity = activity;
        this.recyclerView = recyclerView;
        this.adapter = adapter;
    }

    @Override
    public final boolean onPreDraw() {
        View recyclerView = this.recyclerView;
        // 12dp is taken from each side. At density 3 that is 36 px twice, so a width of 1080
        // becomes 1008.
        int width = recyclerView.getMeasuredWidth()
                - ((int) (12f * Resources.getSystem().getDisplayMetrics().density) * 2);
        int height = recyclerView.getMeasuredHeight();

        ArrayList previews = activity.themeDetail.previews;
        // The height-to-width ratio is 2.1666667 when the theme has previews, and 1.77 otherwise.
        float ratio = previews != null && !previews.isEmpty() ? 2.1666667f : 1.77f;

        float value = ratio * (float) width;
        // Whichever side would overflow is shrunk. Width 1008 at ratio 1.77 needs height 1784; if
        // only 1600 is available, width becomes 903 and height stays 1600.
        if (value > (float) height) {
            width = (int) ((float) height / ratio);
        } else {
            height = (int) value;
        }
        this.adapter.itemWidth = width;
        this.adapter.itemHeight = height;
        this.adapter.notifyDataSetChanged();
        recyclerView.getViewTreeObserver().removeOnPreDrawListener(this);
        return false;
    }
}
