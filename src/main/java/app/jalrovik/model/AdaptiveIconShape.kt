package app.jalrovik.model

import android.graphics.drawable.Drawable

/**
 * An adaptive icon mask: its key (as stored in the theme_icon_shape setting) and its outline. A
 * theme's own masks also carry the theme's picture of the mask in icon (not saved with a config).
 */
class AdaptiveIconShape(val key: String, val path: ShapePath, @Transient var icon: Drawable? = null) {

	companion object {
		/** No mask: icons keep their own outline. */
		@JvmField
		val NONE = AdaptiveIconShape("none", ShapePath(ShapePath.EMPTY))

		/** The launcher's own mask (the setting's default, see LauncherPrefs). */
		@JvmField
		val DEFAULT_SHAPE = AdaptiveIconShape("squircle", ShapePath(ShapePath.RECT, 0, 32f))

		/** The built-in masks by key, or null for a key none of them has. */
		@JvmStatic
		fun forKey(key: String?): AdaptiveIconShape? {
			if (key == DEFAULT_SHAPE.key) return DEFAULT_SHAPE
			val path = when (key) {
				"square" -> ShapePath(ShapePath.RECT, 0, 0f)
				"circle" -> ShapePath(ShapePath.CIRCLE)
				"round_square" -> ShapePath(ShapePath.RECT, 0, 16f)
				"round_rectangle" -> ShapePath(ShapePath.RECT, 1, 24f)
				"teardrop" -> ShapePath(ShapePath.TEARDROP)
				"lemon" -> ShapePath(ShapePath.LEMON)
				"heart" -> ShapePath(ShapePath.HEART)
				"hexagon" -> ShapePath(ShapePath.POLYGON, 6, 0f)
				"hive" -> ShapePath(ShapePath.POLYGON, 6, 30f)
				"octagon" -> ShapePath(ShapePath.POLYGON, 8, 22.5f)
				"round_pentagon" -> ShapePath(ShapePath.POLYGON, 5, 0f)
				"amber" -> ShapePath(ShapePath.POLYGON, 10, 0f)
				"star" -> ShapePath(ShapePath.STAR, 5, 0.5f)
				"stamp" -> ShapePath(ShapePath.STAR, 16, 0.9f)
				else -> {
					// shape1 … shape15: stars and polygons of 3 to 9 points.
					val n = key?.removePrefix("shape")?.toIntOrNull()
					if (key == null || !key.startsWith("shape") || n == null || n !in 1..15) return null
					if (n % 2 == 0) ShapePath(ShapePath.STAR, 3 + n / 2, 0.75f)
					else ShapePath(ShapePath.POLYGON, 3 + n / 2, 45f)
				}
			}
			return AdaptiveIconShape(key!!, path)
		}
	}
}
