package app.decor

import android.graphics.Path
import androidx.recyclerview.widget.RecyclerView
import com.galnerel.edit.studio.views.PathView

/** A shape cell of the icon studio's shape sheet. */
class PathViewHolder(val view: PathView) : RecyclerView.ViewHolder(view) {
	fun binds(path: Path) {
		view.path = path
	}
}
