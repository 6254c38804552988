package com.jallevia.launcher.widget;

import android.content.Context;

/** The newer compose widget. */
public class NewComposeWidgetView extends ComposeWidgetView {
    public NewComposeWidgetView(Context context) {
        super(context);
    }
}
