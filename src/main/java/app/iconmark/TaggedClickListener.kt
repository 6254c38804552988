/*
 * Handles taps on list items for several screens. The listener holds a host, an item position, an
 * extra object and a kind, and onClick casts host and extra to the types that kind expects. Kind 0
 * toggles an icon decoration choice, 1 applies or downloads an icon pack, 2 switches the frame in
 * the frame editor, and 3 opens or downloads a live wallpaper preview. Any other kind forwards the
 * click to the Launcher from a folder layout. Mismatched host, extra or kind fail with a
 * ClassCastException at click time.
 */
package app.iconmark

import android.content.Context
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView

import com.android.customization.model.decorator.IconDecOption
import com.android.customization.model.iconpack.IconPackOption
import com.bumptech.glide.Glide
import com.welrovan.theme.store.WallpaperSetActivity
import com.lib.request.Request
import com.widgetbox.lib.framewidget.FrameEditActivity
import com.widgetbox.lib.framewidget.FrameWidgetBean
import com.jallevia.launcher.Launcher
import com.jallevia.launcher.folder.FolderSuperLayout

import java.io.File

import app.dialog.DownloadDialog
import app.frameedit.FrameAdapter
import app.preview.PreviewHelper
import app.resource.ThemeOption
import app.storage.IconPackUtils
import app.themelist.WallpaperDownloadCallback
import app.themelist.WallpaperLoadListener
import app.themepack.IconPackDownloadCallback
import app.themepack.ThemeFragment
import app.wpadapter.WallpaperDetailHolder
import app.wpadapter.WallpaperHeaderHolder
import app.wpadapter.WpHeaderPreviewAdapterViewHolder
import app.wpdata.LiveWallpaperItem

/**
 * Shared click listener for list items; [kind] selects the action, [position] is the item position.
 */
