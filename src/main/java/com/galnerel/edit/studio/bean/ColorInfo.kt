package com.galnerel.edit.studio.bean

/**
 * A fill: one "#aarrggbb" code per colour slot and where each slot's colour comes from (FIXED, or
 * taken from the source icon).
 */
data class ColorInfo(
    var hexCode: ArrayList<String> = arrayListOf("#ffffffff"),
    var colorSource: ArrayList<String> = arrayListOf(FIXED),
    var opacity: Float = 100f
) {
    companion object {
        const val FIXED = "fixed"
        const val SOURCE = "source"
    }
}
