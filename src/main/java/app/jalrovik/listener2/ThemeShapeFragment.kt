/*
 * Builds the icon-shape settings page of the theme preview. onCreateView takes a ThemeConfig from
 * the hosting ThemePreviewActivity when none was set, builds the ordered shapeItems list, works
 * out selectedIndex, sets up the paged shape grid with one indicator dot per page, and sets the
 * stroke and coverage radio groups from the config. ShapeAdapter, ShapePagerAdapter and the
 * listeners are each handed this fragment, and its internal fields are exposed as their shared
 * state. Coroutines run in a MainScope that onDestroy cancels. Changing the coverage radio writes
 * coverAllApps[0] and starts ThemeShapeLoader on the IO dispatcher.
 */
package app.jalrovik.listener2

import android.graphics.Color
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.RadioGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.iconmark.DispatchClickListener
import app.jalrovik.model.AdaptiveIconShape
import com.welrovan.theme.store.ThemePreviewActivity
import com.model.x.launcher.R
import databinding.ThemePreviewConfigBinding
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import shapes.ShapeKeys
import strings.IdKeys
import themeutil.ThemeScreenUtils
import themeutil.ThemeConfig

class ThemeShapeFragment : Fragment(), CoroutineScope, RadioGroup.OnCheckedChangeListener {
	private val callbacks = ThemeShapeCallbacks(this)

	/**
	 * columns times rows gives 8 shapes per pager page, which the page count in onCreateView
	 * divides by.
	 */
	internal val columns = 2
	internal val rows = 4
	internal var scale = 1.0f

	internal var themeConfig: ThemeConfig? = null
	internal lateinit var binding: ThemePreviewConfigBinding
	private lateinit var adapter: ShapeAdapter

