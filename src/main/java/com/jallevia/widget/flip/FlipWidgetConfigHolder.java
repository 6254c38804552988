package com.jallevia.widget.flip;

/** Hands the flip widget's settings sheet to its save button. */
public class FlipWidgetConfigHolder {
    public final FlipWidgetConfigBottomSheet sheet;

    public FlipWidgetConfigHolder(FlipWidgetConfigBottomSheet sheet) {
        this.sheet = sheet;
    }
}
