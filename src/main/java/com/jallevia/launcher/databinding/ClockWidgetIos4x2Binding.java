/*
 * Holds typed, final references to the views of the four-dial clock widget layout, so callers
 * reach each dial face, hand and container without looking views up by id. A subclass maps the
 * inflated tree into an array of view slots and passes it to the constructor, which casts each
 * slot into its field once. The slot numbers match the subclass's id table, so the two must change
 * together.
 */
package com.jallevia.launcher.databinding;

import android.view.View;
import binding.NoVariableBinding;

/** Binding of clock_widget_ios_4x2 (four analog dials in a row): its views with ids. */
public abstract class ClockWidgetIos4x2Binding extends NoVariableBinding {
    /**
     * Dial face n sits in slot n, slots 1 to 4.
     */
    public final android.widget.ImageView clockDial1;
    public final android.widget.ImageView clockDial2;
    public final android.widget.ImageView clockDial3;
    public final android.widget.ImageView clockDial4;
    /**
     * Hour hand n sits in slot 4 + n, so clockHour1 is slot 5 and clockHour4 is slot 8.
     */
    public final android.widget.ImageView clockHour1;
    public final android.widget.ImageView clockHour2;
    public final android.widget.ImageView clockHour3;
    public final android.widget.ImageView clockHour4;
    /**
     * Minute hand n sits in slot 8 + n, slots 9 to 12.
     */
    public final android.widget.ImageView clockMinute1;
    public final android.widget.ImageView clockMinute2;
    public final android.widget.ImageView clockMinute3;
    public final android.widget.ImageView clockMinute4;
    /**
     * Second hand n sits in slot 12 + n, slots 13 to 16.
     */
    public final android.widget.ImageView clockSecond1;
    public final android.widget.ImageView clockSecond2;
    public final android.widget.ImageView clockSecond3;
    public final android.widget.ImageView clockSecond4;
    /**
     * Container n sits in slot 16 + n, slots 17 to 20.
     */
    public final android.widget.FrameLayout iosClockContainer1;
    public final android.widget.FrameLayout iosClockContainer2;
    public final android.widget.FrameLayout iosClockContainer3;
    public final android.widget.FrameLayout iosClockContainer4;
    public final android.widget.LinearLayout iosClockParent;

    /**
     * A slot holding a view of another type makes its cast throw ClassCastException here; a null
     * slot leaves its field null, since casting null passes.
     */
    protected ClockWidgetIos4x2Binding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root);
        this.clockDial1 = (android.widget.ImageView) views[1];
        this.clockDial2 = (android.widget.ImageView) views[2];
        this.clockDial3 = (android.widget.ImageView) views[3];
        this.clockDial4 = (android.widget.ImageView) views[4];
        this.clockHour1 = (android.widget.ImageView) views[5];
        this.clockHour2 = (android.widget.ImageView) views[6];
        this.clockHour3 = (android.widget.ImageView) views[7];
        this.clockHour4 = (android.widget.ImageView) views[8];
        this.clockMinute1 = (android.widget.ImageView) views[9];
        this.clockMinute2 = (android.widget.ImageView) views[10];
        this.clockMinute3 = (android.widget.ImageView) views[11];
        this.clockMinute4 = (android.widget.ImageView) views[12];
        this.clockSecond1 = (android.widget.ImageView) views[13];
        this.clockSecond2 = (android.widget.ImageView) views[14];
        this.clockSecond3 = (android.widget.ImageView) views[15];
        this.clockSecond4 = (android.widget.ImageView) views[16];
        this.iosClockContainer1 = (android.widget.FrameLayout) views[17];
        this.iosClockContainer2 = (android.widget.FrameLayout) views[18];
        this.iosClockContainer3 = (android.widget.FrameLayout) views[19];
        this.iosClockContainer4 = (android.widget.FrameLayout) views[20];
        this.iosClockParent = (android.widget.LinearLayout) views[0];
    }
}
