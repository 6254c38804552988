package com.galnerel.edit.studio.bean

/**
 * A fill: one "#aarrggbb" code per colour slot and where each slot's colour comes from (FIXED, or
 * taken from the source icon).
 */
data class ColorInfo(
    var hexCode: ArrayList<String> = arrayListOf("#ffffffff"),
    var colorSource: ArrayList<String> = arrayListOf(FIXED),
    var opacity: Float = 100f,
    /** 0 solid, 1 linear gradient, 2 radial gradient (the fill sheet's spinner order). */
    var type: Int = 0,
    /** Gradient angle in degrees, -180..180. */
    var angle: Float = 0f,
    /** Gradient start point (x, y) as fractions around the centre, -0.5..0.5. */
    var startPoints: FloatArray = FloatArray(0),
    var radius: Float = 0f,
    var offsetX: Float = 0f,
    var offsetY: Float = 0f
) {
    companion object {
        const val FIXED = "fixed"
        const val SOURCE = "source"
    }
}
