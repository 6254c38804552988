package app.decor

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.galnerel.edit.studio.bean.Decoration
import common.ConfigStore
import java.util.ArrayList
import java.util.Collections

// Reorders decorations by dragging; the trailing "add" item stays in place
class DecorationDragCallback(
    private val adapter: DecorationListAdapter,
    private val decorations: ArrayList<Decoration>,
    private val fragment: DecorationConfigFragment
) : ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT, 0) {
    override fun canDropOver(
        recyclerView: RecyclerView,
        current: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        // Nothing may be dropped onto the last position, which is the add cell.
        return target.adapterPosition != adapter.itemCount - 1
    }

    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int {
        // The add cell gets no flags, so it cannot be picked up. Other cells use the constructor
        // flags: drag up, down, left and right, with no swipe.
        return if (viewHolder.bindingAdapterPosition == adapter.itemCount - 1)
            makeMovementFlags(0, 0)
        else
            super.getMovementFlags(recyclerView, viewHolder)
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        val from = viewHolder.adapterPosition
        val to = target.adapterPosition
        if (from == adapter.itemCount - 1 || to == adapter.itemCount - 1) {
            return false
        }
        // The adapter holds its own copy of the list, so both lists are swapped to keep their
        // indexes aligned. Every single step of a drag is saved immediately.
        Collections.swap(adapter.decorations, from, to)
        Collections.swap(decorations, from, to)
        // The selection moves with its decoration, as the moved rows keep their indicator.
        if (adapter.selectedPosition == from) adapter.selectedPosition = to
        else if (adapter.selectedPosition == to) adapter.selectedPosition = from
        adapter.notifyItemMoved(from, to)
        ConfigStore.save(fragment.requireContext())
        return true
    }

    /**
     * Swipe directions are 0, so this is never invoked.
     */
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
    }
}
