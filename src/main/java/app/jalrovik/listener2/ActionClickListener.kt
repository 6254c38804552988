/*
 * Routes clicks from store, toolbox, widget and decoration views to the matching action, chosen by
 * the integer `type` given at construction. `target` and `argument` are stored as `Any` and cast
 * in each branch to the types that case expects, so a listener built with a mismatched pair throws
 * `ClassCastException` only when clicked. The wallpaper and online-theme cases first ask the
 * application to show its rate dialog and stop if it did. Two toolbox cases return a chosen item
 * to the calling activity, and the fallback case saves a frame widget.
 */
package app.jalrovik.listener2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView

import com.welrovan.theme.store.ThemeDownloadActivity
import com.welrovan.theme.store.view.WallpaperFeedView
import com.welrovan.toolboxlib.views.ToolboxThemeView
import com.welrovan.toolboxlib.views.ToolboxWallpaperView
import com.jallevia.launcher.LauncherApplication
import com.jallevia.launcher.widget.NewComposeWidgetView
import com.jallevia.widget.flip.FlipMenuAdapter
import com.jallevia.widget.flip.FlipMenuHolder
import com.jallevia.widget.flip.FlipWidgetConfigBottomSheet
import app.decor.DecorationAdapter
import app.decor.DecorationListAdapter
import app.decor.DecorationViewHolder
import app.decor.OptionsItem
import launcher.widget.FrameWidgetView
import helpers.ThemeScreens
import helpers.StoreHelper
import navigation.WallpaperNavigator
import beans.LiveWallpaperItem
import beans.ThemeDataBeans as ThemeItem
import app.themelist.RecommendThemeAdapter
import app.themelist.ThemeListener
import app.themelist.ThemeOnlineAdapter
import themelist.WallpaperSearchAdapter
import toolbox.ThemeEntry
import toolbox.WallpaperEntry

/**
 * `type` picks the branch in `onClick`. Values 0 to 10 have their own case, and every other value,
 * negatives included, falls into the frame-widget case.
 */
class ActionClickListener(
    val type: Int, val target: Any, val argument: Any
) : View.OnClickListener {

    /**
     * Builds a type-4 listener that returns `entry` to the activity hosting `target`. The `index`
     * argument is not stored.
     */
    constructor(target: ToolboxThemeView, index: Int, entry: ThemeEntry) : this(4, target, entry)

    override fun onClick(view: View) {
        when (type) {
            0 -> {
                val fragment = target as WallpaperDetailFragment
                // `!!` throws `NullPointerException` when the fragment is not attached, so this
                // case must only fire while the fragment has a context.
                val context = fragment.context!!
                val app = context.applicationContext
                if (app is ThemeListener && fragment.context is Activity) {
                    val activity = fragment.context as Activity
                    // When `showPrimeRateDialog` returns true, the click is consumed by the dialog
                    // and the wallpaper detail is not opened. Otherwise the code falls through to
                    // navigation.
                    if ((app as LauncherApplication).showPrimeRateDialog(activity)) {
                        return
                    }
                }
                WallpaperNavigator.openWallpaperDetail(fragment.context!!, argument as LiveWallpaperItem)
            }
            1 -> {
                val iv = target as ImageView
                val widget = argument as NewComposeWidgetView
                // Hands both the tapped image and its owning widget to the static picker, so the
                // picked photo can be tied to that widget.
                NewComposeWidgetView.pickPhoto(iv, widget)
            }
            2 ->  {
                val pagerAdapter = (target as FlipMenuAdapter).pagerAdapter
                // `layoutPosition` is the holder's position in the current layout, which is the
                // page index handed to the bottom sheet's menu handler.
                val position = (argument as FlipMenuHolder).layoutPosition
                FlipWidgetConfigBottomSheet.onMenuSelected(pagerAdapter, position)
            }
            3 -> {
                val target = target as WallpaperFeedView
                val app = target.context.applicationContext
                // Same rate-dialog gate as case 0, but the context comes from the feed view rather
                // than a fragment.
                if (app is ThemeListener && target.context is Activity) {
                    val activity = target.context as Activity
                    if ((app as LauncherApplication).showPrimeRateDialog(activity)) {
                        return
                    }
                }
                WallpaperNavigator.openWallpaperDetail(
                    target.context, argument as LiveWallpaperItem
                )
            }
            4 -> {
                val target = target as ToolboxThemeView
                target.context
                val resultIntent = Intent()
                // The activity's caller receives the theme's data under "theme_item" with
                // `RESULT_OK`. The activity then finishes, so this works only when the view sits
                // in an activity started for a result.
                resultIntent.putExtra("theme_item", (argument as ThemeEntry).data)
                (target.context as Activity).setResult(Activity.RESULT_OK, resultIntent)
                (target.context as Activity).finish()
            }
            5 -> {
                val resultIntent = Intent()
                // Unlike case 4, the roles are swapped: `target` is the wallpaper entry and
                // `argument` is the view whose activity gets the result under "wallpaper_item".
                resultIntent.putExtra("wallpaper_item", (target as WallpaperEntry).data)
                ((argument as ToolboxWallpaperView).context as Activity)
                    .setResult(Activity.RESULT_OK, resultIntent)
                ((argument as ToolboxWallpaperView).context as Activity)
                    .finish()
            }
            6 -> {
                target as DecorationAdapter
                // Passes the clicked option straight to the adapter's observer lambda. No
                // selection state is changed here.
                target.observer.invoke(argument as OptionsItem)
            }
            7 -> {
                // `bindingAdapterPosition` is `RecyclerView.NO_POSITION` (-1) for a holder no
                // longer bound to an adapter, and that value would be stored and passed on
                // unchanged.
                val position = (argument as DecorationViewHolder).bindingAdapterPosition
                target as DecorationListAdapter
                // The selection is stored before the handler runs, so the handler already sees the
                // new `selectedPosition`.
                target.selectedPosition = position
                target.itemClickHandler.invoke(position)
            }
            8 -> {
                StoreHelper.openThemeDetail(
                    (target as RecommendThemeAdapter).activity, argument as ThemeItem
                )
            }
            9 -> {
                target as ThemeOnlineAdapter

                // This case reads the application from the adapter's activity, so unlike cases 0
                // and 3 it does not require an `Activity` check.
                val app = target.activity.application
                if (app is ThemeListener) {
                    val activity = target.activity
                    if ((app as LauncherApplication).showPrimeRateDialog(activity)) {
                        return
                    }
                }
                val item = argument as ThemeItem
                // Installed themes open a preview directly. Uninstalled ones start the download
                // screen with the item under "theme_data", flagged as a new task.
                if (item.isInstalled) {
                    ThemeScreens.previewTheme(target.activity, item)
                } else {
                    val intent = Intent(target.activity, ThemeDownloadActivity::class.java)
                    intent.putExtra("theme_data", item)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    target.activity.startActivity(intent)
                }
            }
            10 -> {
                target as WallpaperSearchAdapter
                val app = target.activity.applicationContext
                if (app is ThemeListener) {
                    val activity = target.activity
                    if ((app as LauncherApplication).showPrimeRateDialog(activity)) {
                        return
                    }
                }
                // After the same rate-dialog gate, the search result opens the same wallpaper
                // detail screen as cases 0 and 3.
                WallpaperNavigator.openWallpaperDetail(target.activity, argument as LiveWallpaperItem)
            }
            else -> {
                val widget = argument as FrameWidgetView
                val context = target as Context
                // Persists the pairing of the widget's id with its frame id, using `target` as the
                // context.
                StoreHelper.saveFrameWidget(context, widget.widgetId, widget.frameId)
            }
        }
    }
}
