package com.jallevia.launcher;

/** A widget on the home screen; appWidgetId is the system's id, or the launcher's own id (8030, 8032, 8090, ...) for its built-in widgets. */
public class LauncherAppWidgetInfo extends ItemInfo {
    public int appWidgetId;
    /** The smallest span the widget may be resized to. */
    public int minSpanX = 1;
    public int minSpanY = 1;

    public LauncherAppWidgetInfo(int appWidgetId) {
        this(appWidgetId, ITEM_TYPE_APPWIDGET);
    }

    /** A widget of this item type: ITEM_TYPE_CUSTOM_APPWIDGET (5) for the launcher's built-in widgets. */
    public LauncherAppWidgetInfo(int appWidgetId, int itemType) {
        this.appWidgetId = appWidgetId;
        this.itemType = itemType;
    }
}
