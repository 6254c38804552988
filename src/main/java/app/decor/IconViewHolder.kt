package app.decor

import androidx.recyclerview.widget.RecyclerView
import databinding.IconEditItemBinding

/** A cell of the option grid: label and icon. */
class IconViewHolder(val binding: IconEditItemBinding) : RecyclerView.ViewHolder(binding.root) {
    fun binds(text: String, icon: Int) {
        binding.text.text = text
        binding.icon.setImageResource(icon)
    }
}
