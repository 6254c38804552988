package theme

import androidx.viewpager.widget.ViewPager

/** A screen whose binding holds a pager of theme pages. */
interface ThemePagerHost {
    val binding: PagerBinding

    /** The views of such a screen. */
    interface PagerBinding {
        val viewPager: ViewPager
    }
}
