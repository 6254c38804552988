/*
 * Fills a Path given in 0..100 units in grey, scaled by the padded area's shorter side and centred
 * in that area; setting path redraws the view.
 */
package com.galnerel.edit.studio.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

/** Draws one mask outline (given in a 100 × 100 box) filled and scaled into its padded bounds. */
class PathView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
	private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFF9E9E9E.toInt() }
	private val drawn = Path()

	var path: Path? = null
		set(value) {
			field = value
			invalidate()
		}

	override fun onDraw(canvas: Canvas) {
		val p = path ?: return
		val w = (width - paddingLeft - paddingRight).toFloat()
		val h = (height - paddingTop - paddingBottom).toFloat()
		val side = Math.min(w, h)
		if (side <= 0) return
		// Drawing a transformed copy leaves the caller's path in its own coordinates.
		drawn.set(p)
		drawn.transform(Matrix().apply {
			// For example, a 200 × 300 content area gives side 200, a scale of 2, and a vertical
			// shift of 50 plus the top padding.
			setScale(side / 100f, side / 100f)
			postTranslate(paddingLeft + (w - side) / 2, paddingTop + (h - side) / 2)
		})
		canvas.drawPath(drawn, paint)
	}
}
