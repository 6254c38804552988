package com.galnerel.edit.studio.bean

/** An outline around the logo; width in hundredths of the slider range, fill opacity 0..100. */
data class Stroke(
    var enabled: Boolean = false,
    var width: Float = 0.5f,
    var fill: ColorInfo = ColorInfo()
)
