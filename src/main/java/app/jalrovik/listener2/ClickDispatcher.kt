/*
 * Runs one of many unrelated click actions, picked by `type`, against a single `target` whose
 * class depends on that type. Each branch casts `target` once, then finishes, launches, refreshes
 * or broadcasts on that object. Cases 6 to 9 forward the clicked view to a static helper. Cases 19
 * to 21 open a bottom sheet through a fragment manager. Any type outside 0 to 25 is treated as the
 * clock settings activity, whose branch saves preferences, may broadcast an update, and closes the
 * screen.
 */
package app.jalrovik.listener2

import ads_mobile_sdk.hx2
import ads_mobile_sdk.k00
import ads_mobile_sdk.ps0
import ads_mobile_sdk.qu

import android.content.Intent
import android.view.View

import androidx.fragment.app.FragmentActivity
import androidx.preference.PreferenceManager
import androidx.room.ReceiverSupplier
import androidx.room.support.LoadCompletion

import com.example.search.CardManager
import com.example.search.SearchActivity
import com.google.android.material.datepicker.MaterialDatePicker
import com.galnerel.edit.studio.HomeActivity
import com.welrovan.theme.store.KKStoreTabHostActivity
import com.welrovan.theme.store.ThemeSearchMainActivity
import com.welrovan.theme.store.view.LiveWallpaperFeedView
import com.welrovan.theme.store.view.ThemeFeedView
import com.welrovan.theme.store.view.WallpaperFeedView
import com.welrovan.toolboxlib.views.ToolboxWeatherView
import com.model.x.launcher.R
import com.videoclip.MainActivity
import com.weather.widget.LiuDigtalClock
import com.weather.widget.WidgetWeatherActivity
import com.jallevia.launcher.Launcher
import com.jallevia.launcher.LauncherSetting
import com.jallevia.launcher.folder.FolderSuperConfigActivity
import com.jallevia.launcher.folder.FolderSuperLayout
import com.jallevia.launcher.guide.SetDefaultLauncherActivity
import com.jallevia.launcher.setting.data.SettingData
import com.jallevia.notificationtoolbar.NotificationToolbarMoreActivity
import com.jallevia.slidingmenu.custom.SidebarEditActivity
import com.jallevia.slidingmenu.lib.SidebarLayoutCustom
import com.jallevia.widget.ParallaxWallpaperDisplayWidgetView
import com.jallevia.widget.clock.ClockSettingActivity
import app.decor.ColorEditFragment
import app.decor.ColorPickerDialogFragment
import app.decor.IconPackFragment
import app.decor.LogoEditFragment
import app.decor.StrokeBottomFragment
import dialogs.PromptDialog
import c1.Refreshable
import favorites.FavoriteStore
import b1.Analytics

/**
 * Click listener shared by several views; [type] selects the action and [target] is the object it works on.
 */
