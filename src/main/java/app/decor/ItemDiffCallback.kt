package app.decor

import androidx.recyclerview.widget.DiffUtil

/**
 * Same name means the same item. equals decides whether that item needs rebinding.
 */
class ItemDiffCallback : DiffUtil.ItemCallback<OptionsItem>() {
    override fun areContentsTheSame(oldItem: OptionsItem, newItem: OptionsItem): Boolean {
        val same = oldItem == newItem
        return same
    }

    override fun areItemsTheSame(oldItem: OptionsItem, newItem: OptionsItem): Boolean {
        val same = oldItem.name == newItem.name
        return same
    }
}
