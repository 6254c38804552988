package app.decor

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import bindings.DecorationDisplayItemBinding

/**
 * A cell of the decoration sheet: a preset image (DecorationAdapter) or a row of the decoration
 * strip (DecorationListAdapter, with its binding).
 */
class DecorationViewHolder private constructor(
    view: View,
    private val itemBinding: DecorationDisplayItemBinding?
) : RecyclerView.ViewHolder(view) {
    constructor(imageView: ImageView) : this(imageView, null)
    constructor(binding: DecorationDisplayItemBinding) : this(binding.root, binding)

    val imageView: ImageView = view as? ImageView ?: itemBinding!!.iconView
    val binding: DecorationDisplayItemBinding get() = itemBinding!!
}
