package com.galnerel.edit.studio.bean

/** The logo layer of an icon: placement, colours and the effects drawn around it. */
data class Logo(
    var rotation: Float = 0f,
    var offset: Offset = Offset(),
    var size: Float = 0.75f,
    var colors: ArrayList<ColorInfo> = arrayListOf(),
    var shadow: Shadow = Shadow(),
    var innerShadow: Shadow = Shadow(),
    var stroke: Stroke = Stroke(),
    var longShadow: LongShadow = LongShadow(),
    var blur: Blur = Blur(),
    var mode: Int = 0
)
