/*
 * Handles three unrelated clicks chosen by kind, reusing the four constructor values as different
 * types for each kind. The three actions are applying a folder background, registering an
 * image-pick listener for a compose widget, and toggling a live wallpaper's favorite state. The
 * branches share no state, and each reads only its own casts.
 */
package fenrira

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.cool.launcher.folder.FenriRaBgBean
import com.google.gson.Gson
import com.model.x.launcher.R
import com.jallevia.launcher.FenriRaLayout
import com.jallevia.launcher.FolderIcon
import com.jallevia.launcher.ItemInfo
import com.jallevia.launcher.Launcher
import com.jallevia.launcher.setting.data.SettingData
import com.jallevia.launcher.widget.ComposeWidgetView
import com.jallevia.launcher.widget.ComposeWidgetImagePickListener
import prefs.PreferenceEditor
import theme.FavoriteStore
import app.themelist.ThemeListController
import wallpaper.LiveWallpaperItem
import imageselect.ImagePickObservable
import android.graphics.Bitmap
import android.content.Context

// kind selects which of the three click actions this listener performs
class ExpandClickHandler(val owner: Any, val source: Any, val data: Any, val holder: Any, val kind: Int): View.OnClickListener {

	/**
	 * kind picks the argument types. 0: Launcher, FolderIcon, FenriRaBgBean, AlertDialog. 1:
	 * ComposeWidgetView, ImageView, Bitmap, String. Any other value: ThemeListController,
	 * LiveWallpaperItem, ImageView, TextView. If a type doesn't match, the cast throws
	 * ClassCastException.
	 */
	override fun onClick(v: View) {
		when (kind) {
			0 -> {
				val folderIcon: FolderIcon = source as FolderIcon
				val info: ItemInfo = folderIcon.mInfo
				val gson: Gson = Gson()
				val bean: FenriRaBgBean = data as FenriRaBgBean
				// The bean is stored as JSON under a key that includes the folder item's id, so
				// each folder keeps its own background; any background color stored for that
				// folder is then removed.
				val json: String = gson.toJson(bean)
				val launcher: Launcher = owner as Launcher
				PreferenceEditor.getInstance(launcher).putString("folder_expand_pref", "folder_bg_${info.id}", json)
				// expandLayout!! throws if the icon has no expand layout, after the preference has
				// already been written.
				val expandLayout: FenriRaLayout = folderIcon.expandLayout!!
				expandLayout.setFolderBg(bean)
				SettingData.removeFenriRaBgColor(launcher, folderIcon.mInfo.id.toInt())
				val dialog: AlertDialog = holder as AlertDialog
				dialog.dismiss()
			}
			1 -> {
				val widgetView: ComposeWidgetView = owner as ComposeWidgetView
				val dimImageView: ImageView = source as ImageView
				val bitmap: Bitmap = data as Bitmap
				val image: String = holder as String
				val picker: ImagePickObservable = widgetView.context as ImagePickObservable
				// The click picks no image itself. It registers a listener on the hosting context,
				// which must implement ImagePickObservable, holding the widget, the dim view, the
				// bitmap and the image string.
				picker.setOnImagePickListener(ComposeWidgetImagePickListener(widgetView, dimImageView, bitmap, image))
			}
			else -> {
				val controller: ThemeListController = owner as ThemeListController
				val item: LiveWallpaperItem = source as LiveWallpaperItem
				val icon: ImageView = data as ImageView
				val likeText: TextView = holder as TextView
				val context: Context = controller.context
				// A liked item gets the plain heart, is removed from favorites and loses one like;
				// otherwise the reverse happens. liked flips after the store calls, and the label
				// shows the new count, so 12 liked becomes 11.
				if (item.liked) {
					icon.setImageResource(R.drawable.ic_love)
					FavoriteStore.removeFavorite(context, item)
					FavoriteStore.setFavorite(context, item.id, false)
					--item.likeCount
				} else {
					icon.setImageResource(R.drawable.ic_love_selected)
					FavoriteStore.addFavorite(context, item)
					FavoriteStore.setFavorite(context, item.id, true)
					++item.likeCount
				}
				item.liked = !item.liked
				likeText.text = "${item.likeCount}"
			}
		}
	}

}
