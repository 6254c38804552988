/*
 * Holds the preview and title views of toolbox_wallpaper_item, plus the id-to-slot table a caller
 * hands to mapBindings.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.model.x.launcher.R;

/** Binding of toolbox_wallpaper_item: the views its mapper hands over. */
public class ToolboxWallpaperItemBinding extends MappedBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Preview is slot 1 and title slot 2, the same order as the constructor's parameters. The
        // mapped array needs 3 entries.
        sViewsWithIds.put(R.id.toolbox_wallpaper_item_preview, 1);
        sViewsWithIds.put(R.id.toolbox_wallpaper_item_title, 2);
    }

    public final android.widget.ImageView preview;
    public final android.widget.TextView title;

    public ToolboxWallpaperItemBinding(DataBindingComponent component, View root, android.widget.ImageView preview, android.widget.TextView title) {
        super(component, root);
        this.preview = preview;
        this.title = title;
    }
}
