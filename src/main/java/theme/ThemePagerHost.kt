package theme

import androidx.viewpager2.widget.ViewPager2

/** A screen whose binding holds a pager of theme pages. */
interface ThemePagerHost {
    val binding: PagerBinding

    /** The views of such a screen. */
    interface PagerBinding {
        val viewPager: ViewPager2
    }
}
