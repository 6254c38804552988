/*
 * Bottom sheet that edits a Shadow object in place. Switches set enabled and inStroke, sliders set
 * the offsets, opacity and radius, and two buttons open the fill color or go back. The caller must
 * assign shadow, and showStrokeOptions if wanted, before the view is created, because onCreateView
 * reads them at once. Changes are written only to the shadow object; this class saves nothing.
 */
package app.decor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.iconmark.DispatchClickListener
import com.galnerel.edit.studio.bean.Shadow
import s4.LibShadowBottomContainerBinding

class ShadowBottomFragment : BaseSheetFragment() {
    /**
     * Must be set before onCreateView, or reading it throws UninitializedPropertyAccessException.
     */
    lateinit var shadow: Shadow
    lateinit var binding: LibShadowBottomContainerBinding
    /**
     * When false, the in-stroke row is hidden and its switch never gets a listener.
     */
    var showStrokeOptions = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LibShadowBottomContainerBinding.inflate(inflater, container, false)

        binding.enableSwitch.isChecked = shadow.enabled
        binding.enableSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            shadow.enabled = isChecked
        }
        if (showStrokeOptions) {
            binding.inStrokeLayout.visibility = View.VISIBLE
            binding.inStrokeSwitch.isChecked = shadow.inStroke
            binding.inStrokeSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
                shadow.inStroke = isChecked
            }
        } else {
            binding.inStrokeLayout.visibility = View.GONE
        }
        // DispatchClickListener with code 18 handles the fill color tap.
        binding.fillColorView.setOnClickListener(DispatchClickListener(this, 18))
        binding.backButton.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        // Offsets are shown as offset * 100 + 16 on the progress bar
        val onChange: (Int, String) -> Unit = { progress, type ->
            when (type) {
                "offsetX" -> shadow.offsetX = (progress - 16) / 100f
                "offsetY" -> shadow.offsetY = (progress - 16) / 100f
                "opacity" -> shadow.opacity = progress.toFloat()
                "radius" -> shadow.radius = progress.toFloat()
            }
        }

        // Example: offsetX 0.5 shows as 66, and moving the bar to 66 gives (66 - 16) / 100f = 0.5
        // again. toInt drops finer steps, so 0.055 shows as 21 and comes back as 0.05.
        binding.offsetXSlider.sliderLayout.progressBar.progress = (shadow.offsetX * 100 + 16).toInt()
        binding.offsetYSlider.sliderLayout.progressBar.progress = (shadow.offsetY * 100 + 16).toInt()
        // Opacity and radius map one to one, and toInt cuts off any fraction.
        binding.opacitySlider.sliderLayout.progressBar.progress = shadow.opacity.toInt()
        binding.radiusSlider.sliderLayout.progressBar.progress = shadow.radius.toInt()
        // One lambda serves all four sliders and picks the field by the type string it receives.
        binding.radiusSlider.onProgressChange = onChange
        binding.offsetXSlider.onProgressChange = onChange
        binding.offsetYSlider.onProgressChange = onChange
        binding.opacitySlider.onProgressChange = onChange
        return binding.root
    }
}
