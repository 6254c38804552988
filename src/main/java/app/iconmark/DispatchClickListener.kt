/*
 * Routes clicks from many unrelated screens through one View.OnClickListener. The constructor
 * stores a target object and an integer kind, and onClick casts target to the type that kind
 * expects and runs that screen's action. The pairing of kind and target type is the contract: a
 * mismatched pair fails with a ClassCastException when the click happens, not when the listener is
 * built. Kinds 0 to 22 each have their own branch, and any other value, negative ones included,
 * falls to the else branch, which treats target as a ClockSettingActivity and finishes it. The
 * actions include finishing activities, opening dialogs or bottom sheets, starting activities,
 * sending a package-scoped broadcast and resetting a seekbar.
 */
package app.iconmark

import ads_mobile_sdk.kq1
import ads_mobile_sdk.qu

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ListView

import androidx.appcompat.app.AppCompatActivity

import app.jalrovik.listener2.LiveWallpaperFragment
import app.jalrovik.listener2.SortItemClickListener
import app.jalrovik.listener2.SortOptionAdapter
import app.jalrovik.listener2.ThemeShapeFragment

import app.recommend.RecommendSection
import app.recommend.WallpaperRecommendSheet

import app.iconpack.ItemHolder

import util.ListUtils

import com.example.feedback_client.FeedbackFAQActivity
import com.example.search.SearchActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.galnerel.edit.studio.HomeActivity
import com.galnerel.edit.studio.bean.IconConfig
import com.galnerel.edit.studio.views.SeekbarContainerView
import com.welrovan.theme.store.LiveWallpaperActivity
import com.welrovan.theme.store.ThemeSearchMainActivity
import com.liblauncher.ToolbarActivity
import com.model.x.launcher.R
import com.videoclip.MainActivity
import com.widgetbox.lib.framewidget.AddImageView
import com.widgetbox.lib.framewidget.FrameEditActivity
import com.jallevia.launcher.folder.FolderSuperConfigActivity
import com.jallevia.launcher.guide.SetDefaultLauncherActivity
import com.jallevia.launcher.setting.data.SettingData
import com.jallevia.launcher.setting.pref.AppCompatPreferenceActivity
import com.jallevia.notificationtoolbar.NotificationToolbarMoreActivity
import com.jallevia.widget.clock.ClockSettingActivity
import com.jallevia.widget.flip.FlipWidgetConfigBottomSheet
import com.jallevia.widget.flip.FlipWidgetConfigHolder

import java.util.ArrayList

import app.decor.ShadowBottomFragment

import app.themelist.ThemeOnlineAdapter

import app.loader.TaskExecutor

import app.frameedit.FrameHolder
import app.frameedit.FrameSaveCallback

import app.decor.ColorEditFragment
import app.decor.ColorPickerDialogFragment

/**
 * Shared click listener; [kind] selects which action is run on [target].
 */
class DispatchClickListener(@JvmField val target: Any, @JvmField val kind: Int) : View.OnClickListener {

