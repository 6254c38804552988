/*
 * Exposes the dial face and the three hands of the single-clock layout as fields, taken from the
 * roots array by position.
 */
package com.jallevia.launcher.databinding;

import android.view.View;
import android.widget.ImageView;
import binding.NoVariableBinding;

/** Binding of clock_widget_ios (a merge layout: the dial face and its three hands are its roots). */
public abstract class ClockWidgetIosBinding extends NoVariableBinding {
    public final ImageView clockDial;
    public final ImageView clockHour;
    public final ImageView clockMinute;
    public final ImageView clockSecond;

    protected ClockWidgetIosBinding(androidx.databinding.DataBindingComponent bindingComponent, View[] roots) {
        super(bindingComponent, roots);
        // Each field is guarded by the array length: with two roots, clockDial and clockHour are
        // set, while clockMinute and clockSecond stay null.
        clockDial = roots.length > 0 ? (ImageView) roots[0] : null;
        clockHour = roots.length > 1 ? (ImageView) roots[1] : null;
        clockMinute = roots.length > 2 ? (ImageView) roots[2] : null;
        clockSecond = roots.length > 3 ? (ImageView) roots[3] : null;
    }
}
