package com.galnerel.edit.studio.bean

/**
 * The texture laid over the icon: the image name, its rotation and scale, and which layers it
 * targets (bit 0x01 primary, bit 0x100 secondary). fill.opacity runs 0..100.
 */
data class Texture(
    var name: String = "texture01",
    var enabled: Boolean = false,
    var randomRotation: Boolean = false,
    var rotation: Float = 0f,
    var scale: Float = 0.5f,
    var target: Int = 1,
    var fillColor: Boolean = false,
    var fill: ColorInfo = ColorInfo()
)
