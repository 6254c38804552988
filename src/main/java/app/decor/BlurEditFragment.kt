/*
 * Bottom sheet that edits a Blur. It copies the blur's state into a switch and four seek bars,
 * then passes their changes to shared handlers. Nothing is written back to the blur here.
 */
package app.decor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.event.MultiEventHandler
import app.jalrovik.listener2.SwitchCheckListener
import com.galnerel.edit.studio.bean.Blur
import databinding.BlurEditBinding

class BlurEditFragment : BaseSheetFragment() {
	/**
	 * Must be assigned before the view is created, because onCreateView reads it at once.
	 */
	lateinit var blur: Blur
	lateinit var binding: BlurEditBinding

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		binding = BlurEditBinding.inflate(inflater, container, false)

		binding.blurSwitch.isChecked = blur.enabled
		// The checked state is set before the listener is attached, so that first assignment does
		// not fire it.
		binding.blurSwitch.setOnCheckedChangeListener(SwitchCheckListener(this, 3))

		val handler = MultiEventHandler(this, 12)

		// Đặt giá trị ban đầu cho SeekLayout
		binding.logoRotate.seekLayout.progressBar.progress = (blur.angle + 180).toInt()
		// Offsets are added to 50 without scaling, so an offsetX of -10 gives progress 40.
		// Rotation is shifted by 180, so an angle of 0 shows as 180.
		binding.logoHorizontal.seekLayout.progressBar.progress = (50 + blur.offsetX).toInt()
		binding.logoVertical.seekLayout.progressBar.progress = (50 + blur.offsetY).toInt()
		// Size is treated as a fraction and scaled by 100, so 0.75 becomes progress 75.
		binding.logoSize.seekLayout.progressBar.progress = (blur.size * 100).toInt()

		// Đăng ký sự kiện xử lý
		binding.logoSize.listener = handler
		binding.logoRotate.listener = handler
		binding.logoHorizontal.listener = handler
		binding.logoVertical.listener = handler

		return binding.root
	}
}
