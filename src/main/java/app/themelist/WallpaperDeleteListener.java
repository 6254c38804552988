/*
 * Handles the delete button of the wallpaper dialog. It removes the stored JPG and PNG for the
 * long-pressed wallpaper, reloads the path list into the view, refreshes its adapter and closes
 * the dialog.
 */
package app.themelist;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import e6.FavoriteStore;

public final class WallpaperDeleteListener implements DialogInterface.OnClickListener {
    public final AlertDialog dialog;
    public final WallpaperLongClickListener listener;
    public final View view;

    public WallpaperDeleteListener(WallpaperLongClickListener wallpaperLongClickListener, View view, AlertDialog alertDialog) {
        this.listener = wallpaperLongClickListener;
        this.view = view;
        this.dialog = alertDialog;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        // The tag is the file name without ".png", set in bindWallpaper. The choose cell has no
        // tag, but it never opens this dialog.
        String name = this.view.getTag().toString();
        FavoriteStore.deleteJpgFile(name + ".jpg");
        FavoriteStore.deletePngFile(name + ".png");
        WallpaperLongClickListener wallpaperLongClickListener = this.listener;
        wallpaperLongClickListener.wallpaperView.wallpaperPaths = FavoriteStore.listWallpapers();
        wallpaperLongClickListener.wallpaperView.adapter.notifyDataSetChanged();
        this.dialog.cancel();
    }
}
