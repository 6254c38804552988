/*
 * Switch handler for texture settings. It writes enabled, randomRotation or a target bit on the
 * fragment's texture and calls EditorSupport.saveFile after each change. Unlike the decoration
 * listeners, it refreshes no adapter.
 */
package app.decor

import android.widget.CompoundButton
import w0.EditorSupport

// mode 0 toggles the texture, mode 1 toggles random rotation, any other mode toggles target bit 0x100
class TextureCheckListener(
    val fragment: TextureConfigFragment,
    val mode: Int,
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (mode) {
            0 -> {
                fragment.texture.enabled = isChecked
                EditorSupport.saveFile(fragment.requireContext())
            }
            1 -> {
                fragment.texture.randomRotation = isChecked
                EditorSupport.saveFile(fragment.requireContext())
            }
            else -> {
                // Only bit 0x100 changes; for example, target 0x101 unchecked gives 0x01.
                fragment.texture.target =
                    if (isChecked) fragment.texture.target or 0x100 else fragment.texture.target and 0x100.inv()
                EditorSupport.saveFile(fragment.requireContext())
            }
        }
    }
}
