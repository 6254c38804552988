/*
 * Spaces wallpaper items by the widget's `spacing`. Each item gets the full spacing on top and on
 * outer edges, and half spacing on sides that face a neighbor, so two halves form one gap.
 * Example: spacing 16 gives the first item 16 left and 8 right, middle items 8 and 8, and the last
 * item 8 and 16, so every gap is 16. Odd values lose a pixel, since 15 / 2 is 7.
 */
package launcher.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jallevia.widget.ParallaxWallpaperDisplayWidgetView;

public final class WallpaperSpacingDecoration extends RecyclerView.ItemDecoration {
    public final ParallaxWallpaperDisplayWidgetView widget;

    public WallpaperSpacingDecoration(ParallaxWallpaperDisplayWidgetView widget) {
        this.widget = widget;
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        super.getItemOffsets(rect, view, recyclerView, state);
        // A view without a known adapter position gets -1 and falls to the middle case, unless the
        // list is empty.
        int position = recyclerView.getChildAdapterPosition(view);
        ParallaxWallpaperDisplayWidgetView widget = this.widget;
        int spacing = widget.spacing;
        rect.top = spacing;
        // A one-item list takes this branch, and its right edge is an outer edge too.
        if (position == 0) {
            rect.left = spacing;
            rect.right = widget.wallpapers.size() == 1 ? spacing : spacing / 2;
        } else if (position == widget.wallpapers.size() - 1) {
            rect.left = spacing / 2;
            rect.right = spacing;
        } else {
            rect.left = spacing / 2;
            rect.right = spacing / 2;
        }
    }
}
