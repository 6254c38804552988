package com.welrovan.theme.store

import android.os.Bundle
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout

/** The live wallpaper store: a tab bar over a pager of wallpaper pages. */
class LiveWallpaperActivity : AppCompatActivity() {
    lateinit var binding: Binding

    /** The screen's views. */
    class Binding(val root: LinearLayout, val tabBar: TabLayout, val viewPager: ViewPager2)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = LinearLayout(this)
        root.orientation = LinearLayout.VERTICAL
        val tabBar = TabLayout(this)
        val viewPager = ViewPager2(this)
        root.addView(tabBar)
        root.addView(viewPager, LinearLayout.LayoutParams(-1, 0, 1f))
        binding = Binding(root, tabBar, viewPager)
        setContentView(root)
    }
}
