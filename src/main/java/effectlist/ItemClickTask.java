/*
 * Holds a kind code, an owner and an item, and on click runs the body the kind selects. Only kind
 * 6 has one: it opens the wallpaper-set screen from the owner adapter's activity, with the item
 * attached.
 */
package effectlist;

import android.content.Intent;
import android.view.View;

import app.themelist.WallpaperGridAdapter;
import com.welrovan.theme.store.WallpaperSetActivity;

/** Click task that picks its body by kind. Kind 6: a wallpaper cell of a category grid opens that wallpaper. */
public final class ItemClickTask implements View.OnClickListener {
    private final int kind;
    private final Object owner;
    private final Object item;

    public ItemClickTask(int kind, Object owner, Object item) {
        this.kind = kind;
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 6: {
                // For kind 6 the owner must be a WallpaperGridAdapter and the item Serializable,
                // or the casts throw.
                WallpaperGridAdapter adapter = (WallpaperGridAdapter) owner;
                Intent intent = new Intent(adapter.activity, WallpaperSetActivity.class);
                intent.putExtra("wallpaper_item", (java.io.Serializable) item);
                adapter.activity.startActivity(intent);
                break;
            }
            // Every kind other than 6 ignores the click.
            default:
                break;
        }
    }
}
