/*
 * Reacts to a tap on a quick-action menu entry for a workspace item. It branches on the numeric
 * action id and works on three things: the item's model record (info), its view on the workspace,
 * and the drag object captured when the menu was opened. Before the branch is chosen, the package
 * name for the app-level actions is derived from info once, and the event argument is cast to a
 * drag object for the branches that pass items to LauncherUtils.removeItem. Branches reach the
 * launcher through workspace.mLauncher to start activities and show dialogs, sheets and popups.
 * Others take item views off their CellLayout, unregister them as time-tick observers and add new
 * shortcut views on other pages. Id 120 replaces workspace.mQuickAction with a second menu, and
 * the undo popup, dialogs and color pickers finish their work later in separate listener objects.
 */
package com.jallevia.launcher

import android.animation.Animator
import android.animation.PropertyValuesHolder
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Matrix
import android.graphics.PorterDuff
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Handler
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.android.colorpicker.ColorPickerPreference
import com.cool.launcher.folder.FenriRaBgBean
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.welrovan.editlib.EditInfoActivity
import com.lib.request.Request
import com.liblauncher.freestyle.FreeStyleSettingActivity
import com.model.x.launcher.R
import com.widgetbox.lib.framewidget.FrameEditActivity
import com.jallevia.launcher.blur.LauncherRootBlurView
import com.jallevia.launcher.dialog.MaterialDialog
import com.jallevia.launcher.folder.FolderSuperConfigActivity
import com.jallevia.launcher.hideapps.App
import com.jallevia.launcher.setting.data.SettingData
import com.jallevia.launcher.theme.ThemeUtil
import com.jallevia.launcher.widget.ComposeWidgetBottomDialogFragment
import com.jallevia.launcher.widget.ComposeWidgetView
import com.jallevia.launcher.widget.NewComposeWidgetView
import com.jallevia.launcher.widget.QuickAction
import com.jallevia.widget.FreeStyleWrapView
import com.jallevia.widget.clock.ClockSettingActivity
import com.jallevia.widget.flip.FlipWidgetView

import fenrira.ExpandAdapter
import fenrira.ExpandBgCallback
import fd.ColorPickerCallbacks
import fd.LauncherChecks
import launcher.widget.ApiLevel
import launcher.widget.FrameWidgetView
import p6.FreeStyleState
import r6.FreeStyleBase

import java.util.ArrayList
import java.util.HashMap

/**
 * The four values stay fixed for one showing of the menu. Inside onActionClick, the parameter
 * named view shadows the view property. A bare view there means the view handed in by QuickAction,
 * and this.view means the item view given here. The branches use both forms. Some pass the
 * constructor's dragObject, while others pass the eventDrag cast from the event.
 */
