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
}
