/*
 * Lets DiffUtil treat OptionsItem entries with equal names as the same item, and equal objects as
 * unchanged.
 */
package app.decor

import androidx.recyclerview.widget.DiffUtil

class ItemDiffCallback : DiffUtil.ItemCallback<OptionsItem>() {
    override fun areContentsTheSame(oldItem: OptionsItem, newItem: OptionsItem): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(oldItem: OptionsItem, newItem: OptionsItem): Boolean {
        return oldItem.name == newItem.name
    }
}
