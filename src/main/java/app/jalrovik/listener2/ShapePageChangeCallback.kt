package app.jalrovik.listener2

import androidx.viewpager2.widget.ViewPager2

/** Marks the indicator dot of the page shown (one dot per page, pageCount in all). */
class ShapePageChangeCallback(val pageCount: Int, val fragment: ThemeShapeFragment) :
	ViewPager2.OnPageChangeCallback() {

	override fun onPageSelected(position: Int) {
		val dots = fragment.binding.pageIndicatorLayout
		for (i in 0 until pageCount) {
			dots.getChildAt(i)?.isSelected = i == position
		}
	}
}
