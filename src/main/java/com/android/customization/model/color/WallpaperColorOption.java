package com.android.customization.model.color;

/** A colour option taken from the wallpaper (the section's basic options). */
public class WallpaperColorOption extends ColorOption {
}
