package app.jalrovik.listener2

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import app.jalrovik.model.AdaptiveIconShape
import kotlinx.coroutines.CoroutineScope
import themeutil.ThemeConfig

/**
 * Renders the fragment's icon previews with the edited mask, size and stroke (on IO) into the
 * preview adapter's pending list; androidx.room.support.LoadCompletion kind 3 shows them when this completes.
 */
class ThemeShapeLoader(val fragment: ThemeShapeFragment, val unused: Any?) : suspend (CoroutineScope) -> Unit {

	override suspend fun invoke(scope: CoroutineScope) {
		val config = fragment.themeConfig ?: return
		val adapter = fragment.binding.adaptiveShapeRecycler.adapter as? ShapeAdapter ?: return
		adapter.pending = ArrayList(fragment.mPreviewThemes).mapNotNull { render(it, config) }
	}

	companion object {
		const val SIZE = 144

		/**
		 * The preview (a Bitmap or Drawable) scaled by iconScale inside the mask, with the stroke
		 * drawn along the mask (auto fit takes the preview's centre colour). No mask draws it as is.
		 */
		@JvmStatic
		fun render(preview: Any, config: ThemeConfig): Bitmap? {
			val source: Bitmap = when (preview) {
				is Bitmap -> preview
				is BitmapDrawable -> preview.bitmap ?: return null
				is Drawable -> Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888).also {
					preview.setBounds(0, 0, SIZE, SIZE)
					preview.draw(Canvas(it))
				}
				else -> return null
			}
			val out = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888)
			val canvas = Canvas(out)
			val shape = config.iconShape
			val inner = SIZE * config.iconScale / 1.2f
			val offset = (SIZE - inner) / 2
			val mask: Path? = if (shape == null || shape == AdaptiveIconShape.NONE) null else {
				val p = shape.path.path
				p.transform(Matrix().apply { setScale(inner / 100f, inner / 100f); postTranslate(offset, offset) })
				p
			}
			if (mask != null) {
				canvas.save()
				canvas.clipPath(mask)
			}
			canvas.drawBitmap(source, null, android.graphics.RectF(offset, offset, offset + inner, offset + inner),
				Paint(Paint.FILTER_BITMAP_FLAG))
			if (mask != null) {
				canvas.restore()
				val color = if (config.strokeAutoFit) source.getPixel(source.width / 2, source.height / 2) else config.strokeColor
				if (color != 0) {
					val stroke = Paint(Paint.ANTI_ALIAS_FLAG)
					stroke.style = Paint.Style.STROKE
					stroke.strokeWidth = SIZE / 24f
					stroke.color = color
					canvas.drawPath(mask, stroke)
				}
			}
			return out
		}
	}
}
