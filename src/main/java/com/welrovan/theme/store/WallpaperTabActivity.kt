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
        setContentView(viewPager)
    }

    /** Shows the page at index. */
    fun showPage(index: Int) {
        viewPager.currentItem = index
    }
}
