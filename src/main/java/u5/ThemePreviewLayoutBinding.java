package u5;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.model.x.launcher.R;

/** Binding of theme_preview_layout: the views its mapper hands over. */
public class ThemePreviewLayoutBinding extends StoreBinding {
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
    }
}
