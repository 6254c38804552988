/*
 * Dialog that edits one entry of a ColorInfo, chosen by index. It shows a color picker for a fixed
 * color and hides the picker when another source is selected. Callers must set colorInfo, index
 * and onColorChangeListener before the view is created. Each color chosen in the picker is written
 * straight into colorInfo.hexCode[index], and then the listener is invoked. Tapping the new-color
 * panel or OK dismisses the dialog and invokes the listener once more.
 */
package app.decor

import android.app.Dialog
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import app.jalrovik.listener2.CheckChangeListener
import com.extra.preferencelib.preferences.colorpicker.ColorPickerPanelView
import com.extra.preferencelib.preferences.colorpicker.ColorPickerView
import com.extra.preferencelib.preferences.colorpicker.OnColorSelectedListener
import com.google.android.material.shape.AbsoluteCornerSize
import com.google.android.material.shape.MaterialShapeDrawable
import com.galnerel.edit.studio.bean.ColorInfo
import com.model.x.launcher.R
import app.databinding.ColorSelectBinding
import java.util.Locale

class ColorPickerDialogFragment : DialogFragment(), OnColorSelectedListener, View.OnClickListener {

    lateinit var binding: ColorSelectBinding
    lateinit var onColorChangeListener: () -> Unit
    lateinit var mNewColor: ColorPickerPanelView
    lateinit var mOldColor: ColorPickerPanelView
    var index: Int = 0
    lateinit var colorInfo: ColorInfo

    override fun onColorSelected(color: Int) {
        // Formats the ARGB int as eight lowercase hex digits; for example, opaque red 0xFFFF0000
        // becomes #ffff0000. The field shows the same text uppercased, and its text color goes
        // back to the one saved in onCreateView.
        colorInfo.hexCode[index] = "#%08x".format(color)
        mNewColor.setColor(color)
        mHexVal.setText("#%08x".format(color).uppercase(Locale.getDefault()))
        mHexVal.setTextColor(originalTextColor)
        onColorChangeListener.invoke()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ColorSelectBinding.inflate(inflater, container, false)

        // FIXED and "normal" both lead to the fixed-color picker. INVISIBLE, unlike GONE, keeps
        // the picker's space in the layout.
        if (colorInfo.colorSource[index] == ColorInfo.FIXED ||
            colorInfo.colorSource[index] == "normal"
        ) {
            binding.colorPickerWrapper.visibility = View.VISIBLE
            binding.radioGroup.check(R.id.fixed)
        } else {
            binding.colorPickerWrapper.visibility = View.INVISIBLE
            binding.radioGroup.check(R.id.source)
        }

        binding.radioGroup.setOnCheckedChangeListener(CheckChangeListener(this, 1))

        val colorPickerView =
            binding.colorPickerWrapper.findViewById<ColorPickerView>(R.id.color_picker_view)

        // mOldColor keeps the starting color for comparison, while mNewColor follows each
        // selection.
        mOldColor =
            binding.colorPickerWrapper.findViewById<ColorPickerPanelView>(R.id.old_color_panel)
        mNewColor =
            binding.colorPickerWrapper.findViewById<ColorPickerPanelView>(R.id.new_color_panel)
        mHexVal = binding.colorPickerWrapper.findViewById<EditText>(R.id.hex_val)

        mHexVal.inputType = InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
        // Saved before any edits so that onColorSelected can restore the field's default text
        // color.
        originalTextColor = mHexVal.textColors.defaultColor
        mHexVal.visibility = View.VISIBLE
        mHexVal.setOnEditorActionListener(HexEditorActionListener(this, colorPickerView))
        colorPickerView.setUp()

        // Nine characters fit a # and eight hex digits.
        mHexVal.filters = arrayOf(InputFilter.LengthFilter(9))

        mNewColor.setOnClickListener(this)

        binding.btnOK.setOnClickListener(this)

        // Registered only after mHexVal and mNewColor are assigned, because onColorSelected uses
        // both.
        colorPickerView.onColorSelectedListener = this

        // Throws IllegalArgumentException if the stored string can't be parsed.
        val initialColor = Color.parseColor(colorInfo.hexCode[index])
        mOldColor.setColor(initialColor)

        colorPickerView.setColor(initialColor, true)

        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        dialog.window?.let { window ->
            window.setDimAmount(0f) // Cường độ làm mờ: 0.0 (không mờ) -> 1.0 (mờ hoàn toàn)

            val shapeDrawable = MaterialShapeDrawable().apply {
                // Converts 24 dp to pixels with the system density and truncates the result; for
                // example, density 3 gives 72 px.
                setCornerSize(AbsoluteCornerSize((24 * Resources.getSystem().displayMetrics.density).toInt().toFloat()))
                fillColor = ColorStateList.valueOf(0xFF303030.toInt())
            }
            window.setBackgroundDrawable(shapeDrawable)
        }

        return dialog
    }

    /**
     * Both the new-color panel and the OK button land here.
     */
    override fun onClick(v: View?) {
        dismiss()
        onColorChangeListener.invoke()
    }

    lateinit var mHexVal: EditText
    var originalTextColor: Int = Color.WHITE
}
