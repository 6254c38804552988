package app.jalrovik.listener2

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** One page of ShapePagerAdapter: the grid of that page's shape cells. */
class ShapePageHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
	lateinit var list: RecyclerView
}
