/*
 * Lays out a vertical column of a title ripple, a search icon, a pick-image button and a
 * ViewPager2 filled by a two-page FragmentStateAdapter. showPage lets other code switch pages by
 * index.
 */
package com.welrovan.theme.store

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.event.MultiEventHandler
import app.jalrovik.listener2.LiveWallpaperFragment
import app.jalrovik.listener2.WallpaperStoreFragment
import com.example.search.view.RippleView
import com.model.x.launcher.R

/** The wallpaper store's tabbed screen: its pager holds the wallpaper store and its live wallpapers. */
class WallpaperTabActivity : AppCompatActivity() {
    lateinit var viewPager: ViewPager2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewPager = ViewPager2(this)
        // A fixed id lets the pager's state be saved and restored with the activity.
        viewPager.id = R.id.wallpaper_tab_pager
        // FragmentStateAdapter(this) ties the pages' fragments to this activity's fragment manager
        // and lifecycle.
        viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = 2

            override fun createFragment(position: Int): Fragment =
                if (position == 0) WallpaperStoreFragment() else LiveWallpaperFragment()
        }
        val root = android.widget.LinearLayout(this)
        root.orientation = android.widget.LinearLayout.VERTICAL
        // The title's ripple, once finished, goes back to the first page.
        root.addView(RippleView(this).apply {
            addView(TextView(context).apply { setText(R.string.wallpaper_title) })
            setOnCompleteListener(MultiEventHandler(this@WallpaperTabActivity, 19))
        })
        val search = android.widget.ImageView(this)
        search.id = R.id.wallpaper_tab_search
        search.setImageResource(R.drawable.store_search_button)
        search.setOnClickListener(launcher.clicks.ClickHandler(this, 8))
        root.addView(search)
        // A picture from the gallery, set as wallpaper.
        root.addView(Button(this).apply {
            id = R.id.store_pick_image
            setText(R.string.store_pick_image)
            setOnClickListener { startActivity(Intent(context, SimpleStoreActivity::class.java)) }
        })
        // Added last, so it sits below the header views and takes the height they leave.
        root.addView(viewPager, android.widget.LinearLayout.LayoutParams(-1, -1))
        setContentView(root)
    }

    /** Shows the page at index. */
    fun showPage(index: Int) {
        // ViewPager2 scrolls there smoothly and clamps an out-of-range index to 0..1.
        viewPager.currentItem = index
    }
}
