package com.jallevia.widget;

import android.content.Context;
import android.util.AttributeSet;
import com.jallevia.launcher.Launcher;
import com.jallevia.launcher.LauncherKKWidgetHostView;

/** Base of the launcher's built-in widgets: a titled widget whose content sits in mWidgetContainer. */
public abstract class OSBasicWidget extends LauncherKKWidgetHostView {
    public final Launcher mLauncher;
    public WidgetContainer mWidgetContainer;

    public OSBasicWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        mLauncher = (Launcher) context;
        init();
    }

    /** The widget's name, as the widget list shows it. */
    public abstract String getTitle();

    /** Builds the widget's views; subclasses inflate their content into mWidgetContainer. */
    public void init() {
        mWidgetContainer = new WidgetContainer(getContext());
        addView(mWidgetContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}
