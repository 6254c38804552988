/*
 * Switch handler for the texture fill. It sets fillColor or a target bit on the fragment's texture
 * and calls EditorSupport.saveFile after each change.
 */
package app.decor

import android.widget.CompoundButton
import w0.EditorSupport

// mode 0 toggles the fill color, any other mode toggles target bit 0x01
class TextureFillCheckListener(
    val fragment: TextureConfigFragment,
    val mode: Int,
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (mode) {
            0 -> {
                fragment.texture.fillColor = isChecked
                EditorSupport.saveFile(fragment.requireContext())
            }
            else -> {
                // Only bit 0x01 changes; for example, target 0x100 checked gives 0x101, and other
                // bits stay as they were.
                fragment.texture.target =
                    if (isChecked) fragment.texture.target or 0x01 else fragment.texture.target and 0x01.inv()
                EditorSupport.saveFile(fragment.requireContext())
            }
        }
    }
}
