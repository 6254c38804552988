package com.galnerel.edit.studio.bean

import app.jalrovik.model.AdaptiveIconShape

/** The background layer of an icon: its mask and the mask's placement. */
data class Background(
    var rotation: Float = 0f,
    var offset: Offset = Offset(),
    var size: Float = 1f,
    var shape: AdaptiveIconShape = AdaptiveIconShape.DEFAULT_SHAPE
)
