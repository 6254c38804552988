package com.galnerel.edit.studio.bean

/** A drop or inner shadow; offsets are fractions of the icon size, opacity 0..100. */
data class Shadow(
    var enabled: Boolean = false,
    var inStroke: Boolean = false,
    var offsetX: Float = 0f,
    var offsetY: Float = 0.05f,
    var opacity: Float = 50f,
    var radius: Float = 10f,
    /** The shadow's fill. */
    var color: ColorInfo = ColorInfo()
)
