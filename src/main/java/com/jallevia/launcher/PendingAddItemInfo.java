package com.jallevia.launcher;

import android.content.ComponentName;

/** An item about to be added (from the widget or shortcut picker): the component it comes from. */
public class PendingAddItemInfo extends ItemInfo {
    public ComponentName componentName;
}
