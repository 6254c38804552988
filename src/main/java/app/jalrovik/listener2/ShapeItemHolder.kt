/*
 * Holds one shape cell's view for reuse.
 */
package app.jalrovik.listener2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import databinding.IconShapeItemBinding

/** A shape cell of ShapePageAdapter. */
class ShapeItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
	/**
	 * Must be assigned before its first read, since it is lateinit.
	 */
	lateinit var binding: IconShapeItemBinding
}