    /**
     * Target state is read on every click, so selections, text and paths are whatever they hold at
     * tap time, not at construction.
     */
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val controller = target as IconDecorController
                // The recommendation dialog opens only when ListUtils.hasItems reports selected
                // options, and otherwise the click does nothing. Section id 0 marks this caller,
                // while the item-holder branch passes 3.
                if (ListUtils.hasItems(controller.selectedOptions)) {
                    RecommendSection.showDialog((controller.activity as AppCompatActivity).supportFragmentManager, 0, controller.resultListener)
                }
            }
            // Builds a single-choice sort dialog by hand: a ListView backed by SortOptionAdapter
            // sits inside a Material dialog, with the stored sort type passed in as the checked
            // item.
            1 -> {
                val fragment = target as LiveWallpaperFragment
                val builder = MaterialAlertDialogBuilder(fragment.requireContext(), R.style.Lib_M3_Light_Dialog)
                builder.setTitle(R.string.theme_sort)
                // Sort codes are matched by index to the labels in the string array, so row 1
                // shows label 1 and stands for code 1. Both must keep the same order.
                val sortValues = intArrayOf(0, 1, 2)
                val sortItems = fragment.resources.getStringArray(R.array.live_wallpaper_sort_array)
                val checkedItem = LiveWallpaperActivity.getSortType(fragment.requireContext())
                val adapter = SortOptionAdapter(builder, sortValues, checkedItem, sortItems, 0)
                val contextThemeWrapper = fragment.context
                val listView = ListView(contextThemeWrapper)
                listView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                listView.adapter = adapter
                // Zero divider height removes the separators between rows.
                listView.dividerHeight = 0
                // The item listener is attached only after show(), because SortItemClickListener
                // takes the resulting dialog instance.
                val dialog = builder.setView(listView).show()
                listView.setOnItemClickListener(SortItemClickListener(sortValues, fragment, dialog))
            }
            // Back goes through the hosting activity's onBackPressed, so the activity's own back
            // handling decides what happens.
            2 -> {
                (target as ThemeShapeFragment).requireActivity().onBackPressed()
            }
            3 -> {
                (target as SetDefaultLauncherActivity).finish()
            }
            4 -> {
                // Same gate as kind 0, using the holder's selected items, but section id 3 is
                // passed to the dialog.
                val holder = target as ItemHolder
                if (ListUtils.hasItems(holder.selectedItems)) {
                    RecommendSection.showDialog((holder.activity as AppCompatActivity).supportFragmentManager, 3, holder.resultListener)
                }
            }
            5 -> {
                // The section's view is handed to the sheet before show, and the sheet is
                // registered under this tag in the activity's fragment manager.
                val section = target as RecommendSection
                val parent = section.getActivity().supportFragmentManager
                val widget = section.sectionView
                val wallpaperRecommendSheet = WallpaperRecommendSheet()
                wallpaperRecommendSheet.sectionView = widget
                wallpaperRecommendSheet.show(parent, "WallpaperRecommendBottomSheetFragment")
            }
            6 -> {
                (target as MainActivity).launchRequest(1002)
            }
            7 -> {
                val holder = target as FlipWidgetConfigHolder
                val sheet = holder.sheet
                // The sheet's current config is read and written back through updateConfig before
                // closeSheet, so the update runs ahead of the close.
                FlipWidgetConfigBottomSheet.updateConfig(sheet, FlipWidgetConfigBottomSheet.getConfig(sheet))
                FlipWidgetConfigBottomSheet.closeSheet(sheet)
            }
            8 -> {
                kq1.a(target as kq1, view)
            }
            9 -> {
                qu.b(target as qu, view)
            }
            10 -> {
                (target as AppCompatPreferenceActivity).finish()
            }
            11 -> {
                // The five tab values are joined in a fixed order, each followed by a semicolon:
                // values A, B, C, D and E become "A;B;C;D;E;". A missing map entry appends the
                // text null, since StringBuffer.append of a null String writes "null".
                val activity = target as NotificationToolbarMoreActivity
                val sb: StringBuffer = StringBuffer().append(activity.tabMap.get("TAB_ALL_APPS") as String?).append(";")
                .append(activity.tabMap.get("TAB_WIFI") as String?).append(";")
                .append(activity.tabMap.get("TAB_DATA") as String?).append(";")
                .append(activity.tabMap.get("TAB_BATTERY") as String?).append(";")
                .append(activity.tabMap.get("TAB_BOOST") as String?).append(";")
                // The joined string is stored through SettingData before the host activity
                // finishes.
                SettingData.setNotificationToolbarMore(activity.hostActivity, sb.toString())
                SettingData.getCommonEnableNotificationToolbar(activity.hostActivity)
                activity.hostActivity.finish()
            }
            12 -> {
                // Saving starts only when the frame holder has a save path, and with a null path
                // the click is ignored.
                val activity = target as FrameEditActivity
                val savePath = activity.frameHolder.savePath
                if (savePath != null) {
                    // The loading overlay is shown before the background task is queued, so it is
                    // visible while the save runs.
                    activity.binding.loadingLayout.visibility = View.VISIBLE
                    activity.binding.loadingText.text = "Saving"
                    val holder = activity.frameHolder
                    val callback = FrameSaveCallback(activity, savePath, 0)
                    // Every AddImageView in the frame is collected and has its editing flag
                    // cleared before the task starts. The task receives that list, the rl_bg
                    // background view and the callback holding the save path.
                    val items = ArrayList<AddImageView>()
                    items.apply { FrameHolder.collectImageViews(this, holder) }
                    for (i in 0 until items.size) items[i].editing = false
                    val background = holder.findViewById<View>(R.id.rl_bg)
                    TaskExecutor.execute(androidx.work.impl.ListOrFrameTask(holder, background, callback, items, 5))
                }
            }
            13 -> {
                (target as ToolbarActivity).navigationOnClick()
            }
            14 -> {
                // The feedback MainActivity serves as the Context that starts the FAQ screen.
                val context: Context = target as com.example.feedback_client.MainActivity
                context.startActivity(Intent(context, FeedbackFAQActivity::class.java))
            }
            15 -> {
                val activity = target as SearchActivity
                // Clearing the query returns the screen to its idle layout, with history and hot
                // lists shown and results hidden.
                activity.binding.searchInput.setText("")
                activity.binding.historyView.visibility = View.VISIBLE
                activity.binding.hotView.visibility = View.VISIBLE
                activity.binding.resultView.visibility = View.GONE
            }
            16 -> {
                // Only the config's title, not the IconConfig object, travels in the extra named
                // config.
                val config = IconConfig("")
                val context: Context = target as HomeActivity
                val intent = Intent(context, com.galnerel.edit.studio.MainActivity::class.java)
                intent.putExtra("config", config.title)
                context.startActivity(intent)
            }
            17 -> {
                // Opens a color picker on the fragment's current color info at index 0, with a
                // FirstColorChangeListener built with code 12 set as its change listener.
                val fragment = target as ColorEditFragment
                val parentFragmentManager = fragment.parentFragmentManager
                val info = fragment.colorInfo
                val listener = androidx.activity.FirstColorChangeListener(fragment, 12)
                val picker = ColorPickerDialogFragment()
                picker.index = 0
                picker.colorInfo = info
                picker.onColorChangeListener = listener
                // The parent fragment manager makes the picker a sibling of this fragment rather
                // than its child.
                picker.show(parentFragmentManager, "ColorSelectFragment")
            }
            18 -> {
                // The child fragment manager makes the color editor belong to the shadow fragment,
                // so it is torn down along with it.
                val shadowFragment = target as ShadowBottomFragment
                val childFragmentManager = shadowFragment.childFragmentManager
                val color = shadowFragment.shadow.color
                val colorEditFragment = ColorEditFragment()
                colorEditFragment.colorInfo = color
                colorEditFragment.show(childFragmentManager, "ColorEditBottomSheetFragment")
            }
            19 -> {
                val adapter = target as ThemeOnlineAdapter
                // setPackage limits the broadcast to the app's own package, so only receivers
                // there get goto_categories_action.
                val intent = Intent()
                intent.action = "goto_categories_action"
                intent.setPackage(adapter.activity.packageName)
                adapter.activity.sendBroadcast(intent)
            }
            20 -> {
                // Works as clear-or-close. With text present it empties the field, hides the clear
                // button and shows the filter layout, and with empty text it finishes the
                // activity. After typing "sky", the first tap clears the field and a second tap
                // closes the screen.
                val activity = target as ThemeSearchMainActivity
                val text = activity.binding.searchEdit.text
                if (text.length > 0) {
                    activity.binding.searchEdit.setText("")
                    activity.binding.searchClear.visibility = View.GONE
                    activity.binding.popFilterLayout.visibility = View.VISIBLE
                } else {
                    activity.finish()
                }
            }
            21 -> {
                // Reset the seekbar to the default for its type, then to the view's own default if set
                val seekbarView = target as SeekbarContainerView
                val seekbarConfig = seekbarView.seekbarType
                // The type string is switched on by hashCode, and each branch then compares the
                // exact string because different strings can share a hash. A type with no branch
                // keeps its current progress at this step.
                val value = seekbarConfig.hashCode()
                val binding = seekbarView.binding
                when (value) {
                    1381039771 -> {
                        if (seekbarConfig == "position_1") {
                            binding.seekbar.progress = 50
                        }
                    }
                    1381039772 -> {
                        if (seekbarConfig == "position_2") {
                            binding.seekbar.progress = 50
                        }
                    }
                    92960979 -> {
                        if (seekbarConfig == "angle") {
                            binding.seekbar.progress = 180
                        }
                    }
                    113126854 -> {
                        if (seekbarConfig == "width") {
                            binding.seekbar.progress = 18
                        }
                    }
                    -1267206133 -> {
                        if (seekbarConfig == "opacity") {
                            binding.seekbar.progress = 255
                        }
                    }
                    109250890 -> {
                        if (seekbarConfig == "scale") {
                            binding.seekbar.progress = 100
                        }
                    }
                    -1068263542 -> {
                        if (seekbarConfig == "move_x") {
                            binding.seekbar.progress = 50
                        }
                    }
                    -1068263541 -> {
                        if (seekbarConfig == "move_y") {
                            binding.seekbar.progress = 50
                        }
                    }
                    -1112434481 -> {
                        if (seekbarConfig == "vertical_dist") {
                            binding.seekbar.progress = 2
                        }
                    }
                    2052883914 -> {
                        if (seekbarConfig == "horizon_dist") {
                            binding.seekbar.progress = 0
                        }
                    }
                    -938578798 -> {
                        if (seekbarConfig == "radius") {
                            binding.seekbar.progress = 50
                        }
                    }
                }
                // A defaultProgress of -1 means none was set. Any other value overrides the
                // per-type default: type angle with defaultProgress 90 ends at 90, not 180.
                val defaultProgress = seekbarView.defaultProgress
                if (defaultProgress != -1) binding.seekbar.progress = defaultProgress
            }
            22 -> {
                // Delegates to the activity's static applyConfig, passing the activity itself.
                FolderSuperConfigActivity.applyConfig((target as FolderSuperConfigActivity))
            }
            else -> {
                (target as ClockSettingActivity).finish()
            }
        }
    }
}
