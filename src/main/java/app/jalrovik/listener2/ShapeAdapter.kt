package app.jalrovik.listener2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * The row of the theme's icon previews above the shape grid. It starts with the previews as the
 * theme drew them; ThemeShapeLoader renders them with the edited mask, size and stroke into
 * pending, and publish() shows those.
 */
class ShapeAdapter(val fragment: ThemeShapeFragment, context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
	val layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
	private val space = (8 * context.resources.displayMetrics.density).toInt()
	val itemDecoration = object : RecyclerView.ItemDecoration() {
		override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
			outRect.set(space, space, space, space)
		}
	}
	private val size = (48 * context.resources.displayMetrics.density).toInt()

	/** What the row shows: Bitmaps or Drawables. */
	var items: List<Any> = ArrayList(fragment.mPreviewThemes)

	@Volatile
	var pending: List<Bitmap>? = null

	/** Shows the last rendered previews (main thread). */
	fun publish() {
		val list = pending ?: return
		pending = null
		items = list
		notifyDataSetChanged()
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		val view = ImageView(parent.context)
		view.layoutParams = ViewGroup.LayoutParams(size, size)
		return object : RecyclerView.ViewHolder(view) {}
	}

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		val view = holder.itemView as ImageView
		when (val item = items[position]) {
			is Bitmap -> view.setImageBitmap(item)
			is Drawable -> view.setImageDrawable(item)
			else -> view.setImageDrawable(null)
		}
	}

	override fun getItemCount(): Int = items.size
}
