package com.jallevia.launcher;

/** An icon that finished loading in the background: the view to tell and the item whose icon it is. */
public class LoadedIconUpdate {
    public final Object caller;
    public final ItemInfo info;

    LoadedIconUpdate(IconCache$ReapplyItemInfo caller, ItemInfo info) {
        this.caller = caller;
        this.info = info;
    }
}
