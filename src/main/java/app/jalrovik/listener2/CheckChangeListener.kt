package app.jalrovik.listener2

import android.view.View
import android.widget.RadioGroup
import app.decor.ColorPickerDialogFragment
import com.galnerel.edit.studio.bean.ColorInfo
import com.model.x.launcher.R

/**
 * Radio-group listener; kind 1 serves ColorPickerDialogFragment: "fixed" keeps the picked colour
 * and shows the picker, "source" takes the colour from the icon and hides the picker (keeping its
 * space). Either way the dialog's listener is told.
 */
class CheckChangeListener(val target: Any, val kind: Int) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        if (kind == 1) {
            val fragment = target as ColorPickerDialogFragment
            val fixed = checkedId == R.id.fixed
            fragment.colorInfo.colorSource[fragment.index] = if (fixed) ColorInfo.FIXED else ColorInfo.SOURCE
            fragment.binding.colorPickerWrapper.visibility = if (fixed) View.VISIBLE else View.INVISIBLE
            fragment.onColorChangeListener.invoke()
        }
    }
}
