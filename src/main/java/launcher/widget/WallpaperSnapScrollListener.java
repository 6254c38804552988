package launcher.widget;

import android.widget.ImageView;

import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.jallevia.widget.ParallaxWallpaperDisplayWidgetView;
import com.model.x.launcher.R;

/**
 * When scrolling settles, recolors the visible children so the snapped item stands apart from the
 * rest.
 */
public final class WallpaperSnapScrollListener extends RecyclerView.OnScrollListener {

    public final PagerSnapHelper snapHelper;
    public final ParallaxWallpaperDisplayWidgetView widget;

    public WallpaperSnapScrollListener(ParallaxWallpaperDisplayWidgetView widget, PagerSnapHelper pagerSnapHelper) {
        this.widget = widget;
        this.snapHelper = pagerSnapHelper;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int i) {
        super.onScrollStateChanged(recyclerView, i);
        // Runs only at SCROLL_STATE_IDLE, once the snap target is final.
        if (i == RecyclerView.SCROLL_STATE_IDLE) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            int childAdapterPosition = recyclerView.getChildAdapterPosition(snapHelper.findSnapView(layoutManager));
            // Highlight the snapped item and dim the others.
            for (int i2 = 0; i2 < this.widget.recyclerView.getChildCount(); i2++) {
                // Each child's image (R.id.iv) must be a ShapeableImageView, or the cast throws.
                ImageView childAt = (ShapeableImageView) this.widget.recyclerView.getChildAt(i2).findViewById(R.id.iv);
                if (recyclerView.getChildAdapterPosition(this.widget.recyclerView.getChildAt(i2)) != childAdapterPosition) {
                    childAt.setColorFilter(-6184543);
                } else {
                    childAt.setColorFilter(-12503585);
                }
            }
        }
    }
}
