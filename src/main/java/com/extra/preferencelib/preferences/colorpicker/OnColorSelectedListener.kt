package com.extra.preferencelib.preferences.colorpicker

/** Told the colour chosen on a ColorPickerView. */
interface OnColorSelectedListener {
    fun onColorSelected(color: Int)
}
