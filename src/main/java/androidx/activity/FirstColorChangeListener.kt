package androidx.activity

import android.graphics.Color
import app.decor.ColorEditFragment
import util.EditorUtils

/**
 * Kind 12: the colour picker changed the first colour of a ColorEditFragment's ColorInfo; its first
 * swatch shows the new colour and the editor's preview refreshes.
 */
class FirstColorChangeListener(private val receiver: Any, private val kind: Int) : () -> Unit {
    override fun invoke() {
        val fragment = receiver as ColorEditFragment
        fragment.binding.v1.setBackgroundColor(Color.parseColor(fragment.colorInfo.hexCode[0]))
        EditorUtils.refresh(fragment.requireContext())
    }
}
