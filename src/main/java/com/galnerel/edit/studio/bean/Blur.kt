package com.galnerel.edit.studio.bean

/** A blur behind the logo: angle in degrees, offsets in 0..100 steps from centre, size a fraction. */
data class Blur(
    var enabled: Boolean = false,
    var angle: Float = 0f,
    var offsetX: Float = 0f,
    var offsetY: Float = 0f,
    var size: Float = 0.5f
)
