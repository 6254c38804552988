package com.jallevia.launcher.databinding;

import android.view.View;

/** The roots of clock_widget_ios, in layout order. */
public final class ClockWidgetIosBindingImpl extends ClockWidgetIosBinding {
    public ClockWidgetIosBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots) {
        super(bindingComponent, roots);
    }
}
