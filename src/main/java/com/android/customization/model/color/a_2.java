package com.android.customization.model.color;

/** A preset colour option (the section's extra options). */
public class a_2 extends ColorOption {
}
