/*
 * Switch handler for shadow settings on the decoration screen. It writes either the display mode
 * or a target bit on the decoration and calls EditorSupport.saveFile after each change.
 */
package app.decor

import android.widget.CompoundButton
import w0.EditorSupport

// mode 0 toggles the display mode, any other mode toggles target bit 0x100
class ShadowCheckListener(
    val fragment: DecorationConfigFragment,
    val mode: Int,
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (mode) {
            0 -> {
                // Checked stores 1 and unchecked stores 0.
                fragment.decoration.displaymode = if(isChecked)1 else 0
                EditorSupport.saveFile(fragment.requireContext())
            }
            else -> {
                // Only bit 0x100 changes; for example, target 0x01 checked gives 0x101. This mode
                // also refreshes decorationListAdapter.
                fragment.decoration.target =
                    if (isChecked) fragment.decoration.target or 0x100 else fragment.decoration.target and 0x100.inv()
                EditorSupport.saveFile(fragment.requireContext())
                fragment.decorationListAdapter.notifyDataSetChanged()
            }
        }
    }
}
