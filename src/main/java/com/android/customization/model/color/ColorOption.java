package com.android.customization.model.color;

/** One choice of the colour section (a preset or a custom colour set). */
public abstract class ColorOption {
}
