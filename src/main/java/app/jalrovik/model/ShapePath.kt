package app.jalrovik.model

import android.graphics.Path
import android.graphics.RectF
import kotlin.math.cos
import kotlin.math.sin

/**
 * The outline of an icon mask in a 100 × 100 box. kind picks the figure; n and value are its
 * corner count and radius (RECT, n 1 = wide), its point count and rotation in degrees (POLYGON),
 * or its point count and inner radius ratio (STAR).
 */
class ShapePath(val kind: Int, val n: Int = 0, val value: Float = 0f) {

	val path: Path
		get() {
			val p = Path()
			when (kind) {
				RECT -> {
					val box = if (n == 1) RectF(0f, 15f, 100f, 85f) else RectF(0f, 0f, 100f, 100f)
					p.addRoundRect(box, value, value, Path.Direction.CW)
				}
				CIRCLE -> p.addCircle(50f, 50f, 50f, Path.Direction.CW)
				TEARDROP -> p.addRoundRect(RectF(0f, 0f, 100f, 100f),
					floatArrayOf(50f, 50f, 50f, 50f, 8f, 8f, 50f, 50f), Path.Direction.CW)
				LEMON -> p.addRoundRect(RectF(0f, 0f, 100f, 100f),
					floatArrayOf(8f, 8f, 50f, 50f, 8f, 8f, 50f, 50f), Path.Direction.CW)
				HEART -> {
					p.moveTo(50f, 95f)
					p.cubicTo(-20f, 45f, 15f, -10f, 50f, 25f)
					p.cubicTo(85f, -10f, 120f, 45f, 50f, 95f)
					p.close()
				}
				POLYGON, STAR -> {
					val points = if (kind == STAR) n * 2 else n
					for (i in 0 until points) {
						val r = if (kind == STAR && i % 2 == 1) 50f * value else 50f
						val a = Math.toRadians((if (kind == STAR) 0f else value) - 90.0 + 360.0 * i / points)
						val x = 50f + r * cos(a).toFloat()
						val y = 50f + r * sin(a).toFloat()
						if (i == 0) p.moveTo(x, y) else p.lineTo(x, y)
					}
					p.close()
				}
			}
			return p
		}

	companion object {
		const val EMPTY = 0
		const val RECT = 1
		const val CIRCLE = 2
		const val POLYGON = 3
		const val STAR = 4
		const val TEARDROP = 5
		const val LEMON = 6
		const val HEART = 7
	}
}
