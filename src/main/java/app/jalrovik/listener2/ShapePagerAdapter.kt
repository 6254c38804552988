/*
 * Pages the shape list: each page is a RecyclerView laid out as a vertical grid of owner.columns,
 * with a new ShapePageAdapter whose page is the adapter position.
 */
package app.jalrovik.listener2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.model.x.launcher.R

class ShapePagerAdapter(owner: ThemeShapeFragment): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

	val owner: ThemeShapeFragment = owner

	override fun getItemCount(): Int {
		// This is ceiling division: 30 items at 12 per page give 2 full pages plus 1 partial page,
		// so 3. An empty list gives 0.
		var size: Int = owner.shapeItems.size / (owner.columns * owner.rows)
		if ((owner.shapeItems.size % (owner.columns * owner.rows)) > 0)
			size++;
		return size
	}

	override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
		val holder: ShapePageHolder = viewHolder as ShapePageHolder
		// A new page adapter is built on every bind, so a recycled page holder shows the items of
		// its new position.
		val pageAdapter: ShapePageAdapter = ShapePageAdapter(owner)
		pageAdapter.page = position
		holder.list.adapter = pageAdapter
		holder.list.layoutManager = GridLayoutManager(owner.activity, owner.columns, RecyclerView.VERTICAL, false)
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		val list: RecyclerView = LayoutInflater.from(owner.activity).inflate(R.layout.simple_recycleview, parent, false) as RecyclerView
		val holder: ShapePageHolder = ShapePageHolder(list)
		holder.list = list
		return holder
	}

}
