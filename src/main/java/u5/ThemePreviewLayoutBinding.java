/*
 * Binds the theme preview screen and serves the views that the abstract ThemePreviewBinding
 * accessors ask for. Twelve views come in through the constructor. Four more are looked up under
 * the root, so callers never pass them. Every getter only returns a field, so the same view comes
 * back on each call. Some getters point at a view other than their name suggests: the container is
 * the bottom layout, the apply and edit buttons are their whole layouts rather than their texts,
 * and the fragment container is the shape container.
 */
package u5;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.model.x.launcher.R;

/** Binding of theme_preview_layout: the views its mapper hands over. */
public class ThemePreviewLayoutBinding extends databinding.ThemePreviewBinding {
    /**
     * Gives the fourteen child view ids slots 1 to 14. The like count and like icon have no slot,
     * but they are still found by id in the constructor.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.theme_preview_layout_status_bar, 1);
        sViewsWithIds.put(R.id.theme_preview_layout_wallpaper, 2);
        sViewsWithIds.put(R.id.theme_preview_layout_bottom_layout, 3);
        sViewsWithIds.put(R.id.theme_preview_layout_back_button, 4);
        sViewsWithIds.put(R.id.theme_preview_layout_more_button, 5);
        sViewsWithIds.put(R.id.theme_preview_layout_icon_list, 6);
        sViewsWithIds.put(R.id.theme_preview_layout_apply_layout, 7);
        sViewsWithIds.put(R.id.theme_preview_layout_apply_text, 8);
        sViewsWithIds.put(R.id.theme_preview_layout_edit_layout, 9);
        sViewsWithIds.put(R.id.theme_preview_layout_edit_icon, 10);
        sViewsWithIds.put(R.id.theme_preview_layout_edit_text, 11);
        sViewsWithIds.put(R.id.theme_preview_layout_customize_text, 12);
        sViewsWithIds.put(R.id.theme_preview_layout_theme_name, 13);
        sViewsWithIds.put(R.id.theme_preview_layout_shape_container, 14);
    }

    public final android.widget.TextView themeName;
    public final android.widget.ImageView backButton;
    public final android.widget.TextView customizeText;
    public final android.widget.FrameLayout shapeContainer;
    public final androidx.constraintlayout.widget.ConstraintLayout bottomLayout;
    public final android.widget.ImageView moreButton;
    public final androidx.recyclerview.widget.RecyclerView iconList;
    public final android.widget.ImageView editIcon;
    public final android.view.View statusBar;
    public final android.widget.TextView editText;
    public final android.widget.TextView applyText;
    public final android.widget.ImageView wallpaper;
    public final android.widget.TextView likeCount;
    public final android.widget.ImageView likeIcon;
    public final android.view.View applyLayout;
    public final android.view.View editLayout;

    /**
     * The arguments come in a different order from the slot table, so callers must follow this
     * parameter list and not the slot numbers.
     */
    public ThemePreviewLayoutBinding(DataBindingComponent component, View root, android.widget.TextView themeName, android.widget.ImageView backButton, android.widget.TextView customizeText, android.widget.FrameLayout shapeContainer, androidx.constraintlayout.widget.ConstraintLayout bottomLayout, android.widget.ImageView moreButton, androidx.recyclerview.widget.RecyclerView iconList, android.widget.ImageView editIcon, android.view.View statusBar, android.widget.TextView editText, android.widget.TextView applyText, android.widget.ImageView wallpaper) {
        super(component, root);
        this.themeName = themeName;
        this.backButton = backButton;
        this.customizeText = customizeText;
        this.shapeContainer = shapeContainer;
        this.bottomLayout = bottomLayout;
        this.moreButton = moreButton;
        this.iconList = iconList;
        this.editIcon = editIcon;
        this.statusBar = statusBar;
        this.editText = editText;
        this.applyText = applyText;
        this.wallpaper = wallpaper;
        // findViewById searches the root and its descendants and returns null when no view has the
        // id. These four fields, and the getters that return them, can therefore be null.
        this.likeCount = root.findViewById(R.id.theme_preview_layout_like_count);
        this.likeIcon = root.findViewById(R.id.theme_preview_layout_like_icon);
        // The apply and edit layouts have table slots 7 and 9 but are not constructor parameters,
        // so they are found here after the passed-in fields are set.
        this.applyLayout = root.findViewById(R.id.theme_preview_layout_apply_layout);
        this.editLayout = root.findViewById(R.id.theme_preview_layout_edit_layout);
    }

    /**
     * The layout's bottom ConstraintLayout is the container that superclass users receive.
     */
    @Override public View getContainer() { return bottomLayout; }
    @Override public android.widget.ImageView getWallpaperView() { return wallpaper; }
    @Override public android.widget.ImageView getBackButton() { return backButton; }
    @Override public android.widget.TextView getThemeName() { return themeName; }
    @Override public android.widget.TextView getLikeCount() { return likeCount; }
    @Override public android.widget.ImageView getLikeIcon() { return likeIcon; }
    /**
     * The customize button is the customize text view itself.
     */
    @Override public View getCustomizeButton() { return customizeText; }
    /**
     * Clicks meant for applying or editing should go to these whole layouts, not to applyText or
     * editText.
     */
    @Override public View getApplyButton() { return applyLayout; }
    @Override public View getEditButton() { return editLayout; }
    @Override public android.widget.FrameLayout getFragmentContainer() { return shapeContainer; }
    @Override public androidx.recyclerview.widget.RecyclerView getPreviewList() { return iconList; }
}
