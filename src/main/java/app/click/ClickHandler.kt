/*
 * Routes one View click to one of many UI actions, chosen by the integer actionId fixed at
 * construction and applied to the target object, which each branch casts to the type it needs. The
 * branches start or finish activities, return selection results, build a framed PNG from a cropped
 * photo and record its file name, open a color picker dialog, flip the weather unit, map
 * notification list positions to notifications or groups, and save free-style settings. The
 * handler keeps no state of its own beyond those two values; everything it reads or changes
 * belongs to the target or to static holders. A target that is not the type its actionId expects
 * throws ClassCastException at the cast, and any actionId with no branch of its own falls to the
 * final branch, which treats the target as an Activity.
 */
package app.click

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.service.notification.StatusBarNotification
import android.text.InputFilter
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import c1.Refreshable
import com.da.config.activity.AppRecommendActivity
import com.da.config.view.NativeRootView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.gson.Gson
import com.welrovan.controlcenter.ControlCenterPanel
import com.welrovan.select.activities.ChoseAppsActivity
import com.welrovan.select.activities.SelectAppsActivity
import com.welrovan.sidebar.QuaveTroActivity
import com.liblauncher.compat.ComponentKey
import com.liblauncher.freestyle.FreeStyleSettingActivity
import com.liblauncher.wallpaperwall.WallpaperWallGuideActivity
import com.liblauncher.wallpaperwall.WallpaperWallPreviewActivity
import com.liblauncher.wallpaperwall.service.WallpaperWallServices
import com.liveeffectlib.colorpicker.ColorPickerLayout
import com.liveeffectlib.colorpicker.ColorPickerView
import com.liveeffectlib.edit.EditActivity
import com.liveeffectlib.search.SearchActivity
import com.liveeffectlib.ui.ColorPickerPalette
import com.model.x.launcher.R
import com.weather.widget.WidgetWeatherActivity
import com.weather.widget.galaxystylewidget.GalaxyWeatherWidget
import com.widgetbox.lib.framewidget.FrameEditActivity
import com.jallevia.draggablegridviewpager.DraggableGridViewPagerTestActivity
import com.jallevia.launcher.Launcher
import com.jallevia.launcher.Utilities
import com.jallevia.launcher.setting.sub.DialogClickHandler
import com.jallevia.launcher.util.UIUtil
import com.jallevia.notificationtoolbar.NotificationCenterView
import com.jallevia.slidingmenu.custom.SidebarEditActivity
import com.jallevia.widget.rahmen.CropPhotoActivity
import com.jallevia.widget.rahmen.util.MySurfaceView
import e9.WeatherSettingsHolder
import ia.GroupHeaderHolder
import ia.GroupHolder
import ia.NotificationGroup
import ia.NotificationItemHolder
import ia.PagerHolder
import app.frameedit.FrameHolder
import k7.BottomConfigDialog
import b1.Analytics
import bb.CropState
import fd.RateHelper
import r6.FreeStyleBase
import r6.FreeStyleConfig
import r6.FreeStyleStore
import r6.FreeStyleAdapter
import r9.PopupDialog
import app.suggestions.SidebarHolder
import app.suggestions.WeatherHolder
import w0.EditorSupport
import launcher.widget.ApiLevel
import nd.ListUtils
import java.io.OutputStream
import java.util.Date

/**
 * Pairs any target with an action code so one listener class can serve many screens; one instance
 * may sit on several views, and the branches that read v.id or v.tag use them to tell those views
 * apart.
 */
