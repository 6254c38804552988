/*
 * Runs one of many unrelated one-shot jobs, picked by an integer id, on a receiver passed in as an
 * untyped object that each branch casts. The jobs include UI refreshes after loading, animation
 * frames that repost themselves about every 16 ms until done, and content-provider copies from a
 * config value into its preview entry. Others handle billing connection callbacks and rebuild a
 * frame widget editor's layout from downloaded files. Some branches post further runnables, such
 * as branch 21 posting this class with id 12 for its panel, so the ids are shared with the code
 * that creates these tasks. An instance holds only target and id, so the same object can be posted
 * again.
 */
package app.click

import android.content.ContentValues
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Handler
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.HapticFeedbackConstants
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.RelativeLayout
import app.base.TextLines
import app.bar.ControlBarListener
import app.collections.ListChecks
import app.common.AppFiles
import app.common.GridControlAccess
import app.core.GuideRepeat
import app.drawable.AnimatedStateDrawable
import app.engine.ResourceReference
import app.framewidget.FrameItemClickListener
import app.framewidget.FrameLoadTask
import app.launcher.ReferenceCleaner
import app.launcher.LauncherHelper
import app.launcher.MathUtils
import app.imageselector.entry.Folder as MediaFolder
import app.notification.NotificationRunnable
import app.prefs.SettingsStore
import app.search.TopSitesLoader
import app.imageselector.callback.ImageResultCallback
import app.shape.IconShapeSync
import app.state.TriggerFlag
import app.stroke.IconStrokeSync
import app.task.StatusCallback
import app.task.StatusRunnable
import app.task.TaskStatus
import app.widget.LongPressChecker
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.customization.model.color.ColorPreviewSync
import com.gallery.imageselector.ImageSelectorActivity
import com.welrovan.controlcenter.ControlCenterPanel
import com.lib.request.Request
import com.liblauncher.launcherguide.GuideSetDefaultView
import com.liblauncher.wallpaperwall.WallpaperWallPreviewActivity
import com.material.widget.FloatingActionButton
import com.material.widget.Switch
import com.model.x.launcher.R
import com.widgetbox.lib.base.bean.Size
import com.widgetbox.lib.framewidget.AddImageView
import com.jallevia.animation.AVLoadingIndicatorView
import com.jallevia.draggablegridviewpager.DraggableGridViewPager
import com.jallevia.notificationtoolbar.OverlayService
import com.jallevia.ripple.layout.RippleView
import controlbar.BrightnessControlView
import controlbar.ControlBarView
import controlbar.VolumeControlView
import launcher.clicks.BillingUpdatesListener
import launcher.clicks.PurchaseFlow
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException

/**
 * Runs one of several small tasks on [target], chosen by [taskId].
 */
class TaskRunnable(val target: Any, val taskId: Int) : Runnable {

