package app.jalrovik.listener2

import android.graphics.drawable.Drawable
import app.jalrovik.model.AdaptiveIconShape

/**
 * One cell of the shape editor: its label, its picture (a drawable, else the resource resId) and
 * the key of its built-in mask; a theme's own mask is kept in entry and has an empty key.
 */
class ShapeItem(val label: String, val drawable: Drawable?, val resId: Int, val key: String) {
	var entry: AdaptiveIconShape? = null

	constructor(label: String, resId: Int, key: String) : this(label, null, resId, key)

	constructor(label: String, drawable: Drawable?, key: String) : this(label, drawable, 0, key)
}
