package androidx.work.impl.model

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.decor.DecorationConfigFragment
import app.decor.DecorationListAdapter
import com.galnerel.edit.studio.bean.Decoration
import common.ConfigStore

/**
 * Row tap of the decoration strip, by kind. Kind 1: the tapped decoration becomes the one the
 * sheet edits; a tap on the trailing add cell first appends a new decoration (to both the
 * fragment's list and the adapter's copy). The lists are saved.
 */
class DecorationRowTap(
    val decorations: ArrayList<Decoration>,
    val fragment: Fragment,
    val recyclerView: RecyclerView,
    val kind: Int
) : (Int) -> Unit {
    override fun invoke(position: Int) {
        val sheet = fragment as DecorationConfigFragment
        val adapter = recyclerView.adapter as DecorationListAdapter
        if (position == decorations.size) {
            val added = Decoration()
            decorations.add(added)
            adapter.decorations.add(added)
        }
        if (position in decorations.indices) {
            sheet.decoration = decorations[position]
        }
        adapter.notifyDataSetChanged()
        ConfigStore.save(sheet.requireContext())
    }
}
