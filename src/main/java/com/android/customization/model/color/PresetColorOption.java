package com.android.customization.model.color;

/** A preset colour option (the section's extra options). */
public class PresetColorOption extends ColorOption {
}