class TaggedClickListener(@JvmField val host: Any, @JvmField val position: Int,
                          @JvmField val extra: Any, @JvmField val kind: Int) : View.OnClickListener {

    /**
     * Reorders (adapter, option, position, type) into the primary order (host, position, extra,
     * kind).
     */
    constructor(parent: RecyclerView.Adapter<*>, data: ThemeOption,
                position: Int, type: Int) : this(parent, position, data, type)

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val adapter = host as IconDecorAdapter
                val controller = adapter.controller
                // The previous index is captured before the selection changes, so both the old and
                // the new rows get redrawn afterwards. With nothing selected it is -1.
                val previousIndex = controller.selectedOption?.run { controller.options.indexOf(this) } ?: -1
                val selectedData = controller.selectedOption
                val selectedOptions = controller.selectedOptions
                val data = extra as IconDecOption

                // Reference comparison: tapping the option already selected deselects it, and any
                // other option replaces the selection with a one-element list. Deselecting
                // refreshes the preview with the emptied list and a SelectionCallback of kind 2.
                if (selectedData !== data) {
                    controller.selectedOption = data
                    selectedOptions.clear()
                    selectedOptions.add(data)
                    IconDecorController.onSelectionChanged(controller)
                } else {
                    controller.selectedOption = null
                    selectedOptions.clear()
                    val callback = SelectionCallback(controller, 2)
                    controller.previewUpdater.update(selectedOptions, callback)
                }

                adapter.notifyItemChanged(previousIndex)
                adapter.notifyItemChanged(position)
            }
            1 -> {
                val fragment = host as ThemeFragment

                val data = view.tag as IconPackOption
                // The pack name comes from the view's tag, while the option applied comes from
                // extra. These four names are applied directly. Any other pack is applied directly
                // only if its name is among the local packs, and otherwise it is downloaded first.
                val isBuiltIn = data.name == "Default"
                        || data.name == "Cube 3d"
                        || data.name == "Cube 3d 2"
                        || data.name == "Default furry"
                val option = extra as IconPackOption

                if (!isBuiltIn) {
                    if (IconPackUtils.contains(fragment.iconPackData.localPacks, data.name)) {
                        fragment.applyIconPack(option, position)
                    } else {
                        val context: Context = fragment.context
                        // The target path is the pack directory, the separator and the pack name,
                        // so directory d and name N give d/N.
                        val packFile = File(IconPackUtils.getIconPackDir(context)
                                + File.separator + data.name)
                        val loadingDialog = DownloadDialog()
                        loadingDialog.show((context as AppCompatActivity)
                                .supportFragmentManager, "download_dialog")

                        // The download dialog is shown before the request starts. The callback
                        // receives the dialog, the option and the position that the direct path
                        // passes to applyIconPack.
                        Request.download(fragment.context,
                                data.download_url, packFile,
                                IconPackDownloadCallback(fragment, loadingDialog, option, position))
                    }
                } else {
                    fragment.applyIconPack(option, position)
                }
            }
            2 -> {
                val activity = host as FrameEditActivity
                val frameHolder = activity.frameHolder
                val item = activity.frameItems[position]

                // A FrameWidgetBean item becomes the holder's frame bean, and any other item
                // clears it and sets frameStyle 17.
                if (item is FrameWidgetBean) {
                    frameHolder.frameBean = item
                } else {
                    frameHolder.frameBean = null
                    frameHolder.frameStyle = 17
                }

                // selectedBean is null for non-bean items, matching the holder. The adapter is
                // refreshed last so every row reflects the new choice.
                activity.selectedBean = activity.frameItems[position] as? FrameWidgetBean
                activity.widgetConfig.setCopyFiles(activity.copyFiles)
                activity.frameHolder.update("")
                (extra as FrameAdapter).notifyDataSetChanged()
            }
            3 -> {
                val detailHolder = host as WallpaperDetailHolder
                val activity = detailHolder.activity
                // Nothing happens when the holder has no activity or the preview view is null.
                if (activity != null) {
                    val progress = (extra as WallpaperHeaderHolder).binding.progress
                    val wallpaperPath = (activity.wallpaperList[position] as LiveWallpaperItem).url
                    val viewHolder = activity.binding.previewList
                            .findViewHolderForAdapterPosition(position)
                    val previewAdapterViewHolder = viewHolder as WpHeaderPreviewAdapterViewHolder

                    previewAdapterViewHolder.previewView?.let { previewView ->
                        if (previewView.isDownloaded) {
                            WallpaperSetActivity.start(activity, activity.wallpaperList[position] as LiveWallpaperItem)
                        } else {
                            progress.setState(1)
                            previewView.binding.loadingView.visibility = View.VISIBLE

                            PreviewHelper.download(wallpaperPath, WallpaperDownloadCallback(activity, progress, previewView))

                            // Int.MIN_VALUE for width and height is Glide's Target.SIZE_ORIGINAL,
                            // which loads the image at full size. The current drawable serves as
                            // placeholder, so the preview does not blank while loading.
                            Glide.with(activity)
                                    .load(wallpaperPath)
                                    .override(Int.MIN_VALUE, Int.MIN_VALUE)
                                    .listener(WallpaperLoadListener(previewAdapterViewHolder, progress, activity, position))
                                    .placeholder(previewView.binding.imageView.drawable).into(previewView.binding.imageView)
                        }
                    }
                }
            }
            else -> {
                val folderSuperLayout = host as FolderSuperLayout
                // Acts only when the layout sits in a Launcher. If the swiper is open or the item
                // is not the last row, the tapped view is forwarded. A tap on the last row with
                // the swiper closed is forwarded as a click on the layout's parent.
                if (folderSuperLayout.context is Launcher) {
                    val launcher: Launcher = folderSuperLayout.context as Launcher
                    if (folderSuperLayout.swiperOpen || position != (extra as FolderSuperLayout.SuperFolderRvAdapter).itemCount - 1) {
                        launcher.onClick(view)
                        return
                    }
                    launcher.onClick(folderSuperLayout.parent as View)
                }
            }
        }
    }
}
