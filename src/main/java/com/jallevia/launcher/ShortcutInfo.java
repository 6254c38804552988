package com.jallevia.launcher;

import android.content.Intent;
import android.graphics.Bitmap;

/** A launchable icon on the home screen, the dock or in a folder. */
public class ShortcutInfo extends ItemInfo {
    public Intent intent;
    public Bitmap iconBitmap;

    public ShortcutInfo() {
        itemType = ITEM_TYPE_SHORTCUT;
    }

    public ShortcutInfo(AppInfo app) {
        itemType = ITEM_TYPE_APPLICATION;
        title = app.title;
        intent = new Intent(app.intent);
        iconBitmap = app.iconBitmap;
    }

    @Override
    public Intent getIntent() {
        return intent;
    }

    /** A copy of another shortcut (same target, title, icon and place). */
    public ShortcutInfo(android.content.Context context, ShortcutInfo info) {
        itemType = info.itemType;
        id = info.id;
        container = info.container;
        screenId = info.screenId;
        cellX = info.cellX;
        cellY = info.cellY;
        title = info.title;
        user = info.user;
        intent = info.intent == null ? null : new Intent(info.intent);
        iconBitmap = info.iconBitmap;
    }

    public String getPackageName() {
        return intent == null ? null : intent.getComponent() != null ? intent.getComponent().getPackageName() : intent.getPackage();
    }

    public Bitmap getIcon(IconCache iconCache) {
        return iconBitmap;
    }

    /** The user set this icon by hand; icon themes leave it alone. */
    public boolean customIcon;
    /** The icon's drawable in a package, when the shortcut names one. */
    public Intent.ShortcutIconResource iconResource;
    /** The icon as the chosen icon theme draws it, once one was applied. */
    public Bitmap mIcon;
}
