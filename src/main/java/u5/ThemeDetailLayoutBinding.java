/*
 * Holds the views of the theme detail screen: app bar, preview and recommend lists, an info block
 * with name, size, like count and like icon, dividers, and a download progress button. A static
 * table indexes fifteen ids from 1 to 15. After StoreBinding takes the component and root, the
 * constructor stores eleven of these views in final fields.
 */
package u5;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.model.x.launcher.R;

/** Binding of theme_detail_layout: the views its mapper hands over. */
public class ThemeDetailLayoutBinding extends StoreBinding {
    /**
     * Built once when the class loads and shared by all instances.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.theme_detail_layout_preview_list, 1);
        sViewsWithIds.put(R.id.theme_detail_layout_info_layout, 2);
        sViewsWithIds.put(R.id.theme_detail_layout_theme_name, 3);
        sViewsWithIds.put(R.id.theme_detail_layout_theme_size, 4);
        sViewsWithIds.put(R.id.theme_detail_layout_like_count, 5);
        sViewsWithIds.put(R.id.theme_detail_layout_like_icon, 6);
        sViewsWithIds.put(R.id.theme_detail_layout_divider, 7);
        // The recommend title, title bar, mask view and bottom bar ids are indexed but have no
        // fields.
        sViewsWithIds.put(R.id.theme_detail_layout_recommend_title, 8);
        sViewsWithIds.put(R.id.theme_detail_layout_recommend_list, 9);
        sViewsWithIds.put(R.id.theme_detail_layout_app_bar_layout, 10);
        sViewsWithIds.put(R.id.theme_detail_layout_title_bar, 11);
        sViewsWithIds.put(R.id.theme_detail_layout_bottom_divider, 12);
        sViewsWithIds.put(R.id.theme_detail_layout_mask_view, 13);
        sViewsWithIds.put(R.id.theme_detail_layout_bottom_bar, 14);
        sViewsWithIds.put(R.id.theme_detail_layout_download_button, 15);
    }

    public final com.welrovan.theme.store.view.ThemeAppBarLayout appBarLayout;
    public final androidx.recyclerview.widget.RecyclerView recommendList;
    public final android.view.View bottomDivider;
    public final com.welrovan.theme.store.view.CustomRecyclerView previewList;
    public final android.widget.ImageView likeIcon;
    public final android.widget.TextView likeCount;
    public final com.liveeffectlib.views.DownloadProgressButton downloadButton;
    public final android.view.View divider;
    public final androidx.constraintlayout.widget.ConstraintLayout infoLayout;
    public final android.widget.TextView themeName;
    public final android.widget.TextView themeSize;

    /**
     * Arguments go by this order: app bar, recommend list, bottom divider, preview list, like
     * icon, like count, download button, divider, info layout, name, size. Some of these share a
     * type, such as the TextViews for name and size or the two plain Views. Swapping two of the
     * same type would compile but fill the wrong field.
     */
    public ThemeDetailLayoutBinding(DataBindingComponent component, View root, com.welrovan.theme.store.view.ThemeAppBarLayout appBarLayout, androidx.recyclerview.widget.RecyclerView recommendList, android.view.View bottomDivider, com.welrovan.theme.store.view.CustomRecyclerView previewList, android.widget.ImageView likeIcon, android.widget.TextView likeCount, com.liveeffectlib.views.DownloadProgressButton downloadButton, android.view.View divider, androidx.constraintlayout.widget.ConstraintLayout infoLayout, android.widget.TextView themeName, android.widget.TextView themeSize) {
        super(component, root);
        this.appBarLayout = appBarLayout;
        this.recommendList = recommendList;
        this.bottomDivider = bottomDivider;
        this.previewList = previewList;
        this.likeIcon = likeIcon;
        this.likeCount = likeCount;
        this.downloadButton = downloadButton;
        this.divider = divider;
        this.infoLayout = infoLayout;
        this.themeName = themeName;
        this.themeSize = themeSize;
    }
}
