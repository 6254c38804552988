package com.galnerel.edit.studio.bean

/** Settings of the icon studio that apply to every icon. */
data class Global(
    var shuffle_decoration: Boolean = false
)