	/**
	 * Position in shapeItems of the selected shape; it keeps its old value when the lookup in
	 * onCreateView finds no match.
	 */
	internal var selectedIndex = 0
	internal var selectedStroke: CompoundButton? = null
	private val scope = MainScope()
	/**
	 * Refilled from ThemePreviewActivity.previewCache on each onCreateView.
	 */
	internal val mPreviewThemes = ArrayList<Any>()
	internal val shapeItems = ArrayList<ShapeItem>()
	private lateinit var mDisplayMetrics: DisplayMetrics
	/**
	 * Backed by a lateinit field set in onCreate, so reading it earlier throws.
	 */
	internal val displayMetrics get() = mDisplayMetrics
	/**
	 * Delegating to scope makes every launch in this fragment run on MainScope and end when
	 * onDestroy cancels it.
	 */
	override val coroutineContext: CoroutineContext
		get() = scope.coroutineContext

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		mDisplayMetrics = resources.displayMetrics
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
	                          savedInstanceState: Bundle?): View {
		// A config set before the view is created is kept; otherwise the host must be a
		// ThemePreviewActivity, or the cast throws.
		if (themeConfig == null) {
			themeConfig = (activity as ThemePreviewActivity).themeUtil
		}
		binding = DataBindingUtil.inflate(inflater, R.layout.theme_preview_config_layout, container, false)
		// Only the top padding changes, set to the status bar height; the other three sides keep
		// their values.
		binding.pager.setPadding(binding.pager.paddingLeft, ThemeScreenUtils.getStatusBarHeight(activity),
			binding.pager.paddingRight, binding.pager.paddingBottom)

		mPreviewThemes.let {
			// Clearing first keeps a recreated view from holding the cache twice.
			it.clear()
			val cache = ThemePreviewActivity.previewCache
			if (cache.size > 0) {
				it.addAll(cache)
			}
		}

		// Maps the scale onto the seek bar by subtracting 80 from the percentage: iconScale 1.0
		// gives 20 and 0.8 gives 0, and toInt truncates any fraction.
		binding.iconSizeSeekBar.progress = (themeConfig!!.iconScale * 100 - 80).toInt()
		val currentShape = themeConfig!!.iconShape
		adapter = ShapeAdapter(this, requireContext())
		binding.adaptiveShapeRecycler.adapter = adapter
		binding.adaptiveShapeRecycler.layoutManager = adapter.layoutManager
		binding.adaptiveShapeRecycler.addItemDecoration(adapter.itemDecoration)
		// An empty string disables every shape control; they are enabled again further down only
		// when a shape is set.
		setControlsEnabled("")
		binding.defaultRadio.isChecked = true

		// themeShapes must be non-null. Theme shapes come first, labelled from 1 upward, with an
		// empty key and the source kept in entry. With no theme shapes, one "Default Shape"
		// placeholder fills index 0, so the built-in shapes start at 1. A recreated view lists them anew.
		shapeItems.clear()
		themeConfig!!.themeShapes!!.let {
			if (!it.isEmpty()) {
				var cur = 0
				it.forEach {
					shapeItems.add(
						ShapeItem(
							IdKeys.concat(++cur, "Theme"),
							it.icon,
							""
						).apply {
							entry = it
						}
					)
				}
			} else {
				shapeItems.add(
					ShapeItem("Default Shape", R.drawable.ic_none, "")
				)
			}
		}
		// The order of these adds fixes the indices stored as selectedShapeIndex. Reordering them
		// changes which shape a saved index selects. Keys are compared with
		// ShapeKeys.toShapeKey.
		shapeItems.add(ShapeItem(getString(R.string.icon_shape_square), R.drawable.ic_adaptive_shape_square, "square"))
		shapeItems.add(ShapeItem(getString(R.string.icon_shape_round), R.drawable.ic_adaptive_shape_circle, "circle"))
		shapeItems.add(ShapeItem(getString(R.string.icon_shape_squircle), R.drawable.ic_adaptive_shape_square_round, "squircle"))
		shapeItems.add(ShapeItem(getString(R.string.icon_shape_rounded_square), R.drawable.ic_adaptive_shape_round_square, "round_square"))
		shapeItems.add(ShapeItem(getString(R.string.icon_shape_teardrop), R.drawable.ic_adaptive_shape_teardrop, "teardrop"))
		shapeItems.add(ShapeItem(getString(R.string.icon_shape_hexagon), R.drawable.ic_adaptive_shape_hexagon, "hexagon"))
		shapeItems.add(ShapeItem(getString(R.string.icon_shape_4), R.drawable.ic_adaptive_shape_4, "shape4"))
		shapeItems.add(ShapeItem(getString(R.string.icon_shape_amber), R.drawable.ic_adaptive_shape_amber, "amber"))
		shapeItems.add(ShapeItem(getString(R.string.icon_shape_stamp), R.drawable.ic_adaptive_shape_stamp, "stamp"))
		shapeItems.add(ShapeItem(getString(R.string.icon_shape_octagon), R.drawable.ic_adaptive_shape_octagon, "octagon"))
		shapeItems.add(ShapeItem(getString(R.string.icon_shape_lemon), R.drawable.ic_adaptive_shape_lemon, "lemon"))
		shapeItems.add(ShapeItem(getString(R.string.icon_shape_hive), R.drawable.ic_adaptive_shape_hive, "hive"))
		shapeItems.add(ShapeItem(getString(R.string.icon_shape_round_pentagon), R.drawable.ic_adaptive_shape_round_pentagon, "round_pentagon"))
		shapeItems.add(ShapeItem(getString(R.string.icon_shape_round_rectangle), R.drawable.ic_adaptive_shape_round_rectangle, "round_rectangle"))
		shapeItems.add(ShapeItem(getString(R.string.icon_shape_heart), R.drawable.ic_adaptive_shape_heart, "heart"))
		shapeItems.add(ShapeItem(getString(R.string.icon_shape_star), R.drawable.ic_adaptive_shape_star, "star"))
		shapeItems.add(ShapeItem(getString(R.string.icon_shape_1), R.drawable.ic_adaptive_shape_1, "shape1"))
		shapeItems.add(ShapeItem(getString(R.string.icon_shape_2), R.drawable.ic_adaptive_shape_2, "shape2"))
		shapeItems.add(ShapeItem(getString(R.string.icon_shape_3), R.drawable.ic_adaptive_shape_3, "shape3"))
		shapeItems.add(ShapeItem(getString(R.string.icon_shape_5), R.drawable.ic_adaptive_shape_5, "shape5"))
		shapeItems.add(ShapeItem(getString(R.string.icon_shape_6), R.drawable.ic_adaptive_shape_6, "shape6"))
		shapeItems.add(ShapeItem(getString(R.string.icon_shape_7), R.drawable.ic_adaptive_shape_7, "shape7"))
		shapeItems.add(ShapeItem(getString(R.string.icon_shape_8), R.drawable.ic_adaptive_shape_8, "shape8"))
		shapeItems.add(ShapeItem(getString(R.string.icon_shape_9), R.drawable.ic_adaptive_shape_9, "shape9"))
		shapeItems.add(ShapeItem(getString(R.string.icon_shape_10), R.drawable.ic_adaptive_shape_10, "shape10"))
		shapeItems.add(ShapeItem(getString(R.string.icon_shape_11), R.drawable.ic_adaptive_shape_11, "shape11"))
		shapeItems.add(ShapeItem(getString(R.string.icon_shape_12), R.drawable.ic_adaptive_shape_12, "shape12"))
		shapeItems.add(ShapeItem(getString(R.string.icon_shape_13), R.drawable.ic_adaptive_shape_13, "shape13"))
		shapeItems.add(ShapeItem(getString(R.string.icon_shape_14), R.drawable.ic_adaptive_shape_14, "shape14"))
		shapeItems.add(ShapeItem(getString(R.string.icon_shape_15), R.drawable.ic_adaptive_shape_15, "shape15"))

		currentShape.let {
			// A stored index above 0 wins, and is also used when no shape is set. Otherwise the
			// shape's key is matched against every item; forEach does not stop, so the last match
			// is kept. For example, with no theme shapes and a key of "circle", index 2 is chosen:
			// placeholder 0, square 1, circle 2.
			if (themeConfig!!.selectedShapeIndex > 0 || it == null || it == AdaptiveIconShape.NONE) {
				selectedIndex = themeConfig!!.selectedShapeIndex.toInt()
			} else {
				val key = ShapeKeys.toShapeKey(it)
				shapeItems.forEach {
					if (it.key == key) {
						selectedIndex = shapeItems.indexOf(it)
					}
				}
			}
		}

		binding.shapePager.adapter = ShapePagerAdapter(this)
		val perPage = rows * columns
		// Pages round up: with no theme shapes there are 1 placeholder and 30 built-ins, so 31
		// items, 31 / 8 is 3 with remainder 7, giving 4 pages and 4 dots.
		var pageCount = shapeItems.size / perPage
		if ((shapeItems.size % perPage) > 0) {
			pageCount++
		}
		repeat(pageCount) {
			ImageView(activity!!).let { dot ->
				binding.pageIndicatorLayout.addView(dot)
				dot.setImageResource(R.drawable.theme_shape_page_indicator_selector)
			}
		}
		// The callback gets the same page count used for the dots.
		binding.shapePager.registerOnPageChangeCallback(
			ShapePageChangeCallback(
				pageCount, this
			)
		)

		// Precedence is auto-fit first, then a color of 0 selects none, the fixed translucent
		// value selects translucent, white selects white, and any other color selects more.
		if (themeConfig!!.strokeAutoFit) {
			binding.mRoundStrokeRadioGroup.check(R.id.stroke_auto_fit)
		} else if (themeConfig!!.strokeColor == 0) {
			binding.mRoundStrokeRadioGroup.check(R.id.none)
		} else if (themeConfig!!.strokeColor == RoundStrokeListener.TRANSLUCENT) {
			binding.mRoundStrokeRadioGroup.check(R.id.translucent)
		} else if (themeConfig!!.strokeColor == Color.WHITE) {
			binding.mRoundStrokeRadioGroup.check(R.id.stroke_white)
		} else {
			binding.mRoundStrokeRadioGroup.check(R.id.stroke_more)
		}

		// A null entry counts as false, so the default radio is checked.
		if (themeConfig!!.coverAllApps[0] ?: false) {
			binding.allAppsRadio.isChecked = true
		} else {
			binding.defaultRadio.isChecked = true
		}
		// Listeners are attached only after the initial checks above, so setting those states does
		// not call onCheckedChanged or start a load.
		binding.packOrDefaulRadioGroup.setOnCheckedChangeListener(this)
		binding.mRoundStrokeRadioGroup.setOnCheckedChangeListener(RoundStrokeListener(this, 0))
		binding.saveShape.setOnClickListener(ClickListener(this, 0))
		binding.dispatchLayout.setOnClickListener(DispatchClickListener(this, 2))
		binding.clearShape.setOnClickListener(ClickListener(this, 1))
		// A null or NONE shape leaves the controls disabled.
		if (currentShape != AdaptiveIconShape.NONE && currentShape != null) {
			setControlsEnabled("hasShape")
		}
		binding.iconSizeSeekBar.setOnSeekBarChangeListener(SeekBarHandler(this, 0))
		binding.strokeMore.setOnClickListener(ColorPickerClickListener(this, 0))

		return binding.root
	}

	override fun onDestroy() {
		super.onDestroy()
		// Cancelling the scope also cancels any shape loading still running.
		scope.cancel()
	}

	/**
	 * binding is lateinit, so this throws if called before onCreateView.
	 */
	fun getBinding() = binding

	/**
	 * Any non-empty string enables all eleven controls, and an empty one disables the same eleven;
	 * the text itself is not read.
	 */
	fun setControlsEnabled(shapeString: String) {
		if (shapeString.isNotEmpty()) {
			binding.mRoundStrokeRadioGroup.isEnabled = true
			binding.mStrokeAutoFit.isEnabled = true
			binding.none.isEnabled = true
			binding.translucent.isEnabled = true
			binding.strokeWhite.isEnabled = true
			binding.strokeMore.isEnabled = true
			binding.packOrDefaulRadioGroup.isEnabled = true
			binding.allAppsRadio.isEnabled = true
			binding.defaultRadio.isEnabled = true
			binding.saveShape.isEnabled = true
			binding.optionsLayout.isEnabled = true
		} else {
			binding.mRoundStrokeRadioGroup.isEnabled = false
			binding.mStrokeAutoFit.isEnabled = false
			binding.none.isEnabled = false
			binding.translucent.isEnabled = false
			binding.strokeWhite.isEnabled = false
			binding.strokeMore.isEnabled = false
			binding.packOrDefaulRadioGroup.isEnabled = false
			binding.allAppsRadio.isEnabled = false
			binding.defaultRadio.isEnabled = false
			binding.saveShape.isEnabled = false
			binding.optionsLayout.isEnabled = false
		}
	}

	fun launchShapeLoading() {
		// ThemeShapeLoader runs on the IO dispatcher inside this fragment's scope, and
		// LoadCompletion is called when the job ends, whether it finishes, fails or is cancelled.
		launch(Dispatchers.IO, block = ThemeShapeLoader(this, null)).invokeOnCompletion(androidx.room.support.LoadCompletion(this, 3))
	}

	override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
		// all_apps_radio sets coverage to true and cover_by_theme sets it to false; any other id
		// leaves it unchanged, but a load starts for every change.
		if (checkedId == R.id.all_apps_radio)
			themeConfig!!.coverAllApps[0] = true
		else if (checkedId == R.id.cover_by_theme)
			themeConfig!!.coverAllApps[0] = false
		launchShapeLoading()
	}
}
