package com.welrovan.theme.store

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.widget.ViewPager2

/** The theme store's tabbed screen. */
class ThemeTabActivity : AppCompatActivity() {
    lateinit var viewPager: ViewPager2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewPager = ViewPager2(this)
        setContentView(viewPager)
    }

    /** Shows the page at index. */
    fun selectPage(index: Int) {
        viewPager.currentItem = index
    }
}