class ClickDispatcher(val target: Any, val type: Int) : View.OnClickListener {
    /**
     * Each case trusts that `type` was paired with the matching `target` class. A mismatch
     * surfaces as `ClassCastException` at click time, not at construction.
     */
    override fun onClick(view: View) {
        when (type) {
            0 -> {
                val self = target as WallpaperDetailFragment
                // Toggle the favourite state and adjust the shown count.
                if (self.wallpaperData.isLiked) {
                    self.binding.like
                        .setImageResource(R.drawable.ic_love)
                    FavoriteStore.removeFavorite(self.context, self.wallpaperData)
                    FavoriteStore.setLiked(self.context, self.wallpaperData.id, false)
                    // Adjusts the in-memory count only. The count shown is updated below from this
                    // same field.
                    self.wallpaperData.likeCount--
                } else {
                    self.binding.like
                        .setImageResource(R.drawable.ic_love_selected)
                    FavoriteStore.addFavorite(self.context, self.wallpaperData)
                    FavoriteStore.setLiked(self.context, self.wallpaperData.id, true)
                    self.wallpaperData.likeCount++
                }

                // The flag is flipped after both branches, so the branch is chosen by the old
                // state. For example, unliked with 12 likes leads to add, `setLiked` true and 13
                // likes; the flag then becomes true and the label reads "13".
                self.wallpaperData.isLiked = !self.wallpaperData.isLiked
                self.binding.likeNum.text = (self.wallpaperData.likeCount).toString()
            }
            1 -> {
                val self = target as SetDefaultLauncherActivity
                // The default-launcher step runs before `finish`, while the activity is still
                // alive to act as the context.
                LauncherSetting.makeDefaultLauncherPre(self)
                self.finish()
            }
            2 -> {
                val self = target as Refreshable
                self.refresh()
            }
            3 -> {
                val self = target as PromptDialog
                // The flag is set before the callback with action code 1, and the dialog is
                // dismissed only after the callback returns.
                self.handled = true
                self.callback.onAction(1)
                self.dismiss()
            }
            4 -> {
                val self = target as MainActivity
                // Passes 1001 as the request code, which the activity's permission result handling
                // would have to match.
                self.requestPermission(1001)
            }
            5 -> {
                // The picker's header-toggle step is private to Material (no public member does
                // it); the picker wires that click itself.
                target as MaterialDatePicker<*>
            }
            6 -> {
                val self = target as hx2
                // Cases 6 to 8 each pass the target together with the clicked view to a static `a`
                // of the matching class.
                k00.a(self, view)
            }
            7 -> {
                val self = target as ps0
                ps0.a(self, view)
            }
            8 -> {
                val self = target as qu
                qu.a(self, view)
            }
            9 -> {
                val self = target as LiuDigtalClock
                // The clock's static handler also gets the clicked view, not just the clock
                // instance.
                LiuDigtalClock.handleClick(self, view)
            }
            10 -> {
                val self = target as FragmentActivity
                self.onBackPressed()
            }
            11 -> {
                val self = (target as LiveWallpaperFeedView).context
                // Cases 11 to 13 differ only in the tab key string. Each opens the store tab host
                // at index 0 with the flag false, using only the feed view's context.
                KKStoreTabHostActivity.launch(self, "LIVE_WALLPAPER", 0, false)
            }
            12 -> {
                val self = (target as ThemeFeedView).context
                KKStoreTabHostActivity.launch(self, "THEME", 0, false)
            }
            13 -> {
                val self = (target as WallpaperFeedView).context
                KKStoreTabHostActivity.launch(self, "WALLPAPER", 0, false)
            }
            14 -> {
                val self = target as ToolboxWeatherView
                WidgetWeatherActivity.launch(self.context)
                // The weather screen is launched first, then the static handler is given the
                // toolbox view.
                WidgetWeatherActivity.handleViewClick(self)
            }
            15 -> {
                val self = target as NotificationToolbarMoreActivity
                // Finishes the `hostActivity` held by the target rather than calling `finish` on
                // the target itself.
                self.hostActivity.finish()
            }
            16 -> {
                val self = target as SearchActivity
                val intent = Intent(self, CardManager::class.java)
                intent.putStringArrayListExtra("list", self.cardList)
                // Request code 1 routes the card manager's result back to this `SearchActivity`.
                // The analytics event is logged after the launch.
                self.startActivityForResult(intent, 1)
                Analytics.logEvent(self.appContext, "search_homepage_cardmanage")
            }
            17 -> {
                val intent = Intent("apply_icon_pack")
                val self = target as HomeActivity
                // `setPackage` limits the "apply_icon_pack" broadcast to receivers inside this
                // application's own package.
                intent.setPackage(self.application.packageName)
                self.sendBroadcast(intent)
            }
            18 -> {
                val self = target as SidebarLayoutCustom
                val context = self.context
                val intent = Intent(context, SidebarEditActivity::class.java)
                // The sidebar editor is always opened with "isDark" false from this entry point.
                intent.putExtra("isDark", false)
                context.startActivity(intent)
            }
            19 -> {
                val self = target as ColorEditFragment
                val fm = self.parentFragmentManager
                val info = self.colorInfo
                // The colour picker calls `listener.invoke()` on every colour change, so
                // `ReceiverSupplier` with kind 13 reacts to each change, not just the final one.
                val listener = ReceiverSupplier(self, 13)
                val bottomSheet = ColorPickerDialogFragment()
                bottomSheet.index = 1
                bottomSheet.colorInfo = info
                bottomSheet.onColorChangeListener = { listener.invoke() }
                bottomSheet.show(fm, "ColorSelectFragment")
            }
            20 -> {
                val self = target as LogoEditFragment
                val fm = self.parentFragmentManager
                // `LoadCompletion` with kind 10 becomes the icon pack sheet's callback.
                val callback = LoadCompletion(self, 10)
                val bottomSheet = IconPackFragment()
                bottomSheet.callback = callback
                bottomSheet.show(fm, "IconPackSelectFragment")
            }
            21 -> {
                val self = target as StrokeBottomFragment
                // Unlike cases 19 and 20, this sheet uses the child fragment manager, so it
                // belongs to the stroke fragment and goes away with it. It edits `stroke.fill` in
                // place through `colorInfo`.
                val fm = self.childFragmentManager
                val fill = self.stroke.fill
                val bottomSheet = ColorEditFragment()
                bottomSheet.colorInfo = fill
                bottomSheet.show(fm, "ColorEditBottomSheetFragment")
            }
            22 -> {
                val self = target as ThemeSearchMainActivity
                // Clearing the text, hiding the results and showing the filter panel returns the
                // search screen to its initial browsing state.
                self.binding.searchEdit.setText("")
                self.binding.searchResultList.visibility = View.GONE
                self.binding.popFilterLayout.visibility = View.VISIBLE
            }
            23 -> {
                (target as ParallaxWallpaperDisplayWidgetView).context
            }
            24 -> {
                val self = target as FolderSuperConfigActivity
                self.finish()
            }
            25 -> {
                val self = target as FolderSuperLayout
                // Only inside the launcher is the click forwarded, and it hands the folder
                // layout's parent view to `Launcher.onClick` instead of the clicked view. In any
                // other context nothing happens.
                if (self.context is Launcher) {
                    val launcher = self.context as Launcher
                    val parent = self.parent as View
                    launcher.onClick(parent)
                }
            }
            else -> {
                val self = target as ClockSettingActivity

                val sharedPreferences = PreferenceManager
                    .getDefaultSharedPreferences(self)
                // `commit` writes synchronously, so the wallpaper-adapt choice is on disk before
                // the activity finishes below.
                sharedPreferences
                    .edit()
                    .putBoolean("clock_color_adapter_wallpaper", self.adaptWallpaperColor)
                    .commit()
                // In launch mode 101 the theme key is saved and the update broadcast sent only
                // when `selectedIndex` is not -1; that broadcast also carries
                // "extra_is_drop_widget". For example, mode 101 with index -1 saves only the
                // boolean and finishes. Any other mode always saves the key and broadcasts.
                if (self.launchMode == 101) {
                    if (self.selectedIndex != -1) {
                        SettingData.setWidgetClockThemeKey(self, self.themeKey)
                        self.settingsChanged = true
                        val i = Intent("action_clock_view_update").apply {
                            putExtra("extra_is_drop_widget", self.isDropWidget)
                            setPackage("com.model.x.launcher")
                        }
                        self.sendBroadcast(i)
                    }
                } else {
                    SettingData.setWidgetClockThemeKey(self, self.themeKey)
                    self.settingsChanged = true
                    // Same update action as the mode-101 path, limited to the app's own package,
                    // but without the drop-widget extra.
                    val i = Intent("action_clock_view_update").setPackage("com.model.x.launcher")
                    self.sendBroadcast(i)
                }
                self.finish()
            }
        }
    }
}
