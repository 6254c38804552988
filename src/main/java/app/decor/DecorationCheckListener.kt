/*
 * Switch handler for the decoration screen that writes the new state into the fragment's global or
 * decoration object. It calls EditorSupport.saveFile after every change.
 */
package app.decor

import android.widget.CompoundButton
import w0.EditorSupport

// mode 0 toggles shuffling, mode 1 toggles the fill color, any other mode toggles target bit 0x01
class DecorationCheckListener(
    val fragment: DecorationConfigFragment,
    val mode: Int,
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (mode) {
            0 -> {
                fragment.global.shuffle_decoration = isChecked
                EditorSupport.saveFile(fragment.requireContext())
                // Mode 0 and the target mode refresh decorationListAdapter so its rows redraw with
                // the new setting; mode 1 does not.
                fragment.decorationListAdapter.notifyDataSetChanged()
            }
            1 -> {
                fragment.decoration.fillColor = isChecked
                EditorSupport.saveFile(fragment.requireContext())
            }
            else -> {
                // Only bit 0x01 changes. For example, target 0x101 unchecked gives 0x100, and
                // target 0x100 checked gives 0x101.
                fragment.decoration.target =
                    if (isChecked) fragment.decoration.target or 0x01 else fragment.decoration.target and 0x01.inv()
                EditorSupport.saveFile(fragment.requireContext())
                fragment.decorationListAdapter.notifyDataSetChanged()
            }
        }
    }
}