	/**
	 * taskId picks the branch, and target must be the type that branch casts to, or the cast
	 * throws. Any id above 28 or below 0 falls into the last branch, which expects a GuideRepeat.
	 */
	override fun run() {
		when (taskId) {
			0 -> {

				// Hides the loading view, shows the photo count in the label, refreshes the
				// adapter, and sets canLoadMore back to true on the list's paging state.
				val wallRefresh = target as WallpaperWallRefresh
				(wallRefresh.activity as WallpaperWallPreviewActivity).binding.loadingView.visibility = View.GONE
				val activity = wallRefresh.activity as WallpaperWallPreviewActivity
				activity.binding.selectCountLabel.text = activity.resources.getString(
						R.string.wallpaper_select_img_label,
						(wallRefresh.activity as WallpaperWallPreviewActivity).photos.size
				)
				(wallRefresh.activity as WallpaperWallPreviewActivity).adapter.notifyDataSetChanged()
				(wallRefresh.activity as WallpaperWallPreviewActivity).binding.wallpaperList.pagingState.canLoadMore = true
			}
			1 -> {

				(target as StatusRunnable).owner.updateStatus(TaskStatus.FINISHED)
			}
			2 -> {

				(target as StatusCallback).owner.updateStatus(TaskStatus.FINISHED)
			}
			3 -> {

				// The billing service connection was lost: its setup listener gets the disconnected result.
				val connection = target as BillingClientStateListener
				val result = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.SERVICE_DISCONNECTED).build()
				connection.onBillingSetupFinished(result)
			}
			4 -> {

				val colorSync = target as ColorPreviewSync
				// The copy below runs only when the grid control access yields a non-null
				// LauncherHelper, and does nothing otherwise.
				val helper = GridControlAccess.getInstance(colorSync.context).helper as LauncherHelper?
				if (helper != null) {
					// Reads the first column of the first row of color_cfg and writes it into
					// color_cfg_preview under string_value. A null cursor, no rows or an empty
					// string leave the preview untouched.
					colorSync.resolver.query(
							helper.buildContentUri("color_cfg"),
							null,
							null,
							null,
							null
					)?.let { cursor ->
						if (cursor.count > 0 && cursor.moveToFirst()) {
							val string = cursor.getString(0)
							if (!TextUtils.isEmpty(string)) {
								val contentValues = ContentValues()
								contentValues.put("string_value", string)
								colorSync.resolver.update(
										helper.buildContentUri("color_cfg_preview"),
										contentValues,
										null,
										null
								)
							}
						}
						cursor.close()
					}
				}
			}
			5 -> {

				// Glide's request manager joins its lifecycle: it starts its requests.
				val requestTask = target as com.bumptech.glide.RequestManager
				requestTask.onStart()
			}
			6 -> {

				val view = target as View
				(view as FloatingActionButton).refreshDrawable()
				val label = view.getTag(R.id.fab_label) as View?
			}
			7 -> {
				val `switch` = target as Switch
				// Progress is elapsed time over duration, capped at 1. For example, 50 ms into a
				// 200 ms animation gives 0.25.
				val min = Math.min(1.0f, (SystemClock.uptimeMillis() - `switch`.animStartTime).toFloat() / `switch`.animDuration)
				val interpolation = `switch`.interpolator.getInterpolation(min)
				// When moving toward unchecked, the thumb falls linearly from its start position
				// to 0. For example, a start of 0.8 at interpolated 0.25 gives 0.6, and it reaches
				// 0 at 1.
				`switch`.thumbPosition = if (`switch`.animToChecked)
					MathUtils.interpolate(1.0f, interpolation, `switch`.animStartPosition, interpolation)
				else
					(1.0f - interpolation) * `switch`.animStartPosition
				if (min == 1.0f) {
					`switch`.stopAnimation()
				}
				// While still animating, the switch's own animation runnable is posted for 16 ms
				// later. A switch with no handler stops instead, since nothing could run the next
				// frame.
				if (`switch`.isAnimating) {
					if (`switch`.handler != null) {
						val handler: Handler = `switch`.handler
						handler.postAtTime(`switch`.animationRunnable, SystemClock.uptimeMillis() + 16L)
					} else {
						`switch`.stopAnimation()
					}
				}
				// Redraws on every run, including the last one, so the final thumb position is
				// drawn.
				`switch`.invalidate()
			}
			8 -> {

				val pager = target as DraggableGridViewPager
				// Acts only while a long press is still pending. Clearing the flag at the end
				// makes a repeated run of this task do nothing.
				if (pager.longPressPending) {
					pager.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
					pager.dragIndex = pager.downIndex
					val parent = pager.parent
					// Stops ancestors from intercepting the touch stream while the drag is in
					// progress.
					parent?.requestDisallowInterceptTouchEvent(true)
					pager.lastTargetIndex = -1
					pager.startDrag()
					// downIndex has already been copied into dragIndex, so clearing it here does
					// not affect the drag started above.
					pager.downIndex = -1
					pager.longPressPending = false
				}
			}
			9 -> {

				// The background priority applies to the current thread before
				// target runs.
				Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND)
				(target as Runnable).run()
			}
			10 -> {

				// Drains the reference queue until the thread is interrupted; the interrupt restores the flag
				// and ends the task.
				val cleaner = target as ReferenceCleaner
				while (true) {
					try {
						while (true) {
							// Each entry taken from the queue is cast to ResourceReference, so the
							// queue must hold only that type.
							cleaner.cleanupReference(
									cleaner.referenceQueue.remove() as ResourceReference
							)
						}
					} catch (ex: InterruptedException) {
						Thread.currentThread().interrupt()
						return
					}
				}
			}
			11 -> {

				// Any exception from dismiss is ignored.
				try {
					(target as PopupWindow).dismiss()
				} catch (e: Exception) {
				}
			}
			12 -> {

				val panel = target as ControlCenterPanel
				// Moves the panel up by its own height, so the enter animation starts from fully
				// above its laid-out position.
				panel.translationY = -panel.height.toFloat()
				panel.startEnterAnimation()
			}
			13 -> {

				try {
					// On any failure the error is printed and SettingsStore.current keeps its
					// previous value.
					SettingsStore.current = SettingsStore.read(target as Context).value
				} catch (e: Exception) {
					e.printStackTrace()
				}
			}
			14 -> {

				val checker = target as LongPressChecker
				// All four conditions must hold. hasPerformedLongPress stops a second long click
				// for the same press.
				if (checker.view.isLongClickable && checker.view.parent != null && checker.view.hasWindowFocus() && !checker.hasPerformedLongPress) {
					if (checker.view.performLongClick()) {
						// Pressed state is cleared and the flag set only when performLongClick
						// reports the click as handled.
						checker.view.isPressed = false
						checker.hasPerformedLongPress = true
					}
				}
			}
			15 -> {

				val iconShapeSync = target as IconShapeSync
				// Same copy as branch 4, but it reads icon_shape_name into icon_shape_name_preview
				// under the column name, using the option's URI builder.
				if ((GridControlAccess.getInstance(iconShapeSync.context).helper as LauncherHelper?) != null) {
					iconShapeSync.resolver.query(
							iconShapeSync.option.uriBuilder.buildUri("icon_shape_name"),
							null,
							null,
							null,
							null
					)?.let { cursor ->
						if (cursor.count > 0 && cursor.moveToFirst()) {
							val string = cursor.getString(0)
							if (!TextUtils.isEmpty(string)) {
								val contentValues = ContentValues()
								contentValues.put("name", string)
								iconShapeSync.resolver.update(
										iconShapeSync.option.uriBuilder.buildUri("icon_shape_name_preview"),
										contentValues,
										null,
										null
								)
							}
						}
						cursor.close()
					}
				}
			}
			16 -> {

				val imageSelectorActivity = target as ImageSelectorActivity
				// Shifts the bar down by its own height and then hides it.
				imageSelectorActivity.bottomBar.translationY = imageSelectorActivity.bottomBar.height.toFloat()
				imageSelectorActivity.bottomBar.visibility = View.GONE
			}
			17 -> {

				val imageResultCallback = target as ImageResultCallback
				imageResultCallback.activity.folders?.let { list ->
					if (list.isNotEmpty()) {
						// activity.folders is read again after refreshFolders, so the first folder
						// selected is the one in the list as it stands after the refresh.
						ImageSelectorActivity.refreshFolders(imageResultCallback.activity)
						val activity = imageResultCallback.activity
						activity.selectFolder(activity.folders[0] as MediaFolder)
					}
				}
			}
			18 -> {

				val imageResultCallback = target as ImageResultCallback
				imageResultCallback.activity.folders?.let { list ->
					if (list.isNotEmpty()) {
						// Identical to branch 17. Nothing happens when the folder list is null or
						// empty.
						ImageSelectorActivity.refreshFolders(imageResultCallback.activity)
						val activity = imageResultCallback.activity
						activity.selectFolder(activity.folders[0] as MediaFolder)
					}
				}
			}
			19 -> {

				val controlBarView = target as ControlBarView
				// Acts only while a touch is in progress. For volume and brightness views, the
				// listener hears that tracking stopped before both flags are cleared. Other
				// subclasses keep their flags but are still redrawn.
				if (controlBarView.isTouching) {
					if (controlBarView is VolumeControlView) {
						val listener: ControlBarListener? = controlBarView.listener
						listener?.onTrackingStopped()
						controlBarView.isTouching = false
						controlBarView.isDragging = false
					} else if (controlBarView is BrightnessControlView) {
						val listener: ControlBarListener? = controlBarView.listener
						listener?.onTrackingStopped()
						controlBarView.isTouching = false
						controlBarView.isDragging = false
					}
					controlBarView.invalidate()
				}
			}
			20 -> {

				// Copies icon_stroke_name into icon_stroke_name_preview. Unlike branch 15, there
				// is no LauncherHelper check, and the resolver comes from option.context.
				val iconStrokeSync = target as IconStrokeSync
				iconStrokeSync.option.context.contentResolver.query(
						iconStrokeSync.option.uriBuilder.buildUri("icon_stroke_name"),
						null,
						null,
						null,
						null
				)?.let { cursor ->
					if (cursor.count > 0 && cursor.moveToFirst()) {
						val string = cursor.getString(0)
						if (!TextUtils.isEmpty(string)) {
							val contentValues = ContentValues()
							contentValues.put("name", string)
							iconStrokeSync.option.context.contentResolver.update(
									iconStrokeSync.option.uriBuilder.buildUri("icon_stroke_name_preview"),
									contentValues,
									null,
									null
							)
						}
					}
					cursor.close()
				}
			}
			21 -> {

				val overlayService = target as OverlayService
				// The window manager is fetched lazily and kept on the service for later runs.
				if (overlayService.windowManager == null) {
					overlayService.windowManager = overlayService.getSystemService(Context.WINDOW_SERVICE) as WindowManager
				}
				// The float view is removed and then added again. Each step's failure is logged
				// separately, so a failed remove still lets the add be tried.
				if (overlayService.floatView != null) {
					try {
						overlayService.windowManager!!.removeView(overlayService.floatView)
					} catch (e: Exception) {
						e.printStackTrace()
					}
					try {
						overlayService.windowManager!!.addView(overlayService.floatView, overlayService.floatView!!.layoutParams)
					} catch (e: Exception) {
						e.printStackTrace()
					}
				}
				val panel = overlayService.controlCenterPanel
				if (panel != null) {
					try {
						panel.windowManager.removeView(panel)
					} catch (e: Exception) {
					}
					// The panel is re-added while invisible. Branch 12, posted to its queue, then
					// sets its offset and starts the enter animation.
					panel.visibility = View.INVISIBLE
					try {
						panel.windowManager.addView(panel, panel.layoutParams)
					} catch (e: Exception) {
					}
					panel.post(TaskRunnable(panel, 12))
				}
				val notificationView = overlayService.notificationCenterView
				if (notificationView != null) {
					try {
						notificationView.windowManager.removeView(notificationView)
					} catch (e: Exception) {
					}
					// The notification view is re-added invisibly in the same way, and its own
					// runnable with id 1 is posted to it.
					notificationView.visibility = View.INVISIBLE
					try {
						notificationView.windowManager.addView(notificationView, notificationView.layoutParams)
					} catch (e: Exception) {
					}
					notificationView.post(NotificationRunnable(notificationView, 1))
				}
			}
			22 -> {
				val editor = (target as FrameLoadTask).editor
				editor.frameBean?.let { noteFrameViewBean ->
					val downloadUrl = noteFrameViewBean.download_url
					// The folder name is the download URL's last path segment without its
					// extension. For example, .../frames/heart.zip gives heart.
					val substring =
						downloadUrl.substring(downloadUrl.lastIndexOf("/") + 1, downloadUrl.lastIndexOf("."))
					val context = editor.context
					// The frame files live under the external files directory, in
					// res/frame_widget/<name>.
					val frameDir = File(
						File(
							context.getExternalFilesDir(null),
							"res"
						).absolutePath + "/frame_widget/" + substring
					)
					val relativeLayout =
						editor.findViewById<View>(
							R.id.rl_bg2
						) as RelativeLayout
					// Clears every container listed by the editor before the layout is rebuilt.
					for (containerId in editor.containerIds) {
						val viewGroup =
							editor.findViewById<View>(containerId) as ViewGroup
						viewGroup.removeAllViews()
					}
					try {
						val previewFile =
							Request.getFile(context, "frame_widget/" + substring, noteFrameViewBean.frame_preview)
						// The preview image becomes the background first. A stored photo path
						// below replaces it, unless the path is empty or the placeholder
						// photo_path_def.
						if (previewFile != null) {
							val previewBitmap: Bitmap? = try {
								FileInputStream(previewFile).use { BitmapFactory.decodeStream(it) }
							} catch (e: FileNotFoundException) {
								null
							}
							if (previewBitmap != null) {
								relativeLayout.background = BitmapDrawable(previewBitmap)
								relativeLayout.visibility = View.VISIBLE
							}
						}
						if (!TextUtils.isEmpty(editor.photoPath) && !TextUtils.equals(
								editor.photoPath,
								"photo_path_def"
							)
						) {
							val photoBitmap: Bitmap? = try {
								try {
									context.openFileInput(editor.photoPath).use { BitmapFactory.decodeStream(it) }
								} catch (e: FileNotFoundException) {
									e.printStackTrace()
									null
								}
							} catch (e: Exception) {
								null
							}
							if (photoBitmap != null) {
								relativeLayout.background = BitmapDrawable(photoBitmap)
								relativeLayout.visibility = View.VISIBLE
							}
						}
						// The border image is <frame_back>.png in the frame folder. If it is
						// missing, the FileNotFoundException goes to the outer catch, which skips
						// the sizing and item layout below.
						val borderFile = File(frameDir, "${noteFrameViewBean.frame_back}.png")
						val decodeStream = FileInputStream(borderFile).use { BitmapFactory.decodeStream(it) }
						decodeStream?.let { bitmap ->
							val view = editor.findViewById<View>(R.id.border_photo)
							view.background = BitmapDrawable(bitmap)
							view.visibility = View.VISIBLE
						}
						// The container is 150 dp high and 312 dp wide, or square for a 2x2 span.
						// At density 2 this gives 300 by 624 px, or 300 by 300 px.
						val height =
							(150.0f * Resources.getSystem().displayMetrics.density).toInt()
						val width =
							if (TextUtils.equals(noteFrameViewBean.frame_span, "2x2")) height else (
									312.0f * Resources.getSystem().displayMetrics.density).toInt()
						relativeLayout.layoutParams.width = width
						relativeLayout.layoutParams.height = height
						// When ListChecks reports a single size entry, the one fixed image view
						// shows the first crop. Otherwise a view is built for each entry.
						val singleImage = ListChecks.hasSingleItem(noteFrameViewBean.size)
						val imageView = editor.singleImageView
						if (singleImage) {
							imageView.visibility = View.VISIBLE
							imageView.setImageBitmap(null)
							if (ListChecks.hasItems(noteFrameViewBean.frame_item_crop)) {
								val uri = noteFrameViewBean.frame_item_crop[0] as Uri?
								uri?.path?.let { path ->
									val cropBitmap = BitmapFactory.decodeFile(path)
									cropBitmap?.let { bitmap ->
										imageView.setImageBitmap(bitmap)
									}
								}
							}
							// Taps on the single image are handled by the editor's click handler
							// with id 17.
							imageView.setOnClickListener(ClickHandler(editor, 17))
						} else {
							// Previous item views are removed so that repeated runs do not stack
							// duplicates.
							relativeLayout.removeAllViews()
							imageView.visibility = View.GONE
							var index = 0
							val size = noteFrameViewBean.size.size
							while (index < size) {
								// Item sizes and positions are fractions of the container. For
								// example, width 0.5 in a 624 px container gives 312 px.
								// frame_item_crop is read with the same index; a slot without
								// a crop yet reads null and stays empty.
								val itemSize =
									noteFrameViewBean.size[index] as Size
								val addImageView = AddImageView(context, null)
								val layoutParams = RelativeLayout.LayoutParams(
									(itemSize.width.toFloat() * width.toFloat()).toInt(),
									(itemSize.height.toFloat() * height.toFloat()).toInt()
								)
								addImageView.scaleType = ImageView.ScaleType.FIT_XY
								val itemUri = noteFrameViewBean.frame_item_crop[index] as Uri?
								itemUri?.path?.let { path ->
									val itemBitmap = BitmapFactory.decodeFile(path)
									itemBitmap?.let { bitmap ->
										addImageView.setImageBitmap(bitmap)
									}
								}
								// Items are anchored top-left and then placed by translation.
								layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP)
								layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
								// Offsets are fractions too. For example, x 0.5 in a 624 px
								// container places the item 312 px from the left.
								addImageView.translationX = itemSize.x * width.toFloat()
								addImageView.translationY = itemSize.y * height.toFloat()
								relativeLayout.addView(addImageView, layoutParams)
								// The listener carries the slot index, so a tap can be matched to
								// the same position in frame_item_crop.
								addImageView.setOnClickListener(FrameItemClickListener(index, 0, editor))
								index++
							}
						}
					} catch (e: FileNotFoundException) {
						e.printStackTrace()
					}
				}
			}
			23 -> {

				val drawable = target as AnimatedStateDrawable
				// Same time-based progress as the switch animation, capped at 1.
				val min = Math.min(
					1.0f,
					(SystemClock.uptimeMillis() - drawable.startTime).toFloat() / drawable.duration
				)
				// On the last frame the exact progress 1 is applied rather than an interpolated
				// value, and isRunning is cleared so no further frame is scheduled.
				if (min == 1.0f) {
					drawable.applyProgress(1.0f, drawable.targetState)
					drawable.isRunning = false
				} else {
					drawable.applyProgress(drawable.interpolator.getInterpolation(min), drawable.targetState)
				}
				if (drawable.isRunning) {
					// Schedules the drawable's updater for the next frame, about 16 ms later.
					drawable.scheduleSelf(drawable.updater, SystemClock.uptimeMillis() + 16)
				}
			}
			24 -> {

				(target as RippleView).invalidate()
			}
			25 -> {

				val topSitesLoader = target as TopSitesLoader
				// A missing TopSites.txt or empty text hides the view. Otherwise the text is
				// parsed into a list, which is stored on the activity and given to the adapter.
				val file = AppFiles.getFile(topSitesLoader.activity, "TopSites.txt")
				val text = if (file != null) AppFiles.readText(file) else null
				if (TextUtils.isEmpty(text)) {
					topSitesLoader.activity.binding.topSitesView.visibility = View.GONE
				} else {
					topSitesLoader.activity.binding.topSitesView.visibility = View.VISIBLE
					topSitesLoader.activity.topSites = TextLines.parseList(text)
					topSitesLoader.activity.topSitesAdapter.items = topSitesLoader.activity.topSites
					topSitesLoader.activity.topSitesAdapter.notifyDataSetChanged()
				}
			}
			26 -> {

				(target as TriggerFlag).triggered = true
			}
			27 -> {

				val purchaseFlow = target as PurchaseFlow
				(purchaseFlow.listener as BillingUpdatesListener).onBillingClientSetupFinished()
				val queryTask = Runnable { PurchaseFlow.queryPurchases(purchaseFlow) }
				if (purchaseFlow.isServiceConnected) {
					queryTask.run()
				} else {
					purchaseFlow.startServiceConnection(queryTask)
				}
			}
			28 -> {

				(target as AVLoadingIndicatorView).visibility = View.VISIBLE
			}
			else -> {

				val guideView = (target as GuideRepeat).guideView as GuideSetDefaultView
				// repeatCount holds the restarts left, and each run restarts the animator and
				// takes one off. A null animator set still uses up a count. A negative count never
				// equals 0, so it restarts on every run.
				if (guideView.repeatCount != 0) {
					guideView.animatorSet?.start()
					guideView.repeatCount--
				}
			}
		}
	}
}
