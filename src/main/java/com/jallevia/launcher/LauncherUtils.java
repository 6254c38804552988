package com.jallevia.launcher;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

/** Item actions shared by the launcher's menus. */
public final class LauncherUtils {
    private LauncherUtils() {
    }

    /** Opens the system's details screen of this package. */
    public static void viewAppDetail(Context context, String packageName) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Asks the system to uninstall this package. */
    public static void uninstallApp(Context context, String packageName) {
        Intent intent = new Intent(Intent.ACTION_DELETE, Uri.fromParts("package", packageName, null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Drops the item from the model (and from its folder's contents when it sits in one) and its view from its page. */
    public static void removeItem(Launcher launcher, DropTarget.DragObject dragObject, ItemInfo info) {
        LauncherModel.deleteItemFromDatabase(launcher, info);
        View view = launcher.mWorkspace.getViewForTag(info);
        CellLayout page = view == null ? null : launcher.mWorkspace.getParentCellLayoutForView(view);
        if (page != null) {
            page.removeView(view);
        }
    }
}
