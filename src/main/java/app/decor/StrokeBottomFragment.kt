/*
 * Bottom sheet that edits a Stroke in place. SwitchCheckListener with code 5 handles the enable
 * switch, ClickDispatcher with code 21 handles the color view, and two sliders set width and fill
 * opacity. stroke must be assigned before the view is created, because onCreateView reads it at
 * once.
 */
package app.decor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.jalrovik.listener2.ClickDispatcher
import app.jalrovik.listener2.SwitchCheckListener
import com.galnerel.edit.studio.bean.Stroke
import s4.LibStrokeBottomContainerBinding

class StrokeBottomFragment : BaseSheetFragment() {
    lateinit var stroke: Stroke
    lateinit var binding: LibStrokeBottomContainerBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LibStrokeBottomContainerBinding.inflate(inflater, container, false)
        binding.enableSwitch.isChecked = stroke.enabled
        binding.enableSwitch.setOnCheckedChangeListener(SwitchCheckListener(this, 5))

        binding.fillColorView.setOnClickListener(ClickDispatcher(this, 21))
        binding.backButton.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        // Example: width 0.25 shows as 25 and comes back as 25 / 100f = 0.25. toInt cuts widths
        // finer than 0.01.
        binding.widthSlider.sliderLayout.progressBar.progress = (stroke.width * 100).toInt()
        // Opacity lives on stroke.fill, not on the stroke itself, and maps one to one.
        binding.opacitySlider.sliderLayout.progressBar.progress = stroke.fill.opacity.toInt()

        // Width is shown as width * 100 on the progress bar
        val onChange: (Int, String) -> Unit = { progress, type ->
            when (type) {
                "width" -> stroke.width = progress / 100f
                "opacity" -> stroke.fill.opacity = progress.toFloat()
            }
        }

        binding.widthSlider.onProgressChange = onChange
        binding.opacitySlider.onProgressChange = onChange
        return binding.root
    }
}
