package com.android.customization.model.color;

/** A colour option taken from the wallpaper (the section's basic options). */
public class z_2 extends ColorOption {
}
