/*
 * Inflates the wallpaper wall screen's layout with no parent. It keeps its preview, selection
 * count label, wallpaper list, loading view and action view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.liblauncher.wallpaperwall.WallListView;
import com.liblauncher.wallpaperwall.WallPreviewView;
import com.model.x.launcher.R;

/** Views of activity_wallpaper_wall_preview. */
public final class WallpaperWallPreviewBinding implements ViewBinding {
    public final View root;
    public final WallPreviewView previewContent;
    public final TextView selectCountLabel;
    /**
     * The generic findViewById casts on assignment, so an id bound to a view of another type fails
     * here with a ClassCastException.
     */
    public final WallListView wallpaperList;
    public final View loadingView;
    public final View action;

    private WallpaperWallPreviewBinding(View root) {
        this.root = root;
        previewContent = root.findViewById(R.id.preview_content);
        selectCountLabel = root.findViewById(R.id.select_count_label);
        wallpaperList = root.findViewById(R.id.wallpaper_list);
        loadingView = root.findViewById(R.id.loading_view);
        action = root.findViewById(R.id.action);
    }

    /**
     * Inflating with a null parent means the root's own layout_width and layout_height are not
     * turned into LayoutParams until the view is attached somewhere.
     */
    public static WallpaperWallPreviewBinding inflate(LayoutInflater inflater) {
        return new WallpaperWallPreviewBinding(inflater.inflate(R.layout.activity_wallpaper_wall_preview, null, false));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
