/*
 * Tints wallpaper items once a scroll comes to rest. When the state turns idle, it asks the
 * `PagerSnapHelper` for the snapped view and reads that view's adapter position. Every laid-out
 * child of `widget.recyclerView` then gets one color filter if it sits at that position and
 * another otherwise. Views bound later keep whatever filter they last had.
 */
package launcher.widget;

import android.widget.ImageView;

import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.jallevia.widget.ParallaxWallpaperDisplayWidgetView;
import com.model.x.launcher.R;

public final class WallpaperSnapScrollListener extends RecyclerView.OnScrollListener {

    /**
     * Supplies the view the list settled on.
     */
    public final PagerSnapHelper snapHelper;
    public final ParallaxWallpaperDisplayWidgetView widget;

    public WallpaperSnapScrollListener(ParallaxWallpaperDisplayWidgetView widget, PagerSnapHelper snapHelper) {
        this.widget = widget;
        this.snapHelper = snapHelper;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Dragging and settling states are ignored, so tints change only after motion stops.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            int snappedPosition = recyclerView.getChildAdapterPosition(snapHelper.findSnapView(layoutManager));
            // Highlight the snapped item and dim the others.
            for (int index = 0; index < this.widget.recyclerView.getChildCount(); index++) {
                // Each child's image (R.id.iv) must be a ShapeableImageView, or the cast throws.
                ImageView image = (ShapeableImageView) this.widget.recyclerView.getChildAt(index).findViewById(R.id.iv);
                if (recyclerView.getChildAdapterPosition(this.widget.recyclerView.getChildAt(index)) != snappedPosition) {
                    // Only children laid out at this moment are touched.
                    image.setColorFilter(-6184543);
                } else {
                    image.setColorFilter(-12503585);
                }
            }
        }
    }
}
