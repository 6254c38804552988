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
				val fa: FolderIcon = source as FolderIcon
				val f: ItemInfo = fa.mInfo
				val gsonx: Gson = Gson()
				val bean: FenriRaBgBean = data as FenriRaBgBean
				val json: String = gsonx.toJson(bean)
				val launcherx: Launcher = owner as Launcher
				// The key includes the folder id, so each folder keeps its own stored background.
				PreferenceEditor.getInstance(launcherx).putString("folder_expand_pref", "folder_bg_${f.id}", json)
				// The preference is already written before this `!!`, so a null expandLayout
				// throws only after the save.
				val e: FenriRaLayout = fa.expandLayout!!
				e.setFolderBg(bean)
				SettingData.removeFenriRaBgColor(launcherx, fa.mInfo.id.toInt())
				val dx: AlertDialog = holder as AlertDialog
				dx.dismiss()
			}
			1 -> {
				val viewx: ComposeWidgetView = owner as ComposeWidgetView
				val dimImgViewx: ImageView = source as ImageView
				val bmpx: Bitmap = data as Bitmap
				val imagex: String = holder as String
				// The view's context must implement ImagePickObservable.
				val x: ImagePickObservable = viewx.context as ImagePickObservable
				x.setOnImagePickListener(ComposeWidgetImagePickListener(viewx, dimImgViewx, bmpx, imagex))
			}
			else -> {
				val sheetInfox: ThemeListController = owner as ThemeListController
				val itemx: LiveWallpaperItem = source as LiveWallpaperItem
				val iconx: ImageView = data as ImageView
				val txtx: TextView = holder as TextView
				val dcx: Context = sheetInfox.context
				// The icon and the stored favourite follow the state from before the flip. For
				// example, liked with likeCount 5 becomes unliked with 4.
				if (itemx.liked) {
					iconx.setImageResource(R.drawable.ic_love)
					FavoriteStore.removeFavorite(dcx, itemx)
					FavoriteStore.setFavorite(dcx, itemx.id, false)
					--itemx.likeCount
				} else {
					iconx.setImageResource(R.drawable.ic_love_selected)
					FavoriteStore.addFavorite(dcx, itemx)
					FavoriteStore.setFavorite(dcx, itemx.id, true)
					++itemx.likeCount
				}
				itemx.liked = !itemx.liked
				txtx.text = "${itemx.likeCount}"
			}
		}
	}

}
