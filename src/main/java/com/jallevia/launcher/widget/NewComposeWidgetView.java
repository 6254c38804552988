package com.jallevia.launcher.widget;

import android.content.Context;
import android.util.AttributeSet;

/** The newer compose widget (8033). */
public class NewComposeWidgetView extends ComposeWidgetView {
    public NewComposeWidgetView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
