/*
 * Holds the views of the new wallpaper detail screen: app bar, frame, preview and wallpaper
 * pagers, top and bottom dividers, and a recycler list. A static table gives ten view ids the
 * indexes 1 to 10. After StoreBinding has taken the component and root, the constructor keeps
 * seven of these views in final fields.
 */
package u5;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.model.x.launcher.R;

/** Binding of layout_wallpaper_new_detail_activity: the views its mapper hands over. */
public class LayoutWallpaperNewDetailActivityBinding extends StoreBinding {
    /**
     * Filled once in the static block when the class loads, and shared by all instances.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.layout_wallpaper_new_detail_activity_frame_layout, 1);
        sViewsWithIds.put(R.id.layout_wallpaper_new_detail_activity_top_divider, 2);
        sViewsWithIds.put(R.id.layout_wallpaper_new_detail_activity_recycler_view, 3);
        sViewsWithIds.put(R.id.layout_wallpaper_new_detail_activity_preview_pager, 4);
        // The mask view, loading text and title bar ids get indexes here but no field in this
        // class.
        sViewsWithIds.put(R.id.layout_wallpaper_new_detail_activity_mask_view, 5);
        sViewsWithIds.put(R.id.layout_wallpaper_new_detail_activity_wallpaper_pager, 6);
        sViewsWithIds.put(R.id.layout_wallpaper_new_detail_activity_loading_text, 7);
        sViewsWithIds.put(R.id.layout_wallpaper_new_detail_activity_app_bar_layout, 8);
        sViewsWithIds.put(R.id.layout_wallpaper_new_detail_activity_title_bar, 9);
        sViewsWithIds.put(R.id.layout_wallpaper_new_detail_activity_bottom_divider, 10);
    }

    public final com.welrovan.theme.store.view.ThemeAppBarLayout appBarLayout;
    public final android.widget.FrameLayout frameLayout;
    public final androidx.viewpager2.widget.ViewPager2 previewPager;
    public final android.view.View topDivider;
    public final android.view.View bottomDivider;
    public final com.welrovan.theme.store.view.CustomRecyclerView recyclerView;
    public final androidx.viewpager2.widget.ViewPager2 wallpaperPager;

    /**
     * Arguments go by this parameter order, not the table's: app bar, frame, preview pager, top
     * divider, bottom divider, recycler list, wallpaper pager.
     */
    public LayoutWallpaperNewDetailActivityBinding(DataBindingComponent component, View root, com.welrovan.theme.store.view.ThemeAppBarLayout appBarLayout, android.widget.FrameLayout frameLayout, androidx.viewpager2.widget.ViewPager2 previewPager, android.view.View topDivider, android.view.View bottomDivider, com.welrovan.theme.store.view.CustomRecyclerView recyclerView, androidx.viewpager2.widget.ViewPager2 wallpaperPager) {
        super(component, root);
        this.appBarLayout = appBarLayout;
        this.frameLayout = frameLayout;
        this.previewPager = previewPager;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.recyclerView = recyclerView;
        this.wallpaperPager = wallpaperPager;
    }
}
