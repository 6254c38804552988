package com.welrovan.theme.store

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.widget.ViewPager2

/** The wallpaper store's tabbed screen. */
class WallpaperTabActivity : AppCompatActivity() {
    lateinit var viewPager: ViewPager2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewPager = ViewPager2(this)
        val root = android.widget.LinearLayout(this)
        root.orientation = android.widget.LinearLayout.VERTICAL
        val search = android.widget.ImageView(this)
        search.id = com.model.x.launcher.R.id.wallpaper_tab_search
        search.setImageResource(com.model.x.launcher.R.drawable.store_search_button)
        search.setOnClickListener(launcher.clicks.ClickHandler(this, 8))
        root.addView(search)
        root.addView(viewPager, android.widget.LinearLayout.LayoutParams(-1, -1))
        setContentView(root)
    }

    /** Shows the page at index. */
    fun showPage(index: Int) {
        viewPager.currentItem = index
    }
}
