package com.jallevia.launcher;

import java.util.ArrayList;

/** A folder of shortcuts. */
public class FolderInfo extends ItemInfo {
    public final ArrayList<ShortcutInfo> contents = new ArrayList<>();
    public boolean isToolboxfolder;

    public FolderInfo() {
        itemType = ITEM_TYPE_FOLDER;
    }

    /** The item goes last: its cell x is its rank. */
    public void add(ShortcutInfo item) {
        item.container = id;
        item.cellX = contents.size();
        contents.add(item);
    }

    public void remove(ShortcutInfo item) {
        contents.remove(item);
    }
    /** The folder shows a custom icon instead of its preview background. */
    public boolean customIcon;
    /** The custom icon, when customIcon is set. */
    public android.graphics.Bitmap bitmapIcon;

    public void remove(ShortcutInfo item, boolean animate) {
        remove(item);
    }
}
