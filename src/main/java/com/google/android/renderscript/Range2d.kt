/*
 * Holds an X and a Y range; the no-argument constructor sets every bound to zero.
 */
package com.google.android.renderscript

data class Range2d(
    val startX: Int,
    val endX: Int,
    val startY: Int,
    val endY: Int
) {
    constructor() : this(0, 0, 0, 0)
}