class ClickHandler(
    val target: Any,
    val actionId: Int
) : View.OnClickListener {
    /**
     * Runs exactly one branch per click; casts and launches that a branch does not wrap in try
     * propagate their exceptions to the caller.
     */
    override fun onClick(v: View) {
        when (actionId) {
            // Opens the preview screen from the guide screen as a new task, then finishes the
            // guide.
            0 -> {
                val intent = Intent()
                intent.component = ComponentName(
                    target as WallpaperWallGuideActivity,
                    WallpaperWallPreviewActivity::class.java
                )
                // Assigning flags replaces any existing flags rather than adding to them as
                // addFlags would.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                try {
                    target.startActivity(intent)
                } catch (e: Exception) {
                }
                // finish runs after the try, so the guide closes even when the preview failed to
                // start and the exception was swallowed.
                target.finish()
            }

            // Setting the live wallpaper needs at least one photo; with an empty photo list only
            // the toast is shown and no intent is sent.
            1 -> {
                if (ListUtils.isEmpty((target as WallpaperWallPreviewActivity).photos)) {
                    val toast = Toast.makeText(target, R.string.toast_select_at_least_1_photo, Toast.LENGTH_SHORT)
                    val sdk = Build.VERSION.SDK_INT
                    // ApiLevel.fixToast is applied only on API 24 and 25 (N and N_MR1); on every
                    // other level the toast is shown as built.
                    if (sdk == Build.VERSION_CODES.N || sdk == Build.VERSION_CODES.N_MR1) {
                        ApiLevel.fixToast(toast)
                    }
                    toast.show()
                } else {
                    // Up to three launches, each tried only when the one before threw
                    // ActivityNotFoundException: the system live-wallpaper change screen with
                    // WallpaperWallServices preselected, then the generic live-wallpaper chooser,
                    // then one more wallpaper action. If all three fail, only stack traces are
                    // printed.
                    try {
                        val intent: Intent =
                            Intent("android.service.wallpaper.CHANGE_LIVE_WALLPAPER")
                        // The extra names this app's wallpaper service, so the system screen can
                        // show that wallpaper directly instead of listing every live wallpaper.
                        intent.putExtra(
                            "android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT",
                            ComponentName(
                                target as Activity, WallpaperWallServices::class.java
                            )
                        )
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        target.startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        e.printStackTrace()
                        try {
                            val intent: Intent =
                                Intent("android.service.wallpaper.LIVE_WALLPAPER_CHOOSER")
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            target.startActivity(intent)
                        } catch (ex: ActivityNotFoundException) {
                            ex.printStackTrace()
                            try {
                                val intent: Intent = Intent()
                                intent.action =
                                    "com.bn.nook.CHANGE_WALLPAPER"
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                target.startActivity(intent)
                            } catch (exc: ActivityNotFoundException) {
                                exc.printStackTrace()
                            }
                        }
                    }
                }
            }

            // Closes the search screen.
            2 -> {
                val activity = target as SearchActivity
                activity.finish()
            }

            // Only a click on the view with id R.id.action builds and saves the framed picture;
            // the finish at the end of this branch runs for every click, so any other view just
            // closes the crop screen.
            3 -> {
                val activity = target as CropPhotoActivity
                val id = v.id
                if (id == R.id.action) {
                    // The resIdFront bitmap is the mask, and its size sets the size of the
                    // cut-out; if the resource cannot be decoded the result is null and the !!
                    // below throws.
                    val backLayerFront: Bitmap? = BitmapFactory.decodeResource(
                        activity.resources,
                        activity.resIdFront
                    )
                    val frontLayerView: MySurfaceView = activity.surfaceView
                    // Renders the surface view at its current size into an off-screen ARGB_8888
                    // bitmap; the view must already be laid out, since a width or height of zero
                    // makes createBitmap throw.
                    val capture: Bitmap = Bitmap.createBitmap(
                        frontLayerView.width,
                        frontLayerView.height,
                        Bitmap.Config.ARGB_8888
                    )
                    val captureCanvas: Canvas = Canvas()
                    captureCanvas.setBitmap(capture)
                    // After the view is drawn, a mask-sized rectangle is cut from the centre of
                    // the capture; for example a 1080x1200 capture and a 600x800 mask give an
                    // offset of ((1080-600)/2, (1200-800)/2) = (240, 200). A mask larger than the
                    // capture gives a negative offset, and createBitmap throws.
                    frontLayerView.draw(captureCanvas)

                    //front image
                    val temp: Bitmap = Bitmap.createBitmap(
                        capture,
                        ((capture.getWidth() - backLayerFront!!.getWidth()) / 2),
                        ((capture.getHeight() - backLayerFront.getHeight()) / 2),
                        backLayerFront.getWidth(),
                        backLayerFront.getHeight()
                    )

                    // Ends up holding the centred crop with the mask's opaque areas erased.
                    val resultTemp: Bitmap?
                    if ((temp != null) && !backLayerFront.isRecycled()) {
                        resultTemp = Bitmap.createBitmap(
                            temp.getWidth(),
                            temp.getHeight(),
                            Bitmap.Config.ARGB_8888
                        )

                        // The crop is first copied 1:1, because temp and frontRect both have the
                        // mask's size.
                        val canvas: Canvas = Canvas(resultTemp)
                        val paint: Paint? = Paint()
                        val frontRect: Rect = Rect(
                            0,
                            0,
                            backLayerFront.getWidth(),
                            backLayerFront.getHeight()
                        )
                        val front2Rect: Rect = Rect(
                            0,
                            0,
                            temp.getWidth(),
                            temp.getHeight()
                        )
                        canvas.drawBitmap(
                            temp,
                            Rect(
                                0,
                                0,
                                temp.getWidth(),
                                temp.getHeight()
                            ),
                            frontRect,
                            paint
                        )
                        // src and front2Rect both span the mask's full bounds, so the mask is
                        // drawn unscaled over exactly the copied area.
                        val src: Rect = Rect(
                            0,
                            0,
                            backLayerFront.getWidth(),
                            backLayerFront.getHeight()
                        )

                        // cut the mask shape out of the captured image
                        resultTemp.setHasAlpha(true)
                        // With DST_OUT the photo's alpha is multiplied by (1 - mask alpha): a mask
                        // pixel with alpha 255 clears the photo there, and one with alpha 0 leaves
                        // it untouched.
                        paint!!.xfermode = PorterDuffXfermode(
                            PorterDuff.Mode.DST_OUT
                        )
                        canvas.drawBitmap(backLayerFront, src, front2Rect, paint)
                        // temp is recycled here only; on the else path it becomes resultTemp and
                        // is recycled with the other bitmaps further down.
                        if (!temp.isRecycled()) {
                            temp.recycle()
                        }
                    } else {
                        resultTemp = temp
                    }

                    //final
                    val insideLayer: Bitmap? = BitmapFactory.decodeResource(
                        activity.resources,
                        activity.resIdInside
                    )
                    // The output takes the size of the resIdInside layer. The masked crop is drawn
                    // at the top-left with an identity matrix, and the inside layer is drawn over
                    // it, so the frame art covers the photo. Any part of the crop past the inside
                    // layer's right or bottom edge is clipped.
                    val framed: Bitmap = Bitmap.createBitmap(
                        insideLayer!!.getWidth(), insideLayer.getHeight(),
                        Bitmap.Config.ARGB_8888
                    )
                    val framedCanvas: Canvas = Canvas(framed)
                    val emptyMatrix: Matrix = Matrix()
                    framedCanvas.drawBitmap(resultTemp!!, emptyMatrix, null)
                    framedCanvas.drawBitmap(insideLayer, emptyMatrix, null)
                    val date: Date = Date()
                    // The file name is the current time in epoch milliseconds followed by ".png".
                    var saveTo: String = date.getTime().toString() + ".png"

                    var out: OutputStream? = null
                    try {
                        // openFileOutput writes into the app's private files directory. PNG is
                        // lossless, so the quality value of 100 has no effect on the output.
                        out = activity.openFileOutput(
                            saveTo,
                            Context.MODE_MULTI_PROCESS
                        )
                        framed.compress(Bitmap.CompressFormat.PNG, 100, out)
                        out!!.flush()
                        out.close()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // If writing fails, the path becomes an empty string, and slot 0 keeps its
                        // previous file below.
                        saveTo = ""
                    } finally {
                        // The finally block flushes and closes the stream a second time and
                        // swallows any exception this raises, including the one when out was never
                        // opened.
                        try {
                            out!!.flush()
                            out.close()
                        } catch (exc: Exception) {
                        }
                    }

                    // Slot 0 of the state's path list holds the current picture. After a
                    // successful write the old file is deleted before slot 0 takes the new name,
                    // so only one saved picture per state stays on disk. An empty list gets the
                    // new name appended instead.
                    val sttDataPaths: ArrayList<String> =
                        activity.state.paths as ArrayList<String>
                    if (saveTo.isEmpty()) {
                        // nothing was written: the previous picture stays
                    } else if (sttDataPaths.size > 0) {
                        activity.deleteFile(sttDataPaths.get(0))
                        sttDataPaths.set(0, saveTo)
                    } else {
                        sttDataPaths.add(saveTo)
                    }
                    // The state is saved through the activity's store, and a broadcast limited to
                    // package com.model.x.launcher announces the change.
                    val sttData: CropState = activity.state
                    sttData.paths = sttDataPaths
                    activity.store.save(sttData)
                    activity.sendBroadcast(Intent("com.xmodel.rahmen.ACTION_SHOW_RAHMEN_UPDATE_EVENT").setPackage("com.model.x.launcher"))
                    // All four bitmaps are recycled here so their pixel memory is released at once
                    // instead of waiting for garbage collection.
                    if (!backLayerFront.isRecycled()) {
                        backLayerFront.recycle()
                    }

                    if ((resultTemp != null) && !resultTemp.isRecycled()) {
                        resultTemp.recycle()
                    }
                    if (!insideLayer.isRecycled()) {
                        insideLayer.recycle()
                    }
                    if (!framed.isRecycled()) {
                        framed.recycle()
                    }
                }
                // Runs for every click on this screen, whether or not a picture was saved.
                activity.finish()
            }

            // Delegates straight to the target's refresh.
            4 -> (target as Refreshable).refresh()
            5 -> {
                // Closes the test pager screen.
                val activity = target as DraggableGridViewPagerTestActivity
                activity.finish()
            }

            6 -> {
                // Closes the app recommendation screen.
                val activity = target as AppRecommendActivity
                activity.finish()
            }

            // Builds the advanced color dialog from the palette's dialog fragment: the alpha
            // slider is matched to the fragment's showAlpha, and the fragment's color is used as
            // the starting color.
            7 -> {
                val parent = (target as ColorPickerPalette).dialogFragment

                val activity: Context = parent.getActivity()!!
                val dialogView = (activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
                    R.layout.advanced_colorpicker_layout,
                    null
                ) as ColorPickerLayout
                val showAlpha: Boolean = parent.showAlpha
                val colorPickerView: ColorPickerView = dialogView.colorPickerView
                // When the slider's visibility changes, the three shaders are cleared and a new
                // layout is requested; when it already matches, they are kept.
                if (colorPickerView.alphaSliderVisible != showAlpha) {
                    colorPickerView.alphaSliderVisible = showAlpha
                    colorPickerView.valueShader = null
                    colorPickerView.saturationShader = null
                    colorPickerView.alphaShader = null
                    colorPickerView.requestLayout()
                }
                // The hex field allows 9 characters when the alpha slider shows and 7 when it does
                // not, a difference of the two alpha hex digits.
                if (dialogView.hexValueEnabled) {
                    if (dialogView.colorPickerView.alphaSliderVisible) {
                        dialogView.hexEditText.filters = (arrayOf<InputFilter>(InputFilter.LengthFilter(9)))
                    } else {
                        dialogView.hexEditText.filters = (arrayOf<InputFilter>(InputFilter.LengthFilter(7)))
                    }
                    dialogView.updateHexValue(dialogView.colorPickerView.getColor())
                }

                // With alpha shown, the fragment's color is used unchanged; the else branch forces
                // it opaque. Both branches then make the same three updates: set the picker's
                // color, recolor and redraw the swatch drawable, and refresh the hex field.
                if (parent.showAlpha) {
                    dialogView.color = parent.color
                    val pickerView = dialogView.colorPickerView
                    if (pickerView != null) {
                        pickerView.setColor(dialogView.color, false)
                    }
                    val drawable = dialogView.colorDrawable
                    if (drawable != null) {
                        drawable.color = dialogView.color
                        drawable.paint.color = drawable.color
                        drawable.invalidateSelf()
                    }
                    dialogView.updateHexValue(dialogView.color)
                } else {
                    var hex: String = Integer.toHexString(parent.color)
                    // Without alpha, the color is forced opaque. toHexString omits leading zeros,
                    // so an 8-character string drops its two alpha digits, and a 7-character one
                    // (alpha below 0x10) drops its single remaining alpha digit; a shorter one (alpha
                    // 0, red below 0x10) is padded to six digits. E.g. 0x80123456 gives "80123456",
                    // then "123456", then "#ff123456"; 0 gives "000000".
                    hex = if (hex.length == 7) {
                        hex.substring(1)
                    } else if (hex.length == 8) {
                        hex.substring(2)
                    } else {
                        hex
                    }
                    dialogView.color = Color.parseColor("#ff" + hex.padStart(6, '0'))
                    val pickerView = dialogView.colorPickerView
                    if (pickerView != null) {
                        pickerView.setColor(dialogView.color, false)
                    }
                    val drawable = dialogView.colorDrawable
                    if (drawable != null) {
                        drawable.color = dialogView.color
                        drawable.paint.color = drawable.color
                        drawable.invalidateSelf()
                    }
                    dialogView.updateHexValue(dialogView.color)
                }
                // The dialog takes its theme from EditorSupport.getDialogTheme. Done hands the
                // fragment and the dialog view to DialogClickHandler with action 3, and Cancel has
                // no listener, so it only dismisses the dialog.
                val builder = MaterialAlertDialogBuilder(
                    parent.getActivity()!!,
                    EditorSupport.getDialogTheme(parent.getActivity()!!)
                )
                parent.getResources().getColor(R.color.theme_primary_color)
                builder.setView(dialogView)
                    .setPositiveButton(
                        R.string.done,
                        DialogClickHandler(
                            3,
                            parent,
                            dialogView
                        )
                    ).setNegativeButton(R.string.cancel, null)
                    .show()
            }

            // Starts QuaveTroActivity from the panel's context; NEW_TASK is required when that
            // context is not an Activity. The panel's update runs after the launch call.
            8 -> {
                val panel = target as ControlCenterPanel
                val intent = Intent(panel.context, QuaveTroActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                panel.context.startActivity(intent)
                panel.update()
            }

            // Flips the checkbox first, then writes the unit from its new state into both the
            // editor and settings.unit; for example unchecked becomes checked and gives "C".
            9 -> {
                val holder = target as WeatherSettingsHolder?
                holder!!.celsiusCheck.setChecked(!(holder.celsiusCheck.isChecked))
                if (holder.celsiusCheck.isChecked) {
                    holder.settings.editor.putString("unit", "C")
                    holder.settings.unit = "C"
                } else {
                    holder.settings.editor.putString("unit", "F")
                    holder.settings.unit = "F"
                }
            }

            // Binds the widget, logs an analytics event, then opens weather for the widget's city
            // id.
            10 -> {
                val widget = target as GalaxyWeatherWidget
                WidgetWeatherActivity.bindWidget(widget)
                Analytics.logEvent(widget.context, "new_click_weather")
                WidgetWeatherActivity.openWeather(widget.cityId)
            }

            // GONE hides the native view and also removes its space from the layout.
            11 -> {
                (target as NativeRootView).setVisibility(View.GONE)
            }

            // Header click in the notification list. From the index arithmetic, positions 1..n
            // hold the n notifications, group g sits at n+2+g, and an expanded group e is followed
            // by its items, which push later groups down by that item count. An expandedIndex of
            // -1 or one past the last group counts as nothing expanded.
            12 -> {
                val holder = target as GroupHeaderHolder
                if (holder.getAdapterPosition() > 0) {
                    try {
                        // With nothing expanded, group index = position - n - 2; for example n=3
                        // and position 7 expands group 2.
                        if ((holder.adapter.expandedIndex == -1) || (holder.adapter.groups.size <= holder.adapter.expandedIndex)) {
                            holder.adapter.expandedIndex =
                                (holder.adapterPosition - 1 - holder.adapter.notifications.size - 1)
                            holder.adapter.notifyDataSetChanged()
                        } else if ((holder.adapter.expandedIndex + 1 + holder.adapter.notifications.size + 1) < holder.adapterPosition) {
                            holder.adapter.expandedIndex = ((holder.adapterPosition - 1
                                    - holder.adapter.notifications.size - 1)
                                    - (holder.adapter.groups.get(holder.adapter.expandedIndex) as NotificationGroup).items.size)
                            holder.adapter.notifyDataSetChanged()
                            val multiHandler = holder.adapter.multiHandler
                            if (multiHandler != null) {
                                val recyclerView = (multiHandler.owner as NotificationCenterView).recyclerView
                                if (recyclerView != null) {
                                    recyclerView.scrollToPosition(
                                        holder.adapter.notifications.size + 2 + holder.adapter.expandedIndex
                                    )
                                }
                            }
                        } else {
                            // A header at or before the expanded group needs no item offset;
                            // clicking the expanded header itself leaves expandedIndex unchanged.
                            holder.adapter.expandedIndex =
                                (holder.adapterPosition - 1 - holder.adapter.notifications.size - 1)
                            holder.adapter.notifyDataSetChanged()
                        }
                    } catch (e: Exception) {
                        // Any exception in the index arithmetic or group lookup is logged as an
                        // error and leaves the list as it was.
                        Log.e("测试", "error expand groupItem", e)
                    }
                }
            }

            // Item click: positions 1..n open notifications[position-1] directly. Beyond that, the
            // same layout as in action 12 gives a group whose first item is opened, or, inside the
            // expanded group's item range, that group's item. Every open is skipped when
            // multiHandler is null.
            13 -> {
                val holder = target as NotificationItemHolder
                if (holder.adapterPosition >= 1) {
                    try {
                        if (holder.adapterPosition <= holder.adapter.notifications.size) {
                            if (holder.adapter.multiHandler != null) holder.adapter.multiHandler!!.openNotification(
                                holder.adapter.notifications.get(holder.adapterPosition - 1) as StatusBarNotification
                            )
                        } else {
                            if ((holder.adapter.expandedIndex == -1)
                                || (holder.adapter.groups.size <= holder.adapter.expandedIndex)
                            ) {
                                val index: Int = holder.adapterPosition - 1 - holder.adapter.notifications.size - 1
                                if (holder.adapter.multiHandler != null) holder.adapter.multiHandler!!.openNotification(
                                    (holder.adapter.groups.get(index) as NotificationGroup).items[0] as StatusBarNotification
                                )
                            } else if ((holder.adapter.notifications.size + 2 + holder.adapter.expandedIndex) > holder.adapterPosition) {
                                val index: Int = (holder.adapterPosition - 1
                                        - holder.adapter.notifications.size - 1)
                                if (holder.adapter.multiHandler != null) holder.adapter.multiHandler!!.openNotification(
                                    (holder.adapter.groups.get(index) as NotificationGroup).items[0] as StatusBarNotification
                                )
                            } else if ((holder.adapter.notifications.size + 2 + holder.adapter.expandedIndex + (holder.adapter.groups.get(
                                    holder.adapter.expandedIndex
                                ) as NotificationGroup).items.size) < holder.adapterPosition
                            ) {
                                val index: Int = ((holder.adapterPosition - 1
                                        - holder.adapter.notifications.size - 1)
                                        - (holder.adapter.groups.get(holder.adapter.expandedIndex) as NotificationGroup).items.size)
                                if (holder.adapter.multiHandler != null) holder.adapter.multiHandler!!.openNotification(
                                    (holder.adapter.groups.get(index) as NotificationGroup).items[0] as StatusBarNotification
                                )
                            } else {
                                // Within the expanded group, item = (position - n - 2) - e - 1;
                                // with n=3 and e=1, position 8 gives 3-1-1 = 1, the second item.
                                val indexGroup: Int = (holder.adapterPosition - 1
                                        - holder.adapter.notifications.size - 1)
                                val indexItem: Int = indexGroup - holder.adapter.expandedIndex - 1
                                if (holder.adapter.multiHandler != null) holder.adapter.multiHandler!!.openNotification(
                                    (holder.adapter.groups.get(holder.adapter.expandedIndex) as NotificationGroup).items.get(indexItem) as StatusBarNotification
                                )
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            // Setting expandedIndex to -1 collapses every group, which matches the not-expanded
            // test in actions 12 and 13.
            14 -> {
                val holder = target as GroupHolder
                holder.adapter!!.expandedIndex = -1
                holder.adapter.notifyDataSetChanged()
            }

            // Collapses the notification center, then on Lollipop and later opens
            // notification-listener settings, but only if some activity resolves the intent;
            // otherwise nothing opens.
            15 -> {
                val notificationCenterView = target as NotificationCenterView
                notificationCenterView.setExpanded(false)
                if (Utilities.ATLEAST_LOLLIPOP) {
                    val intent = Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS")
                    if (intent.resolveActivity(notificationCenterView.context.packageManager) != null) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        notificationCenterView.context.startActivity(intent)
                    }
                }
            }

            // positions maps each clicked view to its page index; a view missing from the map
            // gives null, and the Int cast throws.
            16 -> {
                val holder = target as PagerHolder
                holder.viewPager.currentItem = (holder.positions.get(v) as Int)
            }

            // Clears crop entry 0 to Uri.EMPTY before picking a new image; this clearing happens
            // even when the context is not a FrameEditActivity, in which case no picker opens.
            17 -> {
                val holder = target as FrameHolder
                holder.frameBean.frame_item_crop.put(0, Uri.EMPTY)
                if(holder.context is FrameEditActivity){
                    (holder.context as FrameEditActivity).pickMediaLauncher!!.launch(
                        PickVisualMediaRequest.Builder()
                            .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly).build()
                    )
                }
            }

            // Shows the bottom configuration sheet under the fragment tag "bottomCfg".
            18 -> {
                val activity = target as EditActivity

                val dialog = BottomConfigDialog()
                dialog.show(activity.supportFragmentManager, "bottomCfg")
            }
            // Returns the selected apps and the click position to the caller with RESULT_OK, then
            // closes.
            19 -> {
                val activity = target as ChoseAppsActivity
                val intent = Intent()
                intent.putParcelableArrayListExtra("intent_key_apps", activity.selectedApps)
                intent.putExtra("extra_click_position", activity.clickPosition)
                activity.setResult(Activity.RESULT_OK, intent)
                activity.finish()
            }
            // Only in multi-select mode: collects the componentName of every selected entry in the
            // static allApps list. With fewer than minSelectCount selected (for example 2 when 3
            // are required), a toast appears and the screen stays open. In single-select mode this
            // click does nothing.
            20 -> {
                val activity = target as SelectAppsActivity
                if (activity.multiSelect) {
                    val intent = Intent()
                    val list = ArrayList<Any?>()
                    for (i in 0 until SelectAppsActivity.allApps.size) {
                        if (SelectAppsActivity.allApps.get(i).selected) {
                            list.add(SelectAppsActivity.allApps.get(i).componentName)
                        }
                    }
                    if (list.size < activity.minSelectCount) {
                        Toast.makeText(
                            activity,
                            "Please select at least " + activity.minSelectCount + " apps",
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        intent.putExtra("extra_selected", list)
                        activity.setResult(Activity.RESULT_OK, intent)
                        activity.finish()
                    }
                }
            }

            // Only logs an analytics event; nothing opens.
            21 -> {
                val activity = target as com.example.search.SearchActivity
                Analytics.logEvent(activity.appContext, "search_SE_toolbar")
            }

            // Only R.id.ok saves and sets RESULT_OK; every click finishes the screen, so any other
            // view closes it with the default RESULT_CANCELED.
            22 -> {
                val activity = target as FreeStyleSettingActivity
                val id = v.id
                when (id) {
                    R.id.ok -> {
                        // The quick setting is stored as Gson JSON when freeStyle is a
                        // FreeStyleConfig with a non-null quickSetting; otherwise an empty string
                        // is stored for this styleId.
                        if (activity.freeStyle is FreeStyleConfig && (activity.freeStyle as FreeStyleConfig).quickSetting != null) {
                            FreeStyleStore.saveQuickSetting(
                                activity,
                                activity.styleId,
                                Gson().toJson((activity.freeStyle as FreeStyleConfig).quickSetting)
                            )
                        } else {
                            FreeStyleStore.saveQuickSetting(
                                activity,
                                activity.styleId,
                                ""
                            )
                        }

                        // Each preference key starts with the styleId, so styles keep separate
                        // values; for example styleId 2 gives "2free_style_switch_pattern". The
                        // FreeStyleAdapter cast throws if freeStyle is not that type.
                        activity.getSharedPreferences("free_style_share_pre", Context.MODE_MULTI_PROCESS).edit()
                            .putInt(
                                "${activity.styleId}free_style_switch_pattern",
                                (activity.freeStyle as FreeStyleAdapter).switchPattern()
                            ).apply()

                        FreeStyleStore.saveApps(
                            activity,
                            activity.styleId,
                            activity.apps
                        )

                        // commit writes at once and reports success, unlike the apply calls around
                        // it, which write in the background.
                        activity.getSharedPreferences("free_style_share_pre", Context.MODE_MULTI_PROCESS).edit()
                            .putInt(
                                "${activity.styleId}free_style_apps_count",
                                (activity.freeStyle as FreeStyleAdapter).itemCount
                            ).commit()

                        // The shape size is reset to 100, the icon size to 80 and app titles to
                        // enabled on every save, whatever was stored before.
                        activity.getSharedPreferences("free_style_share_pre", Context.MODE_MULTI_PROCESS).edit()
                            .putInt("${activity.styleId}free_style_shape_size", 100).apply()

                        activity.getSharedPreferences("free_style_share_pre", Context.MODE_MULTI_PROCESS).edit()
                            .putInt("${activity.styleId}free_style_icon_size", 80).apply()

                        activity.getSharedPreferences("free_style_share_pre", Context.MODE_MULTI_PROCESS).edit()
                            .putBoolean("${activity.styleId}free_style_enable_app_title", true).apply()

                        activity.setResult(Activity.RESULT_OK)
                    }
                }
                activity.finish()
            }

            23 -> {
                // Closes the sidebar edit screen.
                val activity = target as SidebarEditActivity
                activity.finish()
            }

            // The view's tag holds a package name. It moves from the hidden list to the shown list
            // only when remove finds it, so a repeated click or an unknown tag changes nothing.
            // Both adapters are refreshed after a move.
            24 -> {
                val holder = target as SidebarHolder
                val packageName = v.tag as String?
                if (holder.activity.hiddenApps.remove(packageName)) {
                    holder.activity.shownApps.add(packageName)
                    holder.activity.adapter.notifyDataSetChanged()
                    holder.activity.sidebarAdapter.notifyDataSetChanged()
                }
            }

            // Binds the holder, then opens weather for the city taken from the holder.
            25 -> {
                val holder = target as WeatherHolder
                WidgetWeatherActivity.bindWidget(holder)
                WidgetWeatherActivity.openWeather(WeatherHolder.fromHolder(holder))
            }

            // Stores the clicked view's id before branching. In mode 1 an empty slot (null tag)
            // opens the picker, and a filled slot launches that component's main activity as a new
            // task, ignoring failures. Mode 0 always opens the picker, and any other mode only
            // records the id.
            26 -> {
                val activity = target as FreeStyleBase
                activity.selectedId = v.id
                when (activity.mode) {
                    1 -> {
                        val clickedItem: ComponentKey? = v.tag as ComponentKey?
                        if (clickedItem == null) {
                            activity.showPicker()
                        } else {
                            val intent = Intent()
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            intent.action = Intent.ACTION_MAIN
                            intent.component = clickedItem.componentName
                            try {
                                activity.hostContext.startActivity(intent)
                            } catch (ex: Exception) {
                            }
                        }
                    }

                    0 -> activity.showPicker()
                }
            }

            // Dismisses the popup.
            27 -> {
                val dialog = target as PopupDialog
                dialog.dismiss()
            }
            // When the context is the Launcher, recent apps are put on the search page before the
            // search screen is launched.
            28 -> {
                val activity = target as Context
                if (activity is Launcher) activity.setRecentAppsToSearchPage()

                com.example.search.SearchActivity.launch(activity, true, false)
            }

            else -> {
                // For any other actionId the target must be an Activity. The store page for its
                // own package is opened, and the current time in milliseconds is saved to
                // RateHelper.lastRateTime once that call returns.
                val activity = target as Activity
                UIUtil.gotoGooglePlay(activity, activity.packageName)
                RateHelper.lastRateTime = System.currentTimeMillis()
            }
        }
    }
}
