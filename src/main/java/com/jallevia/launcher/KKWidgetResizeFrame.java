package com.jallevia.launcher;

import android.content.Context;

/** The resize frame of a built-in (in-launcher) widget, a LauncherKKWidgetHostView. */
public class KKWidgetResizeFrame extends AppWidgetResizeFrame {
    public KKWidgetResizeFrame(Context context, LauncherKKWidgetHostView widgetView, DragLayer dragLayer) {
        super(context, widgetView, dragLayer);
    }

    @Override
    android.graphics.Point minSpan() {
        return LauncherKKWidgetHost.getKKWidgetMinSpan(((LauncherAppWidgetInfo) mWidgetView.getTag()).appWidgetId);
    }

    @Override
    int snapAction() {
        return 9;
    }
}
