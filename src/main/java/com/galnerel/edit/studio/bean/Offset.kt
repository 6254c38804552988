package com.galnerel.edit.studio.bean

/** Offset from the centre as a fraction of the icon size. */
data class Offset(var dx: Float = 0f, var dy: Float = 0f)
