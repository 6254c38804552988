/*
 * Bottom sheet that edits one ColorInfo in place. A spinner picks the fill type, six sliders show
 * angle, start point, radius and offsets, and two swatches preview the first one or two hex
 * colors. colorInfo must be assigned before the sheet's view is created, because onCreateView
 * reads it at once. All six sliders share one MultiEventHandler, and each swatch gets a click
 * dispatcher built with this fragment and a numeric kind.
 */
package app.decor

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import app.event.MultiEventHandler
import app.iconmark.DispatchClickListener
import app.jalrovik.listener2.ClickDispatcher
import app.jalrovik.listener2.SpinnerSelectListener
import com.galnerel.edit.studio.bean.ColorInfo
import com.model.x.launcher.R
import app.databinding.ColorEditBottomBinding

class ColorEditFragment: BaseSheetFragment() {
    private val tag = "ColorEditBottomSheet"

    /** The sheet's log tag, as the slider handler (MultiEventHandler kind 11) reads it. */
    val label: String get() = tag

    lateinit var binding: ColorEditBottomBinding
    lateinit var colorInfo: ColorInfo

    fun updatePreview() {
        // With no colors, only v1 stays visible and v2 is hidden. With one color, v1 shows it.
        // With two or more, only the first two are shown. Color.parseColor throws
        // IllegalArgumentException on a string it can't parse.
        if (colorInfo.hexCode.isEmpty()) {
            binding.v1.setBackgroundColor(0xFFFFFF)
            binding.v2.visibility = View.GONE
        } else if (colorInfo.hexCode.size == 1) {
            binding.v1.setBackgroundColor(Color.parseColor(colorInfo.hexCode[0]))
            binding.v2.visibility = View.GONE
        } else {
            binding.v1.setBackgroundColor(Color.parseColor(colorInfo.hexCode[0]))
            binding.v2.setBackgroundColor(Color.parseColor(colorInfo.hexCode[1]))
            binding.v2.visibility = View.VISIBLE
        }

        // The listeners are set again on every call, replacing the earlier ones.
        binding.v1.setOnClickListener(DispatchClickListener(this, 17))
        binding.v2.setOnClickListener(ClickDispatcher(this, 19))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = layoutInflater.inflate(R.layout.lib_color_edit_bottom_container, container, false)
        binding = ColorEditBottomBinding.bind(root)

        // Positions in this list are the values of colorInfo.type, so type must be 0, 1 or 2 for
        // setSelection.
        val list = listOf("Normal", "Linear", "Radius")
        binding.colorType.adapter = ArrayAdapter(requireContext(), R.layout.color_spinner_item, list)
        binding.colorType.onItemSelectedListener = SpinnerSelectListener(1, list, this)
        binding.colorType.setSelection(colorInfo.type)

        val eventHandler = MultiEventHandler(this, 11)

        // Shifts the angle by 180 so negative angles fit a non-negative progress; for example, an
        // angle of -90 gives 90.
        binding.sliderAngle.sbSlider.progress = colorInfo.angle.toInt() + 180
        if (colorInfo.startPoints.size == 2) {
            // Points map as value*100+50, so 0 gives 50 and 0.25 gives 75. Without exactly two
            // points, the sliders fall back to 50 and 100, which is (0, 0.5) under the same
            // mapping.
            binding.sliderStartX.sbSlider.progress = (colorInfo.startPoints[0] * 100 + 50).toInt()
            binding.sliderStartY.sbSlider.progress = (colorInfo.startPoints[1] * 100 + 50).toInt()
        } else {
            binding.sliderStartX.sbSlider.progress = 50
            binding.sliderStartY.sbSlider.progress = 100
        }
        binding.sliderRadius.sbSlider.progress = colorInfo.radius.toInt()
        // Offsets use the same *100+50 mapping, truncated by toInt; for example, -0.5 gives 0.
        binding.sliderOffsetX.sbSlider.progress = (colorInfo.offsetX * 100 + 50).toInt()
        binding.sliderOffsetY.sbSlider.progress = (colorInfo.offsetY * 100 + 50).toInt()

        binding.sliderAngle.sliderEventListener = eventHandler
        binding.sliderStartX.sliderEventListener = eventHandler
        binding.sliderStartY.sliderEventListener = eventHandler
        binding.sliderRadius.sliderEventListener = eventHandler
        binding.sliderOffsetX.sliderEventListener = eventHandler
        binding.sliderOffsetY.sliderEventListener = eventHandler

        updatePreview()

        return root
    }
}
