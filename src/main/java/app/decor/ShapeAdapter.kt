/*
 * Fills the shape grid of ShapeEditFragment. Each cell is a square PathView that draws one shape's
 * path, and tapping a cell sets that shape on the fragment's background.
 */
package app.decor

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.galnerel.edit.studio.views.PathView
import com.model.x.launcher.R
import kotlin.math.min

class ShapeAdapter(val fragment: ShapeEditFragment) :
	RecyclerView.Adapter<RecyclerView.ViewHolder>() {

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		val view = LayoutInflater.from(this.fragment.context)
			.inflate(R.layout.lib_shape_edit_item, parent, false) as PathView

		view.layoutParams.let {
			// Both sides start from the full screen size. The smaller one is then divided by four,
			// and the height is made equal to it. For example, a 1080×2400 screen gives cells of
			// 270×270 px.
			it.width = (Resources.getSystem().displayMetrics.widthPixels * (100 * 0.01f)).toInt()
			it.height = ((100 * 0.01f) * Resources.getSystem().displayMetrics.heightPixels).toInt()

			val min = min(it.width, it.height)
			it.width = min / 4
			view.layoutParams.height = view.layoutParams.width
		}

		return PathViewHolder(view)
	}

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		(holder as PathViewHolder).binds(fragment.shapes[position].path.path)
		holder.itemView.setOnClickListener {
			// Assigns the shape object directly on the shared background.
			fragment.background.shape = fragment.shapes[position]
		}
	}

	override fun getItemCount(): Int = fragment.shapes.size
}
