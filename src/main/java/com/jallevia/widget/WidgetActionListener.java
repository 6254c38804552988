package com.jallevia.widget;

import android.view.View;
import launcher.widget.PhotoRandomWidget;

/** Taps on a built-in widget, by kind: 1 = choose the photos of a random-photo widget. */
public final class WidgetActionListener implements View.OnClickListener {
    public final int kind;
    public final OSBasicWidget widget;

    public WidgetActionListener(OSBasicWidget widget, int kind) {
        this.widget = widget;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 1:
                widget.mLauncher.pickPhotosFor((PhotoRandomWidget) widget);
                break;
            default:
                break;
        }
    }
}
