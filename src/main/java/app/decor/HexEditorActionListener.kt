package app.decor

import android.graphics.Color
import android.view.KeyEvent
import android.widget.TextView
import com.extra.preferencelib.preferences.colorpicker.ColorPickerView

/**
 * Applies the typed hex code when the field's action key is pressed: a readable code moves the
 * picker (which reports the colour back to the dialog); unreadable text turns the field red.
 */
class HexEditorActionListener(val fragment: ColorPickerDialogFragment, val pickerView: ColorPickerView) :
    TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        val text = v.text.toString().trim()
        try {
            pickerView.setColor(Color.parseColor(if (text.startsWith("#")) text else "#$text"), true)
        } catch (e: IllegalArgumentException) {
            fragment.mHexVal.setTextColor(Color.RED)
        }
        return true
    }
}
