/*
 * Bottom sheet that edits a Background's shape. Four seek bars for rotation, size and offsets
 * share one MultiEventHandler. A two-row horizontal grid shows the shapes that ShapeAdapter draws
 * from the shapes list. Each time the view is created, that list is rebuilt from shapeNames before
 * the adapter is attached.
 */
package app.decor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import app.event.MultiEventHandler
import app.jalrovik.model.AdaptiveIconShape
import com.galnerel.edit.studio.bean.Background
import databinding.ShapeEditBinding
import util.toAdaptiveIconShape

class ShapeEditFragment : BaseSheetFragment() {
	/**
	 * Must be set before the view is created, because both onCreateView and ShapeAdapter's click
	 * handler use it.
	 */
	lateinit var background: Background
	lateinit var binding: ShapeEditBinding

	/**
	 * This order becomes the grid order. Names that toAdaptiveIconShape turns into null are left
	 * out.
	 */
	val shapeNames = arrayListOf(
		"circle", "squircle", "ios_roundsq", "teardrop", "hexagon", "amber",
		"stamp", "octagon", "lemon", "hive", "round_pentagon", "round_rectangle",
		"heart", "star", "shape1", "shape2", "shape3", "shape4", "shape5", "shape6",
		"shape7", "shape8", "shape9", "shape10", "shape11", "shape12", "shape13",
		"shape14", "shape15"
	)

	val shapes = ArrayList<AdaptiveIconShape>()
	/**
	 * Created with the fragment and kept across view recreations. It reads shapes live, so it
	 * holds no data of its own.
	 */
	val shapeAdapter = ShapeAdapter(this)

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		binding = ShapeEditBinding.inflate(inflater, container, false)

		val handler = app.event.MultiEventHandler(this, 10)

		// Đặt giá trị ban đầu cho SeekBar
		binding.shapeRotate.seekLayout.progressBar.progress = background.rotation.toInt() + 180
		// Offsets are scaled by 100 around 50, so a dx of -0.3 gives progress 20.
		binding.shapeHorizontal.seekLayout.progressBar.progress = (50 + 100 * background.offset.dx).toInt()
		binding.shapeHorizontal.seekLayout.progressBar.max = 100
		binding.shapeVertical.seekLayout.progressBar.progress = (50 + 100 * background.offset.dy).toInt()
		binding.shapeVertical.seekLayout.progressBar.max = 100
		// Size is a fraction scaled by 100, so 1.0 gives 100.
		binding.shapeSize.seekLayout.progressBar.progress = (100 * background.size).toInt()

		// Đăng ký sự kiện xử lý
		binding.shapeRotate.listener = handler
		binding.shapeSize.listener = handler
		binding.shapeHorizontal.listener = handler
		binding.shapeVertical.listener = handler

		// The fragment and its list can outlive the view, so the list is cleared first to stop a
		// recreated view from adding every shape a second time.
		shapes.clear()
		shapeNames.forEach {
			it.toAdaptiveIconShape()?.let { shape ->
				shapes.add(shape)
			}
		}
		// The list is filled before the adapter is attached, so the first layout counts every
		// shape without any change notification.
		binding.shapeList.adapter = shapeAdapter
		// Two spans in horizontal orientation give two rows that scroll sideways.
		binding.shapeList.layoutManager = GridLayoutManager(context, 2, GridLayoutManager.HORIZONTAL, false)

		return binding.root
	}

}
