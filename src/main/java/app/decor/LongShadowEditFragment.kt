/*
 * Bottom sheet that edits a LongShadow in place: a switch shows enabled, and three sliders show
 * angle, opacity and length, all sharing one event handler. shadow must be set before the view is
 * created.
 */
package app.decor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.event.MultiEventHandler
import app.jalrovik.listener2.SwitchCheckListener
import com.galnerel.edit.studio.bean.LongShadow
import app.databinding.LongShadowEditBinding

class LongShadowEditFragment: BaseSheetFragment() {
    lateinit var shadow: LongShadow
    lateinit var binding: LongShadowEditBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LongShadowEditBinding.inflate(inflater, container, false)

        binding.btnSwitch.isChecked = shadow.enabled
        binding.btnSwitch.setOnCheckedChangeListener(SwitchCheckListener(this, 4))

        val eventHandler = MultiEventHandler(this, 13)

        // Shifts the angle by 180 so negative angles fit; for example, -45 gives 135. The length
        // slider reads shadow.radius.
        binding.sliderAngle.sbSlider.progress = (shadow.angle + 180).toInt()
        binding.sliderOpacity.sbSlider.progress = shadow.opacity.toInt()
        binding.sliderLength.sbSlider.progress = shadow.radius.toInt()

        binding.sliderLength.sliderEventListener = eventHandler
        binding.sliderAngle.sliderEventListener = eventHandler
        binding.sliderOpacity.sliderEventListener = eventHandler

        return binding.root
    }

}
