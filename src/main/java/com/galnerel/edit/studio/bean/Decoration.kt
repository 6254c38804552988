package com.galnerel.edit.studio.bean

/**
 * One decoration (sticker) drawn on the icon: the image name, its placement, and which layers it
 * targets (bit 0x01 primary, bit 0x100 secondary). Opacity runs 0..100.
 */
data class Decoration(
    var name: String = "decoration01",
    var enabled: Boolean = true,
    var rotation: Float = 0f,
    var scale: Float = 1f,
    var opacity: Float = 100f,
    var offset: Offset = Offset(),
    var target: Int = 1,
    var displaymode: Int = 0,
    var fillColor: Boolean = false,
    var fill: ColorInfo = ColorInfo()
)
