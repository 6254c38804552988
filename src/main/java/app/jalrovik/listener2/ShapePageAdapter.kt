/*
 * Fills one page of the icon-shape grid. page selects a window of rows × columns entries in the
 * owner's shapeItems, and each cell is a radio button showing the shape's label and drawable.
 * ShapePagerAdapter creates one adapter per page and sets page before attaching it. Selection
 * lives on the owner, in selectedIndex and selectedStroke, and each radio gets a
 * ShapeCheckedListener carrying the page offset and position.
 */
package app.jalrovik.listener2

import android.graphics.drawable.Drawable
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.model.x.launcher.R
import databinding.IconShapeItemBinding

class ShapePageAdapter(owner: ThemeShapeFragment): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

	var page: Int = 0

	val owner: ThemeShapeFragment = owner

	override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
		val holder: ShapeItemHolder = viewHolder as ShapeItemHolder
		val itemLayoutParams: ViewGroup.LayoutParams = holder.itemView.layoutParams
		val displayMetrics: DisplayMetrics = owner.displayMetrics
		// Cells are sized from the screen width: 90% split into 4, with height 1.1 × width. A
		// 1080px-wide screen gives 243 × 267.
		itemLayoutParams.width = (displayMetrics.widthPixels * 0.9 / 4).toInt()
		itemLayoutParams.height = (itemLayoutParams.width * 1.1f).toInt()
		holder.itemView.layoutParams = itemLayoutParams
		// index is the position in the full list; for example, page 2 with 4 columns and 3 rows
		// starts at item 24.
		val offset: Int = page * owner.columns * owner.rows
		val index: Int = offset + position
		val itemBinding: IconShapeItemBinding = holder.binding
		val radio: AppCompatRadioButton = itemBinding.radio
		radio.text = owner.shapeItems[index].label
		// The radio for the selected index is checked and recorded on the owner as selectedStroke.
		if (index == owner.selectedIndex) {
			radio.isChecked = true
			owner.selectedStroke = radio
		}
		// The drawable falls back in this order: the item's own drawable, then its resource id
		// when positive, then the launcher icon.
		var drawable: Drawable? = owner.shapeItems[index].drawable
		if (drawable == null && owner.shapeItems[index].resId > 0)
			drawable = AppCompatResources.getDrawable(owner.context!!, owner.shapeItems[index].resId)
		if (drawable == null)
			drawable = owner.resources.getDrawable(R.drawable.ic_launcher)
		// The icon is a square 45% of the cell width, drawn above the label.
		val widthSize = (itemLayoutParams.width * 0.45).toInt()
		drawable!!.setBounds(0, 0, widthSize, widthSize)
		radio.setCompoundDrawables(null, drawable, null, null)
		radio.tag = owner.shapeItems[index]
		radio.setOnCheckedChangeListener(ShapeCheckedListener(this, owner, offset, position))
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		val binding: IconShapeItemBinding = DataBindingUtil.inflate(LayoutInflater.from(owner.activity), R.layout.icon_shape_item, parent, false)
		val holder: ShapeItemHolder = ShapeItemHolder(binding.root)
		holder.binding = binding
		return holder
	}

	override fun getItemCount(): Int {
		// A full page returns rows × columns and the last page returns the rest; 30 items at 12
		// per page give 12, 12 and 6.
		return Math.min(owner.rows * owner.columns, owner.shapeItems.size - page * owner.rows * owner.columns)
	}

}
