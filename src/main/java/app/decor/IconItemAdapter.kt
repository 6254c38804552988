/*
 * Shows the fragment's items as text-and-icon rows. Tapping a row passes that item to the
 * fragment's host, which must implement OnOptionSelectedListener, or the cast throws.
 */
package app.decor

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import databinding.IconEditItemBinding

class IconItemAdapter(val fragment: BaseIconEditFragment) :
	RecyclerView.Adapter<RecyclerView.ViewHolder>() {

	/**
	 * The count reads fragment.items live, and the adapter keeps no copy of it.
	 */
	override fun getItemCount(): Int = fragment.items.size

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		val inflater = LayoutInflater.from(parent.context)
		return IconViewHolder(IconEditItemBinding.inflate(inflater, parent, false))
	}

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		(holder as IconViewHolder).binds(fragment.items[position].text, fragment.items[position].icon)
		// The click lambda keeps the bound position and looks up the item only when tapped.
		holder.itemView.setOnClickListener {
			(fragment.host as OnOptionSelectedListener).onOptionSelected(fragment.items[position])
		}
	}
}
