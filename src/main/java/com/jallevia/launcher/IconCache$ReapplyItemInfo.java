package com.jallevia.launcher;

/** A view that shows an item whose icon is loaded later: it redraws with the item's new icon. */
public interface IconCache$ReapplyItemInfo {
    void reapplyItemInfo(ItemInfo info);
}
