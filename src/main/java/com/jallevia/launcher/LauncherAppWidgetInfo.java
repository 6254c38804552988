package com.jallevia.launcher;

/** A widget on the home screen; appWidgetId is the system's id, or the launcher's own id (8030, 8032, 8090, ...) for its built-in widgets. */
public class LauncherAppWidgetInfo extends ItemInfo {
    public int appWidgetId;

    public LauncherAppWidgetInfo(int appWidgetId) {
        this.appWidgetId = appWidgetId;
        itemType = ITEM_TYPE_APPWIDGET;
    }
}
