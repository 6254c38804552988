/*
 * Click handler for the texture screen that opens either an image-select dialog of type "texture"
 * or a color picker on the texture's fill. Both open on the fragment's parent fragment manager.
 */
package app.decor

import android.view.View
import w4.ImageSelectDialog

// mode 0 opens the image picker, any other mode opens the color picker
class TextureClickListener(
    val fragment: TextureConfigFragment,
    val mode: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                ImageSelectDialog().apply {
                    type = "texture"
                    show(fragment.parentFragmentManager, "ImageSelectDialog")
                }
            }
            else -> {
                // The picker edits this fill at index 0 and reports each chosen color to the
                // fragment's updateColor.
                val colorInfo = fragment.texture.fill
                ColorPickerDialogFragment().apply {
                    index = 0
                    this.colorInfo = colorInfo
                    onColorChangeListener = fragment::updateColor
                }.show(fragment.parentFragmentManager, "ColorSelectFragment")
            }
        }
    }
}
