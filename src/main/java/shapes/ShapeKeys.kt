package shapes

import app.jalrovik.model.AdaptiveIconShape

/** Keys of icon masks, as the shape lists and the theme_icon_shape setting name them. */
object ShapeKeys {
	@JvmStatic
	fun toShapeKey(shape: AdaptiveIconShape): String = shape.key
}
