/*
 * Creates a bare FrameLayout as its content and adds the detail fragment to it only on a first
 * start.
 */
package com.welrovan.theme.store

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.jalrovik.listener2.WallpaperDetailFragment

/** Hosts a store wallpaper's detail (WallpaperDetailFragment); the "wallpaper_data" extra becomes its argument. */
class WallpaperDetailActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val content = View.generateViewId()
        setContentView(android.widget.FrameLayout(this).apply { id = content })
        // After recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            val fragment = WallpaperDetailFragment()
            fragment.arguments = Bundle().apply { putSerializable("wallpaper_data", intent.getSerializableExtra("wallpaper_data")) }
            // commitNow attaches the fragment before onCreate returns.
            supportFragmentManager.beginTransaction().add(content, fragment).commitNow()
        }
    }
}
