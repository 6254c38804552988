/*
 * Callback for the decoration screen: in mode 0 it fills decorationAdapter with the loaded list,
 * otherwise it stores the tapped item's name on the decoration and saves.
 */
package app.decor

import w0.EditorSupport

// mode 0 observes the decoration list, any other mode handles a tapped decoration item
class DecorationObserver(
    val fragment: DecorationConfigFragment,
    val mode: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val list = value as List<OptionsItem>
                // defaultDecorations always come first. For example, 3 defaults plus 2 loaded
                // items give 5 rows.
                fragment.decorationAdapter.submitList(fragment.defaultDecorations + list)
            }
            else -> {
                // value must be an OptionsItem; anything else throws ClassCastException.
                val item = value as OptionsItem
                fragment.decoration.name = item.name
                EditorSupport.saveFile(fragment.requireContext())
                fragment.decorationListAdapter.notifyDataSetChanged()
            }
        }
    }
}
