package com.jallevia.launcher;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * An item whose icon or label the user is editing, with the screen hosting the edit. Edits that the home
 * screen can only show after a reload end by restarting the launcher's process.
 */
public class EditItemInfo {
    public final ItemInfo item;
    private final Context mHostContext;

    public EditItemInfo(Context hostContext, ItemInfo item) {
        mHostContext = hostContext;
        this.item = item;
    }

    public static Context getHostContext(EditItemInfo info) {
        return info.mHostContext;
    }

    /** Saves analytics and ends the process; the system starts the launcher again. */
    public void restartLauncher() {
        new Handler(Looper.getMainLooper()).post(new LauncherActionRunnable(this, 6));
    }
    /** The folder-icon editor: shows the icon as it is now; "Change" makes a picked picture the folder's icon. */
    public void showEditIconDialog(ItemInfo info, android.graphics.Bitmap icon) {
        android.widget.ImageView preview = new android.widget.ImageView(mHostContext);
        preview.setImageBitmap(icon);
        new androidx.appcompat.app.AlertDialog.Builder(mHostContext).setTitle(com.model.x.launcher.R.string.edit_icon_title)
                .setView(preview).setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(com.model.x.launcher.R.string.change_folder_icon,
                        (dialog, which) -> ((Launcher) mHostContext).pickImage(uri -> setCustomIcon((FolderInfo) info, uri)))
                .show();
    }

    /** The picked picture becomes the folder's icon and is stored; the launcher restarts to show it. */
    void setCustomIcon(FolderInfo folder, android.net.Uri uri) {
        if (uri == null) {
            return;
        }
        try (java.io.InputStream in = mHostContext.getContentResolver().openInputStream(uri)) {
            android.graphics.Bitmap picked = android.graphics.BitmapFactory.decodeStream(in);
            if (picked != null) {
                int size = Utilities.pxFromDp(48, mHostContext.getResources().getDisplayMetrics());
                folder.bitmapIcon = android.graphics.Bitmap.createScaledBitmap(picked, size, size, true);
                folder.customIcon = true;
                LauncherProvider.addItem(mHostContext, folder);
                restartLauncher();
            }
        } catch (java.io.IOException e) {
            android.util.Log.w("EditItemInfo", "Cannot read " + uri, e);
        }
    }
}