class WorkspaceQuickActionListener(
    private val workspace: Workspace,
    private val info: ItemInfo,
    private val view: View,
    private val dragObject: DropTarget.DragObject,
) : QuickAction.onActionListener {

    /**
     * An id with no matching branch does nothing. Several branches return early, and some have
     * preconditions that sit outside any try. Ids 108 and 109 need a non-null event, 114 to 117
     * need info to be a ShortcutInfo, and 123 to 125 need this.view to be a FolderIcon. A cast
     * that fails throws out of this method.
     */
    override fun onActionClick(view: View, id: Int, event: Any?) {
        // A null event stays null here. A non-null event of another type throws ClassCastException
        // before any branch runs.
        val eventDrag = event as DropTarget.DragObject?
        var packageName: String? = null
        // Only AppInfo, ShortcutInfo and PendingAddItemInfo yield a package name. For other items,
        // or when a lookup throws, packageName stays null and branches 101, 103 and 106 do
        // nothing.
        try {
            if (info is AppInfo) {
                packageName = info.componentName.packageName
            } else if (info is ShortcutInfo) {
                packageName = info.getPackageName()
            } else if (info is PendingAddItemInfo) {
                packageName = info.componentName.packageName
            }
        } catch (e: Exception) {
        }

        when (id) {
            // app details
            101 -> if (packageName != null) {
                // Opens the system details screen for the package through LauncherUtils.
                LauncherUtils.viewAppDetail(workspace.mLauncher, packageName)
            }
            // remove from the workspace
            102 -> {
                //Add remove hint
                if (info is ShortcutInfo && workspace.mLauncher.isAllAppsShortcutRank(info)) {
                    // Shortcuts for which isAllAppsShortcutRank is true get a confirmation dialog
                    // instead of the undo popup. RemoveConfirmListener carries this listener, the
                    // view, the drag event and the dialog, so the removal can run from the
                    // positive button. The return keeps the popup path below from also running.
                    val dialog = MaterialDialog(workspace.mLauncher)
                    dialog.setTitle(R.string.quick_action_delete_allapp_notice_title)
                    val textView = TextView(workspace.mLauncher)
                    textView.setText(workspace.resources.getString(R.string.quick_action_delete_allapp_notice_message))
                    textView.textSize = 18f
                    textView.setPadding(20, 10, 10, 20)
                    textView.setTextColor(Color.BLACK)
                    dialog.setContentView(textView)
                    dialog.setPositiveButton(R.string.quick_action_delete_allapp_notice_remove,
                        RemoveConfirmListener(this, view, eventDrag, dialog))
                    dialog.setNegativeButton(R.string.cancel, DialogCancelListener(dialog))
                    dialog.show()
                    return
                }
                //Show remove toast
                view.visibility = View.GONE
                // The view is hidden first, so it vanishes while the undo popup is up. doRemove is
                // a one-element array shared by reference between the revoke click listener and
                // the dismiss listener, so a value set by one can be read by the other.
                val doRemove = booleanArrayOf(true)
                // The popup is 80 percent of the display width in pixels. For example, a 1080 px
                // wide display gives (1080 * 0.8).toInt() = 864 px.
                val anchorViewWidth =
                    (workspace.mLauncher.windowManager.defaultDisplay.width * 0.8f).toInt()
                val toastView: View = LayoutInflater.from(workspace.mLauncher)
                    .inflate(R.layout.remove_toast, workspace.mLauncher.mWorkspace, false)
                val revokeView = toastView.findViewById<View>(R.id.tv_revoke) as TextView
                // Below Lollipop the toast background is tinted with the theme color through
                // SRC_ATOP. From Lollipop on, it is left as inflated.
                if (!Utilities.ATLEAST_LOLLIPOP) {
                    val background = toastView.background
                    if (background != null) {
                        background.setColorFilter(ThemeUtil.getColorAttr(workspace.mLauncher),
                            PorterDuff.Mode.SRC_ATOP)
                    }
                }
                // The popup is WRAP_CONTENT in height, and the last argument makes it focusable.
                // It accepts touches and closes on outside touches.
                val toastPopup = PopupWindow(toastView, anchorViewWidth,
                    ViewGroup.LayoutParams.WRAP_CONTENT, true)
                toastPopup.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                toastPopup.setAnimationStyle(R.style.animTranslate)
                toastPopup.isOutsideTouchable = true
                toastPopup.isTouchable = true
                // With Gravity.BOTTOM, the y offset of 220 pixels is measured up from the bottom
                // edge of the window that holds the workspace.
                toastPopup.showAtLocation(workspace.mLauncher.mWorkspace,
                    Gravity.BOTTOM,
                    0,
                    220)
                // The dismiss listener receives the flag, the toast view, the view and the drag
                // event. It runs when the popup is dismissed, including by the timed dismiss
                // below.
                toastPopup.setOnDismissListener(PopupDismissListener(this,
                    doRemove,
                    toastView,
                    view,
                    eventDrag))
                // The revoke text gets the same flag array, the view and the popup.
                revokeView.setOnClickListener(PopupClickListener(doRemove, view, toastPopup))
                // After 3000 ms, DelayedDismiss acts on the popup. The no-argument Handler binds
                // to the looper of the calling thread, which for a click handler is the UI thread.
                Handler().postDelayed(DelayedDismiss(toastPopup), 3000)
            }
            // uninstall
            103 -> if (packageName != null) {
                // Starts the uninstall flow for the package through LauncherUtils.
                LauncherUtils.uninstallApp(workspace.mLauncher, packageName)
            }
            // resize widget
            104 -> if (view is LauncherAppWidgetHostView) {
                // This branch tests the view parameter, not this.view. The resize frame is added
                // to the drag layer for the workspace's current drop layout, and view types other
                // than these two get no frame.
                workspace.mLauncher.getDragLayer()
                    .addResizeFrame(view as LauncherAppWidgetHostView?, workspace.currentDropLayout)
            } else if (view is LauncherKKWidgetHostView) {
                workspace.mLauncher.getDragLayer()
                    .addResizeFrame(view as LauncherKKWidgetHostView?, workspace.currentDropLayout)
            }
            // edit item
            105 -> {
                val itemType: Int = info.itemType
                // Folders and items of type -4 skip to the folder-icon path below. Other items are
                // handled in this block, which returns at the end of each of its paths.
                if (!(itemType == ItemInfo.ITEM_TYPE_FOLDER || itemType == -4)) {
                    // Widgets are routed by appWidgetId and never reach the icon store. Widget ids
                    // not matched below end the branch without action.
                    if (info is LauncherAppWidgetInfo) {
                        // Ids 8032 and 8033 open the same bottom sheet, tagged widget_dialog,
                        // bound to the compose widget view. If this.view is of another type
                        // nothing is shown, but the branch still returns.
                        if (info.appWidgetId == 8032) {
                            if (this.view is ComposeWidgetView) {
                                val composeWidgetView: ComposeWidgetView = this.view as ComposeWidgetView
                                val fragment = ComposeWidgetBottomDialogFragment()
                                fragment.composeWidgetView = composeWidgetView
                                fragment.show(workspace.mLauncher.supportFragmentManager, "widget_dialog")
                            }
                            return
                        }
                        if (info.appWidgetId == 8033) {
                            if (this.view is NewComposeWidgetView) {
                                val composeWidgetView: NewComposeWidgetView = this.view as NewComposeWidgetView
                                val fragment = ComposeWidgetBottomDialogFragment()
                                fragment.composeWidgetView = composeWidgetView
                                fragment.show(workspace.mLauncher.supportFragmentManager, "widget_dialog")
                            }
                            return
                        }
                        // frameId stays an empty string when this.view is not a FrameWidgetView.
                        // The item's database id is narrowed to Int for the editor.
                        if (info.appWidgetId == 8030) {
                            var frameId = ""
                            if (this.view is FrameWidgetView) {
                                frameId = (this.view as FrameWidgetView).frameId
                            }
                            //show frame edit dialog
                            FrameEditActivity.startEdit(workspace.mLauncher,
                                info.id.toInt(),
                                frameId)
                        } else if (info.appWidgetId == 8081) {
                            val intent = Intent(workspace.mLauncher, SearchStyleActivity::class.java)
                            workspace.mLauncher.startActivity(intent)
                        }
                        return
                    }
                    // dragInfo comes from the constructor's drag object, not from the event, so it
                    // can differ from info.
                    val dragInfo = dragObject.dragInfo as ItemInfo?
                    var componentName: ComponentName? = null
                    var bitmap: Bitmap? = null
                    var hdBitmap: Bitmap? = null
                    // bitmap is set only for a ShortcutInfo, so other item types leave this block
                    // without opening the icon store.
                    if (dragInfo is ShortcutInfo) {
                        componentName = dragInfo.intent.component
                        bitmap = dragInfo.getIcon(Workspace.getIconCache(workspace))
                        // The high-resolution icon is tried in this order: the theme icon from the
                        // icon cache, then the iconResource column of the item's favorites row,
                        // then the regular icon. For example, a shortcut with no theme icon but a
                        // stored iconResource gets its bitmap from getFullResIcon. With neither,
                        // hdBitmap becomes the same bitmap as bitmap.
                        hdBitmap = Workspace.getIconCache(workspace).getThemeIconFromIconCache(componentName)
                        if (hdBitmap != null) {
                            hdBitmap = Utilities.createIconBitmap(workspace.mLauncher, hdBitmap)
                        }
                        if (hdBitmap == null) {
                            // fall back to the icon resource stored for this item
                            val cursor = workspace.mLauncher.contentResolver.query(
                                LauncherSettings.Favorites.CONTENT_URI, null, "_id=?",
                                arrayOf(dragInfo.id.toString()), null)!!
                            // The row is selected by _id, and the !! above throws if the resolver
                            // returns null. getColumnIndexOrThrow throws when the column is
                            // missing, the catch swallows that, and the finally closes the cursor
                            // either way.
                            var iconResource: String? = null
                            try {
                                if (cursor.moveToFirst()) {
                                    iconResource = cursor.getString(cursor.getColumnIndexOrThrow("iconResource"))
                                }
                            } catch (e: Exception) {
                            } finally {
                                cursor.close()
                            }
                            if (!TextUtils.isEmpty(iconResource)) {
                                // With a null type and package, getIdentifier needs a fully
                                // qualified name of the form package:type/entry, and it returns 0
                                // when no resource matches.
                                val identifier = workspace.mLauncher.resources.getIdentifier(iconResource, null, null)
                                val fullResIcon = LauncherAppState.INSTANCE.getNoCreate().getIconCache()
                                    .getFullResIcon(workspace.mLauncher.resources, identifier)
                                // Only a BitmapDrawable result is used. Another drawable type
                                // leaves hdBitmap null for the fallback below.
                                if (fullResIcon is BitmapDrawable) {
                                    hdBitmap = Utilities.createIconBitmap(workspace.mLauncher, fullResIcon.bitmap)
                                }
                            }
                        }
                        if (hdBitmap == null) {
                            hdBitmap = bitmap
                        }
                    }
                    if (bitmap != null) {
                        // Opens the icon store with the item id, the title (empty if null), both
                        // bitmaps and the component. The last argument is true exactly when the
                        // shortcut's intent has no component.
                        EditInfoActivity.onOpenIconStore(workspace.mLauncher,
                            dragInfo!!.id,
                            dragInfo.title?.toString() ?: "",
                            bitmap,
                            hdBitmap,
                            componentName,
                            true,
                            componentName == null)
                    }
                    // This check is on dragInfo. A widget reaches this line only when info itself
                    // is not a LauncherAppWidgetInfo, because widgets in info returned above.
                    if (dragInfo is LauncherAppWidgetInfo && dragInfo.appWidgetId == 8081) {
                        val intent = Intent(workspace.mLauncher, SearchStyleActivity::class.java)
                        workspace.mLauncher.startActivity(intent)
                    }
                    return
                }
                // Reached for ITEM_TYPE_FOLDER and type -4. The cast throws if such an item is not
                // a FolderInfo.
                val folderInfo: FolderInfo = info as FolderInfo
                var iconBackgroundBitmap: Bitmap? = null
                // A custom folder icon is used as stored. Otherwise the picture is built from the
                // folder view's preview image.
                if (folderInfo.customIcon) {
                    iconBackgroundBitmap = folderInfo.bitmapIcon
                } else if (itemType == ItemInfo.ITEM_TYPE_FOLDER) {
                    // Preview styles 1 to 5 select the fan, grid2, grid2x3, grid3 and line
                    // drawables. Any other value, 0 included, selects the stack drawable.
                    val folderStyle =
                        SettingData.getFolderPreviewStyle(workspace.mLauncher)
                    var foregroundDrawable: Drawable? = null
                    if (folderStyle == 1) {
                        foregroundDrawable =
                            workspace.mLauncher.resources.getDrawable(R.drawable.ic_folder_preview_fan)
                    } else if (folderStyle == 2) {
                        foregroundDrawable =
                            workspace.mLauncher.resources.getDrawable(R.drawable.ic_folder_preview_grid2)
                    } else if (folderStyle == 3) {
                        foregroundDrawable =
                            workspace.mLauncher.resources.getDrawable(R.drawable.ic_folder_preview_grid2x3)
                    } else if (folderStyle == 4) {
                        foregroundDrawable =
                            workspace.mLauncher.resources.getDrawable(R.drawable.ic_folder_preview_grid3)
                    } else if (folderStyle == 5) {
                        foregroundDrawable =
                            workspace.mLauncher.resources.getDrawable(R.drawable.ic_folder_preview_line)
                    } else {
                        foregroundDrawable =
                            workspace.mLauncher.resources.getDrawable(R.drawable.ic_folder_preview_stack)
                    }
                    var foregroundBitmap: Bitmap? = null
                    if (foregroundDrawable != null) {
                        // The cast throws if the resource is not a BitmapDrawable.
                        foregroundBitmap = (foregroundDrawable as BitmapDrawable).bitmap
                    }
                    // The preview background of the folder view is combined with the style
                    // drawable. A new bitmap of the background's size and config receives the
                    // background, then the foreground drawn unscaled at the top-left. For example,
                    // a 192x192 background and a 144x144 foreground give a 192x192 bitmap whose
                    // top-left 144x144 area carries the foreground.
                    val backgroundImage = this.view
                        .findViewById<View>(R.id.preview_background) as ImageView
                    val backgroundDrawable = backgroundImage.drawable
                    if (backgroundDrawable != null) {
                        val backgroundBitmap =
                            (backgroundDrawable as BitmapDrawable).bitmap
                        val newBitmap = Bitmap.createBitmap(backgroundBitmap.width,
                            backgroundBitmap.height,
                            backgroundBitmap.config!!)
                        val canvas = Canvas(newBitmap)
                        canvas.drawBitmap(backgroundBitmap, Matrix(), null)
                        canvas.drawBitmap(foregroundBitmap!!, 0f, 0f, null)
                        iconBackgroundBitmap = newBitmap
                    } else {
                        // Without a background drawable, the style drawable's bitmap is used by
                        // itself.
                        iconBackgroundBitmap = foregroundBitmap
                    }
                } else if (itemType == -4) {
                    // Type -4 uses the preview background bitmap directly, with no foreground
                    // drawn on it.
                    val backgroundImage = this.view
                        .findViewById<View>(R.id.preview_background) as ImageView
                    val backgroundDrawable = backgroundImage.drawable
                    if (backgroundDrawable != null) {
                        iconBackgroundBitmap =
                            (backgroundDrawable as BitmapDrawable).bitmap
                    }
                }
                // The edit dialog is skipped when no bitmap was found or the bitmap has been
                // recycled.
                if (iconBackgroundBitmap != null && !iconBackgroundBitmap.isRecycled) {
                    workspace.mLauncher.createEditItemInfo(this.view).showEditIconDialog(info, iconBackgroundBitmap)
                }
            }
            // share app
            106 -> {
                // Sharing needs a package name. The title comes from AppInfo or ShortcutInfo.
                if (packageName != null) {
                    var appName: CharSequence? = null
                    if (info is AppInfo) {
                        appName = info.title
                    } else if (info is ShortcutInfo) {
                        appName = info.title
                    }
                    val intent = Intent(Intent.ACTION_SEND)
                    intent.setType("text/plain")
                    intent.putExtra(Intent.EXTRA_SUBJECT,
                        workspace.mLauncher.getString(R.string.share_app_title))
                    // The share text is the share_app_content format string filled with the app
                    // name and package name, in that order.
                    val downloadUrl = String.format(
                        workspace.mLauncher.getString(R.string.share_app_content),
                        appName,
                        packageName)
                    intent.putExtra(Intent.EXTRA_TEXT, downloadUrl)
                    val chooser = Intent.createChooser(intent,
                        workspace.mLauncher.getString(R.string.share_app_via))
                    // The chooser start is guarded, so a failure is printed instead of thrown.
                    try {
                        workspace.mLauncher.startActivity(chooser)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            // dock gestures
            107 -> {
                // Nothing happens when LauncherChecks reports the launcher as restricted. The
                // gestures object is stored on the launcher before its dialog is shown.
                if (!LauncherChecks.isRestricted(workspace.mLauncher)) {
                    val gesturesInfo = DockGesturesInfo(workspace.mLauncher, info)
                    workspace.mLauncher.dockGesturesInfo = gesturesInfo
                    gesturesInfo.showDockGesturesDialog()
                }
            }
            // folder / widget settings
            108 -> {
                // Needs a non-null event. The drag info read here is the event's, not the
                // constructor's.
                val dragInfo = eventDrag!!.dragInfo
                if (dragInfo is FolderInfo) {
                    // runCatching discards any exception from the static hand-off or the activity
                    // start.
                    runCatching {
                        // The folder is handed to the settings screen through a static field
                        // before the start. REQUEST_FOLDER_SETTINGS comes back in onActivityResult.
                        FolderSuperConfigActivity.sFolderInfo = dragInfo
                        workspace.mLauncher.startActivityForResult(
                            Intent(workspace.mLauncher, FolderSuperConfigActivity::class.java), Launcher.REQUEST_FOLDER_SETTINGS)
                    }
                } else {
                    // A non-null dragInfo that is neither a FolderInfo nor a LauncherAppWidgetInfo
                    // makes this cast throw, since it is outside any try.
                    val widgetInfo: LauncherAppWidgetInfo? = dragInfo as LauncherAppWidgetInfo?
                    if (widgetInfo != null) {
                        // For appWidgetId 8091, the wrapped free-style object is put in
                        // FreeStyleState.current before FreeStyleSettingActivity starts with
                        // request code 4002. The intent carries the widget id, a false create
                        // flag, and zero width and height. The catch swallows a failed cast of
                        // this.view.
                        if (widgetInfo.appWidgetId == 8091) {
                            try {
                                FreeStyleState.current =
                                    (this.view as FreeStyleWrapView).freeStyle
                                val intent = Intent(workspace.mLauncher, FreeStyleSettingActivity::class.java)
                                intent.putExtra("appWidgetId", widgetInfo.id.toInt())
                                intent.putExtra("extra_is_create_setting", false)
                                intent.putExtra("extra_widget_width", 0)
                                intent.putExtra("extra_widget_height", 0)
                                workspace.mLauncher.startActivityForResult(intent, 4002)
                            } catch (e: Exception) {
                            }
                        } else if (this.view is FlipWidgetView) {
                            val flipWidgetView: FlipWidgetView = this.view as FlipWidgetView
                            flipWidgetView.showSettings()
                        }
                    }
                }
            }
            // clock settings
            109 -> {
                // Needs a non-null event. The clock screen opens only for appWidgetId 8090, with
                // 102 and two false flags.
                val infoByWidget = eventDrag!!.dragInfo as LauncherAppWidgetInfo?
                if (infoByWidget != null && infoByWidget.appWidgetId == 8090) {
                    ClockSettingActivity.launch(workspace.mLauncher,
                        102,
                        false,
                        false)
                }
            }
            // dissolve folder onto the workspace
            110 -> {
                // The folder's own view, which is the view parameter here, is taken off its cell
                // layout and its time-tick observer is removed before the folder's shortcuts are
                // placed.
                if (DeleteDropTarget.isWorkspaceFolder(dragObject)) {
                    val parent = workspace.getParentCellLayoutForView(view)
                    if (parent != null) {
                        parent.removeView(view)
                        workspace.removeTimeTickObserver(workspace.getIdForScreen(parent),
                            view)
                    }
                    // The loop places the folder's shortcuts one at a time. Each pass starts from
                    // the page nearest the screen center, or from nextPage when that is -1, and
                    // searches forward for a free cell.
                    val contents: ArrayList<ShortcutInfo> = (info as FolderInfo).contents
                    var item: ShortcutInfo? = null
                    var newScreenId: Long = -1
                    val addedInfos: ArrayList<View> = ArrayList<View>()
                    val iter: Iterator<ShortcutInfo> = contents.iterator()
                    while (iter.hasNext()) {
                        item = iter.next()
                        var currentPage: Int =
                            workspace.mLauncher.mWorkspace.pageNearestToCenterOfScreen
                        var cellLayout: CellLayout? =
                            workspace.mLauncher.mWorkspace.getChildAt(if (currentPage == -1) workspace.mLauncher.mWorkspace.nextPage else currentPage) as CellLayout?
                        newScreenId = workspace.mLauncher.mWorkspace.getIdForScreen(cellLayout)
                        // A negative screen id ends the method. Shortcuts not yet placed stay
                        // unplaced, and the snap and removeItem below do not run.
                        if (newScreenId < 0) {
                            return
                        }
                        // getVacantCell writes the free cell's x and y into pos and returns false
                        // when the page is full.
                        val pos = IntArray(2)
                        //if the space is not enough, go to the next screen first
                        //if the next screen does not exist, add a new screen
                        if (!cellLayout!!.getVacantCell(pos)) {
                            // When the start page is full, the search moves to the following page
                            // and adds an extra empty screen when there is none. For example, with
                            // start page 2 full, page 3 full and no page 4: the first try uses
                            // page 3, the loop raises currentPage to 3, finds no page 4, adds it
                            // and places the shortcut there.
                            val nextPage: Int =
                                workspace.mLauncher.mWorkspace.nextPage + 1
                            cellLayout = workspace.mLauncher.mWorkspace
                                .getChildAt(if (currentPage == -1) nextPage else currentPage + 1) as CellLayout?
                            if (cellLayout == null) {
                                // If no screen can be added, a toast is shown and the method
                                // returns. The remaining shortcuts stay unplaced and removeItem is
                                // skipped.
                                if (!workspace.mLauncher.mWorkspace.addExtraEmptyScreen()) {
                                    Toast.makeText(workspace.context,
                                        "fail to add new screen!",
                                        Toast.LENGTH_SHORT).show()
                                    return
                                }
                                // The extra screen is committed before getChildAt reads it back as
                                // a page.
                                workspace.mLauncher.mWorkspace.commitExtraEmptyScreen()
                                cellLayout = workspace.mLauncher.mWorkspace.getChildAt(
                                    if (currentPage == -1) nextPage else currentPage + 1) as CellLayout?
                            }
                            // After a new screen is added, the loop breaks without testing that
                            // screen, taking the new empty page as having room.
                            while (!cellLayout!!.getVacantCell(pos)) {
                                //we need continue check next until find one empty screen
                                currentPage++
                                cellLayout = workspace.mLauncher.mWorkspace.getChildAt(
                                    if (currentPage == -1) nextPage else currentPage + 1) as CellLayout?
                                if (cellLayout == null) {
                                    //add new screen
                                    if (!workspace.mLauncher.mWorkspace.addExtraEmptyScreen()) {
                                        Toast.makeText(workspace.context,
                                            "fail to add new screen!",
                                            Toast.LENGTH_SHORT).show()
                                        return
                                    }
                                    workspace.mLauncher.mWorkspace.commitExtraEmptyScreen()
                                    cellLayout = workspace.mLauncher.mWorkspace.getChildAt(
                                        if (currentPage == -1) nextPage else currentPage + 1) as CellLayout?
                                    break
                                }
                            }
                            // The screen id is read again because the shortcut may now go on a
                            // page other than the one first computed.
                            newScreenId =
                                workspace.mLauncher.mWorkspace.getIdForScreen(cellLayout)
                            // Each added view is collected in addedInfos for the animation below.
                            addedInfos.add(workspace.mLauncher.mWorkspace
                                .addApplicationShortcutWithReturn(item, cellLayout, ItemInfo.CONTAINER_DESKTOP,
                                    newScreenId, pos[0], pos[1]))
                        } else {
                            addedInfos.add(workspace.mLauncher.mWorkspace.addApplicationShortcutWithReturn(item,
                                cellLayout,
                                ItemInfo.CONTAINER_DESKTOP,
                                newScreenId,
                                pos[0],
                                pos[1]))
                        }
                        // animate the added shortcut in
                        val addedViews: Iterator<View> = addedInfos.listIterator(addedInfos.size - 1)
                        // Only the shortcut added on this pass is animated; those of earlier passes
                        // are already animating in.
                        while (addedViews.hasNext()) {
                            try {
                                val shortcutAnim = LauncherAnimUtils.createAnimatorSet()
                                val animators = ArrayList<Animator>()
                                val shortcutView = addedViews.next()
                                // The new view starts invisible at zero scale and grows to full
                                // alpha and scale over 1000 ms with an overshoot interpolator.
                                // Failures are printed and the loop goes on.
                                shortcutView.alpha = 0.0f
                                shortcutView.scaleX = 0.0f
                                shortcutView.scaleY = 0.0f
                                val alphaHolder = PropertyValuesHolder.ofFloat("alpha", 1.0f)
                                val scaleXHolder = PropertyValuesHolder.ofFloat("scaleX", 1.0f)
                                try {
                                    val alphaAnimator = LauncherAnimUtils.ofPropertyValuesHolder(shortcutView, alphaHolder, scaleXHolder,
                                        PropertyValuesHolder.ofFloat("scaleY", 1.0f))
                                    alphaAnimator.duration = 1000
                                    alphaAnimator.interpolator = SmoothPagedView.OvershootInterpolator()
                                    animators.add(alphaAnimator)
                                    shortcutAnim.playTogether(animators)
                                    shortcutAnim.start()
                                } catch (ex: Exception) {
                                    ex.printStackTrace()
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                    // snap to page which got added app shortcut
                    if (newScreenId != -1L) {
                        // Snaps to the page that received the last placed shortcut.
                        workspace.snapToPage(workspace.getPageIndexForScreenId(newScreenId))
                    }
                    // The folder record is handed to LauncherUtils.removeItem with the
                    // constructor's drag object, after its shortcuts were re-added to the desktop.
                    LauncherUtils.removeItem(workspace.mLauncher, dragObject, info)
                }
            }
            // overview mode
            111 -> if (!workspace.isInOverviewMode) {
                // The open folder is closed first. Nothing happens when overview mode is already
                // on.
                workspace.mLauncher.closeFolder()
                workspace.enterOverviewMode(false)
            }
            // rename folder
            112 -> if (this.view is FolderIcon) {
                val folderIcon: FolderIcon = this.view as FolderIcon
                workspace.mLauncher.removeBlurWorkspace()
                workspace.mLauncher.openFolder(folderIcon)
                workspace.openFolder.mFolderName.showSoftInputFromWindow(workspace.mLauncher)
            }
            // Shows the parallel-space tips dialog with the item title, or an empty string when
            // the title is null.
            113 -> workspace.mLauncher.showParallelSpaceTipsDialog(
                workspace.context,
                (info.title?.toString() ?: ""))
            // hide app
            114 -> {
                // From here on, `info` is the ShortcutInfo cast, which throws for other item
                // types. `itemInfo` keeps the ItemInfo for model removal and the container check.
                val itemInfo: ItemInfo = info
                val info = info as ShortcutInfo
                // The item's component is appended to the hidden-apps JSON list in SettingData.
                // Unreadable or missing JSON starts a new list. No duplicate check is made, so
                // hiding the same component twice stores two entries.
                if (info.intent.component != null) {
                    val json = SettingData.getHideAppsJson(workspace.context)
                    val mGson = Gson()
                    var hideApps: ArrayList<App>? = null
                    try {
                        hideApps = mGson.fromJson<ArrayList<App>>(json,
                            object : TypeToken<ArrayList<App>>() {}.type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    if (hideApps == null) {
                        hideApps = ArrayList()
                    }
                    val app = App()
                    app.setComponentName(info.intent.component!!
                        .flattenToString())
                    // The user handle is stored as its hashCode, or 0 when the item has no user.
                    app.setUserHandle(itemInfo.user?.hashCode() ?: 0)
                    hideApps.add(app)
                    // The whole list, earlier entries plus the new one, is written back as JSON.
                    val result = mGson.toJson(hideApps)
                    SettingData.setHideAppsJson(workspace.context, result, true)
                }
                // The model removal uses the event's drag object and the uncast itemInfo.
                LauncherUtils.removeItem(workspace.mLauncher, eventDrag, itemInfo)
                // On an IS_OS14_LAUNCHER build the app is also cleared from App Library data. The
                // path taken depends on whether the open folder is the App Library folder.
                if (Utilities.IS_OS14_LAUNCHER) {
                    //for iOS app library
                    if (workspace.openFolder != null && workspace.openFolder.mInfo != null && workspace.openFolder.isOSAppLibraryFolder) {
                        //if the app library folder opening, hide app from both AppLibrary folder/Workspace page
                        workspace.openFolder.mInfo.remove(info, false)
                        // The shortcut is removed from the open folder, and its database row is
                        // deleted.
                        LauncherModel.deleteItemFromDatabase(workspace.mLauncher,
                            info)
                        // For an item whose container is -111, App Library shortcuts with an equal
                        // component are removed too. A library folder left empty is dropped from
                        // sAppLibraryFolders and its contents deleted from the database.
                        if (itemInfo.container == -111L) {
                            val apps = LauncherModel.getAppLibraryShortcuts(workspace.mLauncher) as ArrayList<ShortcutInfo>
                            for (appLibShortcutInfo in apps) {
                                if (info.intent != null && info.intent!!.component != null
                                    && appLibShortcutInfo.intent.component!!.equals(info.intent!!.component)) {
                                    val infolder = LauncherModel.sAppLibraryFolders.get(appLibShortcutInfo.container)
                                    if (infolder != null) {
                                        infolder.remove(appLibShortcutInfo, false)
                                        //drop the folder once it is empty
                                        if (infolder.contents.size < 1) {
                                            LauncherModel.sAppLibraryFolders.remove(infolder.id)
                                            LauncherModel.deleteFolderContentsFromDatabase(workspace.mLauncher,
                                                infolder)
                                        }
                                    }
                                    LauncherModel.deleteItemFromDatabase(workspace.mLauncher,
                                        appLibShortcutInfo)
                                }
                            }
                        }
                        // The scan walks a shallow copy of workspaceItems and compares components
                        // by toShortString. Matching desktop shortcuts lose their view and
                        // time-tick observer. In folders, the first matching shortcut is deleted
                        // from the database and removed.
                        val workspaceItems: ArrayList<ItemInfo> = LauncherModel.sBgDataModel.workspaceItems.clone() as ArrayList<ItemInfo>
                        for (workspaceItem in workspaceItems) {
                            if (workspaceItem is ShortcutInfo) {
                                val shortcutInfo: ShortcutInfo = workspaceItem as ShortcutInfo
                                // Entries where either side lacks an intent or a component are
                                // skipped.
                                if (shortcutInfo.intent == null || shortcutInfo.intent!!.component == null || info.intent!!.component == null) {
                                    continue
                                }
                                if (shortcutInfo.intent!!
                                        .component!!.toShortString()
                                    == info.intent!!
                                        .component!!.toShortString()) {
                                    val hideView: View? = workspace.mLauncher.mWorkspace.getViewForTag(shortcutInfo)
                                    if (hideView != null) {
                                        val hideCellLayout = workspace.mLauncher.mWorkspace
                                            .getParentCellLayoutForView(hideView)
                                        if (hideCellLayout != null) {
                                            hideCellLayout.removeView(hideView)
                                            workspace.removeTimeTickObserver(workspace
                                                .getIdForScreen(hideCellLayout),
                                                hideView)
                                            // The scan goes on, so every matching view is removed
                                            // and later folders are checked too.
                                            continue
                                        }
                                    }
                                }
                            }
                            if (workspaceItem is FolderInfo) {
                                val folderInfo: FolderInfo = workspaceItem as FolderInfo
                                for (folderShortcutInfo in folderInfo.contents) {
                                    if (folderShortcutInfo.intent == null || folderShortcutInfo.intent!!.component == null || info.intent!!.component == null) {
                                        continue
                                    }
                                    if (folderShortcutInfo.intent!!
                                            .component!!.toShortString()
                                        == info.intent!!
                                            .component!!.toShortString()) {
                                        LauncherModel.deleteItemFromDatabase(workspace.mLauncher,
                                            folderShortcutInfo)
                                        folderInfo.remove(folderShortcutInfo, false)
                                        // Stops at the first match in this folder, so a second
                                        // copy of the component in the same folder is left.
                                        break
                                    }
                                }
                            }
                        }
                    } else {
                        // Without the App Library folder open, matching App Library shortcuts are
                        // deleted from the database and removed from their folder when that folder
                        // is in sAppLibraryFolders. Folders left empty on this path stay in the
                        // map.
                        if (info.intent!!.component != null) {
                            val apps = LauncherModel.getAppLibraryShortcuts(workspace.mLauncher) as ArrayList<ShortcutInfo>
                            val folders: HashMap<Long, FolderInfo> = LauncherModel.sAppLibraryFolders
                            for (appLibShortcutInfo in apps) {
                                if (appLibShortcutInfo.intent.component != null && appLibShortcutInfo.intent
                                        .component!!.toShortString()
                                    == info.intent!!
                                        .component!!.toShortString()) {
                                    LauncherModel.deleteItemFromDatabase(workspace.mLauncher, appLibShortcutInfo)

                                    if (folders.get(appLibShortcutInfo.container) != null) {
                                        folders.get(appLibShortcutInfo.container)!!
                                            .remove(appLibShortcutInfo, false)
                                    }
                                }
                            }
                        }
                    }
                }
                // Next, the view parameter is taken off its page. When it has no parent page and a
                // folder is open, the folder is closed if its contents list holds exactly one
                // entry at this point.
                val currentPage: CellLayout? = workspace
                    .getParentCellLayoutForView(view)

                if (currentPage != null) {
                    currentPage.removeView(view)
                    workspace.removeTimeTickObserver(workspace.getIdForScreen(currentPage), view)
                } else {
                    if (workspace.openFolder != null) {
                        val infos: ArrayList<ShortcutInfo> = workspace.openFolder.mInfo.contents
                        if (infos.size == 1) {
                            workspace.mLauncher.closeFolder()
                        }
                    }
                }
                // The hide notice appears only while its setting is on.
                if (SettingData.getIsShowHideAppNotice(workspace.context)) {
                    workspace.mLauncher.showIOSHideAppNotice()
                }
            }
            // move to the first or second screen
            115, 116 -> {
                // Id 115 targets page 0 and id 116 targets page 1.
                var targetPage = 0
                if (id == 115) {
                    targetPage = 0
                } else if (id == 116) {
                    targetPage = 1
                }
                val targetCellLayout: CellLayout? = workspace.getChildAt(targetPage) as CellLayout?
                if (targetCellLayout == null) {
                    Toast.makeText(workspace.context, "Screen does not exist", Toast.LENGTH_SHORT).show()
                }
                // A negative id for the target page ends the branch with nothing moved.
                val targetScreenId = workspace.getIdForScreen(targetCellLayout)
                if (targetScreenId < 0) {
                    return
                }
                val pos = IntArray(2)
                //if the space is not enough ,toast the hint
                if (!targetCellLayout!!.getVacantCell(pos)) {
                    Toast.makeText(workspace.context, "No free slot", Toast.LENGTH_SHORT).show()
                    return
                }
                // The source page is found from info.screenId. The view parameter is removed from
                // it, along with its time-tick observer and its drop-target registration, before
                // the model removal.
                val sourceCellLayout: CellLayout? = workspace.getChildAt(workspace.getPageIndexForScreenId(info.screenId)) as CellLayout?
                if (sourceCellLayout != null) {
                    sourceCellLayout.removeView(view)
                    workspace.removeTimeTickObserver(workspace.getIdForScreen(sourceCellLayout), view)
                }
                if (view is DropTarget) {
                    Workspace.getDragController(workspace).removeDropTarget(view as DropTarget?)
                }
                LauncherUtils.removeItem(workspace.mLauncher, eventDrag, info)
                // The cast needs a ShortcutInfo. A copy with its container set to -1 is added at
                // the free cell as a desktop item.
                val item: ShortcutInfo = ShortcutInfo(workspace.context, info as ShortcutInfo?)
                item.container = -1L
                // addApplicationShortcutWithReturn returns the new view, which the animation below
                // targets.
                val shortcutView: View = workspace.addApplicationShortcutWithReturn(item,
                    targetCellLayout,
                    ItemInfo.CONTAINER_DESKTOP,
                    targetScreenId,
                    pos[0],
                    pos[1])
                // start a animation
                val shortcutAnim = LauncherAnimUtils.createAnimatorSet()
                val animators = ArrayList<Animator>()
                shortcutView.alpha = 0.0f
                shortcutView.scaleX = 0.0f
                shortcutView.scaleY = 0.0f
                val alphaHolder = PropertyValuesHolder.ofFloat("alpha", 1.0f)
                val scaleXHolder = PropertyValuesHolder.ofFloat("scaleX", 1.0f)
                val scaleYHolder = PropertyValuesHolder.ofFloat("scaleY", 1.0f)
                val alphaAnimator = LauncherAnimUtils.ofPropertyValuesHolder(shortcutView, alphaHolder, scaleXHolder, scaleYHolder)
                alphaAnimator.duration = 1000
                // The delay is 100 ms plus 50 ms per page between source and target. For example,
                // moving from page 3 to page 0 gives 100 + 50 * 3 = 250 ms, and moving from page 0
                // to page 1 gives 100 - 50 = 50 ms.
                alphaAnimator.startDelay = (100
                        + 50 * (workspace.getPageIndexForScreenId(info.screenId) - targetPage)).toLong()
                alphaAnimator.interpolator = SmoothPagedView.OvershootInterpolator()
                animators.add(alphaAnimator)
                shortcutAnim.playTogether(animators)
                shortcutAnim.start()
                // The workspace snaps to the target page while the animation runs.
                workspace.snapToPage(targetPage)
            }
            // move to the last screen
            117 -> {
                // Id 117 uses the workspace's last child page. Unlike 115 and 116, the new
                // shortcut is added before the source view is removed, the container is not reset,
                // and there is no animation or snap.
                var currentPage: CellLayout? = workspace.getChildAt(workspace.childCount - 1) as CellLayout?
                if (currentPage == null) {
                    Toast.makeText(workspace.context, "Screen does not exist", Toast.LENGTH_SHORT).show()
                }
                val item: ShortcutInfo = ShortcutInfo(workspace.context, info as ShortcutInfo?)
                val newScreenId: Long = workspace.getIdForScreen(currentPage)
                if (newScreenId < 0) {
                    return
                }
                val pos = IntArray(2)
                //if the last screen is full, add a new screen
                if (!currentPage!!.getVacantCell(pos)) {
                    // A full last page gets an extra empty screen. That screen is committed, read
                    // back as the new last child, and its id is used for the add.
                    if (!workspace.addExtraEmptyScreen()) {
                        Toast.makeText(workspace.context, "fail to add new screen!", Toast.LENGTH_SHORT).show()
                        return
                    }
                    workspace.commitExtraEmptyScreen()
                    currentPage = workspace.getChildAt(workspace.childCount - 1) as CellLayout?
                    val extraScreenId: Long = workspace.getIdForScreen(currentPage)
                    workspace.addApplicationShortcutWithReturn(item,
                        currentPage,
                        ItemInfo.CONTAINER_DESKTOP,
                        extraScreenId,
                        pos[0],
                        pos[1])
                } else {
                    workspace.addApplicationShortcutWithReturn(item,
                        currentPage,
                        ItemInfo.CONTAINER_DESKTOP,
                        newScreenId,
                        pos[0],
                        pos[1])
                }
                val sourceCellLayout: CellLayout? = workspace.getChildAt(workspace.getPageIndexForScreenId(info.screenId)) as CellLayout?
                if (sourceCellLayout != null) {
                    sourceCellLayout.removeView(view)
                    workspace.removeTimeTickObserver(workspace.getIdForScreen(sourceCellLayout), view)
                }
                if (view is DropTarget) {
                    Workspace.getDragController(workspace).removeDropTarget(view as DropTarget?)
                }
                // Model removal comes last here, after the old view is gone.
                LauncherUtils.removeItem(workspace.mLauncher, eventDrag, info)
            }
            // locate the app
            119 -> {
                // Closes the open folder, then asks the launcher to position the item's component
                // key.
                workspace.mLauncher.closeFolder()
                workspace.mLauncher.positioningApp(true, info.toComponentKey())
            }
            // expand folder menu
            120 -> {
                // The current menu's color filter and blur view are read before
                // workspace.mQuickAction is replaced, and then applied to the new menu.
                val lightCF: ColorFilter? = workspace.mQuickAction.colorFilter
                val lightBlur: LauncherRootBlurView? = workspace.mQuickAction.blurView
                // The new menu shares the drag object, the anchor rectangle and the item view, and
                // its entries report to a LoadingTermsInitTask built from this listener. It offers
                // ids 121, 128 and 122. The background color update gets true when the wallpaper
                // is not live.
                workspace.mQuickAction = QuickAction(workspace.context, dragObject, Workspace.getAnchorRect(workspace), this.view,
                    LoadingTermsInitTask(this))
                workspace.mQuickAction.addBlurView(lightBlur)
                workspace.mQuickAction
                    .updateBackgroundColor(!Utilities.isLiveWallpaper(workspace.context))
                workspace.mQuickAction.setColorFilter(lightCF)
                workspace.mQuickAction.addItem(121,
                    R.drawable.qm_expand_folder_2x2,
                    R.string.quickmenu_expand_folder_2x2,
                    false)
                workspace.mQuickAction.addItem(128,
                    R.drawable.qm_expand_folder_2x2,
                    R.string.quickmenu_expand_folder_2x4,
                    false)
                workspace.mQuickAction.addItem(122,
                    R.drawable.qm_expand_folder_3x1,
                    R.string.quickmenu_expand_folder_3x1,
                    false)
                workspace.mQuickAction.show()
            }
            123 -> {
                // Id 123 needs this.view to be a FolderIcon; the cast throws otherwise.
                val folderIcon: FolderIcon = this.view as FolderIcon
                folderIcon.collapseFolder()
            }
            // folder background color
            124 -> {
                val folderIcon: FolderIcon = this.view as FolderIcon
                // The picker is keyed pref_search_bar_color, offers a no-color choice but not
                // transparency, and starts at 0. The change listener is attached after showPicker
                // and applies the choice to this folder icon through ColorChangeListener.
                val colorPref = ColorPickerPreference(workspace.mLauncher)
                colorPref.setKey("pref_search_bar_color")
                colorPref.offerTransparent = false
                colorPref.offerNoColor = true
                colorPref.setSelectedColor(0)
                colorPref.showPicker()
                colorPref.onPreferenceChangeListener = ColorChangeListener(this, folderIcon)
            }
            // download folder background
            125 -> {
                val folderIcon: FolderIcon = this.view as FolderIcon
                // Builds a dialog with a two-column vertical grid and a visible progress view.
                // When the builder's background is a MaterialShapeDrawable, its corners use
                // round_corner_20.
                val mBuilder: MaterialAlertDialogBuilder = MaterialAlertDialogBuilder(
                    workspace.mLauncher, R.style.LibTheme_MD_Dialog)
                val mView: View = LayoutInflater.from(workspace.mLauncher).inflate(R.layout.simple_recyclerview,
                    workspace, false)
                mBuilder.setTitle("Select folder background").setView(mView)
                val drawable: Drawable? = mBuilder.getBackground()
                val mRv: RecyclerView = mView.findViewById(R.id.rv)!!
                val mProgress: View = mView.findViewById(R.id.progress)!!
                mProgress.setVisibility(View.VISIBLE)
                mRv.setLayoutManager(
                    GridLayoutManager(
                        workspace.mLauncher,
                        2,
                        LinearLayoutManager.VERTICAL,
                        false
                    )
                )
                val folderBgModelList = ArrayList<FenriRaBgBean>()
                if (drawable is MaterialShapeDrawable) {
                    (drawable as MaterialShapeDrawable).setCornerSize(
                        workspace.mLauncher.resources.getDimension(R.dimen.round_corner_20)
                    )
                }
                // A Runnable posted with delay 0 runs after this method returns, by which time the
                // adapter has been set below. It adds six empty FenriRaBgBean entries to the list
                // and refreshes the grid.
                workspace.postDelayed(
                    Runnable {
                        folderBgModelList.add(FenriRaBgBean())
                        folderBgModelList.add(FenriRaBgBean())
                        folderBgModelList.add(FenriRaBgBean())
                        folderBgModelList.add(FenriRaBgBean())
                        folderBgModelList.add(FenriRaBgBean())
                        folderBgModelList.add(FenriRaBgBean())
                        mRv.adapter!!.notifyDataSetChanged()
                    }, 0
                )
                // The adapter receives the same list object and the shown dialog, so later changes
                // to the list appear in the grid after a notify.
                val dialog = mBuilder.show()
                mRv.adapter = ExpandAdapter(workspace.mLauncher, folderIcon, folderBgModelList, dialog)
                // Request.fetch receives the list, the progress view and the grid through
                // ExpandBgCallback, with FenriRaBgBean as the element type.
                Request.fetch(workspace.mLauncher,
                    "https://files.example/folder-expand-bg/",
                    "folder_expand",
                    "xmode",
                    ExpandBgCallback(workspace,
                        folderBgModelList,
                        mProgress,
                        mRv
                    ),
                    TypeToken.get(
                        FenriRaBgBean::class.java).type
                )
            }
            // reset free style widget
            126 -> if (this.view is ComposeWidgetView) {
                // Only a ComposeWidgetView with a free-style widget is reset. The is check on
                // freeStyle also skips a null value.
                val composeWidgetView: ComposeWidgetView = this.view as ComposeWidgetView
                if (composeWidgetView.freeStyleWidgetView != null) {
                    val freeStyleBase: FreeStyleBase? = composeWidgetView.freeStyleWidgetView.freeStyle
                    if (freeStyleBase is FreeStyleBase) {
                        freeStyleBase.reset()
                    }
                }
            }
            // The chosen color becomes the widgets' color (no longer the wallpaper's); this widget is made again in it.
            127 -> ApiLevel.showColorPickerHubSheet(
                workspace.mLauncher, ColorPickerCallbacks.ColorPickerCallback { color: Int? ->
                    SettingData.setWeatherWidgetColor(workspace.mLauncher, color!!)
                    // color!! throws if the picker reports null. The widget view is taken off its
                    // cell layout, when it has one, before bindItem(info) binds the item again.
                    SettingData.setColorModeAuto(workspace.mLauncher, false)
                    workspace.getParentCellLayoutForView(this.view)?.removeView(this.view)
                    workspace.mLauncher.bindItem(info)
                })

        }
    }
}
