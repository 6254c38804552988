package com.galnerel.edit.studio.bean

/** A long shadow cast by the logo: angle in degrees, opacity 0..100, radius (length) 0..100. */
data class LongShadow(
    var enabled: Boolean = false,
    var angle: Float = 45f,
    var opacity: Float = 30f,
    var radius: Float = 50f
)
