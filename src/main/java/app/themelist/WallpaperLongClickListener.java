/*
 * Opens a delete dialog when a wallpaper cell is long-pressed, passing the pressed view to
 * WallpaperDeleteListener.
 */
package app.themelist;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import com.welrovan.theme.store.WallpaperLocalView;

public final class WallpaperLongClickListener implements AdapterView.OnItemLongClickListener {
    public final WallpaperLocalView wallpaperView;

    public WallpaperLongClickListener(WallpaperLocalView wallpaperLocalView) {
        this.wallpaperView = wallpaperLocalView;
    }

    @Override // android.widget.AdapterView.OnItemLongClickListener
    public final boolean onItemLongClick(AdapterView adapterView, View view, int position, long id) {
        // getItemId returns the position, so id 0 is the choose cell, which is consumed without a
        // dialog. Returning true in both cases stops a normal click from following.
        if (id == 0) {
            return true;
        }
        AlertDialog dialog = new AlertDialog.Builder(this.wallpaperView.context).create();
        dialog.setTitle("deletewallpaper");
        dialog.setButton("delete", new WallpaperDeleteListener(this, view, dialog));
        dialog.show();
        return true;
    }
}
