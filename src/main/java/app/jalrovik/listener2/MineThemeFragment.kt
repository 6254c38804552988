/*
 * Hosts a four-tab pager of the user's own themes, wallpapers, live wallpapers and icon packs,
 * with a tab bar bound to the pager. `onCreate` caches the current theme name and registers a
 * receiver for the "mine" and "favorite" data-change actions; `onDestroy` unregisters it.
 * `tabViews` holds one slot per tab, and the lifecycle methods reach into it by index. `onStart`
 * refreshes filled slots, `onResume` pushes a changed theme name to slots 0 and 3, and activity
 * results go to slot 1.
 */
package app.jalrovik.listener2

import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import com.welrovan.theme.ThemeFileUtils
import com.welrovan.theme.store.MineIconPackView
import com.welrovan.theme.store.MineWallpaperView
import com.welrovan.theme.store.TabView
import com.welrovan.theme.store.fragment.MineFragmentRegisterRev
import com.liveeffectlib.wallpaper.MineWallpaperRecyclerView
import com.model.x.launcher.R
import u5.ThemeTabActivityBinding
import helpers.StoreHelper

import java.util.ArrayList

class MineThemeFragment : BaseTabFragment(), theme.ThemePagerHost {
    override lateinit var binding: ThemeTabActivityBinding
    /**
     * Null until `onCreate`. `onDestroy` unregisters it only when set.
     */
    var receiver: MineFragmentRegisterRev? = null
    /**
     * The slot index matches the tab position (0 theme, 1 wallpaper, 2 live, 3 icon pack). Slots
     * start as null and are type-checked before every use.
     */
    val tabViews: ArrayList<Any?> = ArrayList()
    /**
     * Set in `onCreate`. Reading it earlier throws `UninitializedPropertyAccessException`.
     */
    lateinit var themeName: String
    var wallpaperList: MineWallpaperRecyclerView? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both the size check and the type check are needed because slot 1 stays null until its
        // page view is placed there.
        if (tabViews.size > 1 && tabViews[1] is MineWallpaperView) {
            (tabViews[1] as MineWallpaperView).handleActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Cached so that `onResume` can detect when the applied theme changed while the fragment
        // was in the background.
        themeName = ThemeFileUtils.getThemeName(context)
        this.receiver = MineFragmentRegisterRev(this)
        val intentFilter = IntentFilter()
        intentFilter.addAction("action_mine_data_change")
        intentFilter.addAction("action_favorite_data_change")

        try {
            // `RECEIVER_NOT_EXPORTED` accepts only broadcasts from this app. A registration
            // failure is printed and swallowed, so the fragment still starts without live updates.
            ContextCompat.registerReceiver(
                requireContext(),
                this.receiver,
                intentFilter,
                ContextCompat.RECEIVER_NOT_EXPORTED
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.theme_tab_activity, container, false)
        // Tabs 0 and 2 use `MineTabListener` with kinds 0 and 1, while tabs 1 and 3 use
        // `MineTabCallback` with kinds 0 and 1.
        binding.tabBar.addTab(0, getString(R.string.theme), MineTabListener(this, 0))
        binding.tabBar.addTab(1, getString(R.string.wallpaper_title), MineTabCallback(this, 0))
        binding.tabBar.addTab(2, getString(R.string.play_wallpaper_tab_live), MineTabListener(this, 1))
        binding.tabBar.addTab(3, getString(R.string.play_wallpaper_tab_iconpack), MineTabCallback(this, 1))
        binding.extraButton.visibility = View.GONE
        binding.extraPanel.visibility = View.GONE
        // Creates the four slots that the index checks in `onActivityResult`, `onResume` and
        // `onStart` rely on.
        tabViews.add(null)
        tabViews.add(null)
        tabViews.add(null)
        tabViews.add(null)
        // With no arguments, or no "EXTRA_CURRENT_THEME" key, the value is 0.
        val selectPosition = arguments?.getInt("EXTRA_CURRENT_THEME", 0) ?: 0

        // Only 3 (icon packs) is honoured. Any other value, for example 1 or 2, opens tab 0.
        var pos = if (selectPosition == 3) {
            3
        } else {
            0
        }
        binding.tabBar.setViewPager(binding.viewPager)
        binding.viewPager.adapter = PreviewPagerAdapter(this)
        binding.viewPager.addOnPageChangeListener(MinePageChangeListener(this))
        // Runs after the adapter is attached, so the pager already has pages to move to.
        selectTab(pos)
        // The title's ripple, once finished, goes back to the first tab (androidx.work.impl.MultiCallback kind 1).
        (binding.root as ViewGroup).addView(com.example.search.view.RippleView(context).apply {
            addView(android.widget.TextView(context).apply { setText(R.string.mine_title) })
            setOnCompleteListener(androidx.work.impl.MultiCallback(this@MineThemeFragment, 1))
        }, 0)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            receiver?.let {
                // Any failure here, such as when registration failed in `onCreate`, is logged
                // through `StoreHelper` instead of crashing teardown.
                requireContext().unregisterReceiver(it)
            }
        } catch (localException: Throwable) {
            StoreHelper.logError(localException)
        }
    }

    override fun onResume() {
        super.onResume()
        val themeName = ThemeFileUtils.getThemeName(context)
        // Only a changed name is pushed out: slot 0 is re-themed via `updateTheme`, and slot 3
        // just gets the new name stored.
        if (this.themeName != themeName) {
            this.themeName = themeName
            if (tabViews.size > 0 && tabViews[0] != null) {
                (tabViews[0] as TabView).updateTheme(this.themeName)
            }
            if (tabViews.size > 3 && tabViews[3] != null) (tabViews[3] as MineIconPackView).themeName =
                this.themeName
        }
    }

    override fun onStart() {
        super.onStart()
        // The `is TabView` check skips slots that are still null, so only pages already created
        // are refreshed.
        for (view in tabViews) {
            if (view is TabView) {
                view.refresh()
            }
        }
    }

    fun selectTab(position: Int) {
        // Smooth-scrolls the pager first, then marks the same index in the tab bar so both show
        // the same tab.
        binding.viewPager.setCurrentItem(position, true)
        binding.tabBar.selectTab(position)
    }
}
