/*
 * Lists folder background choices as image tiles. Each bean gets an ImageView whose size and
 * preview image depend on the folder's expand style. A click passes the bean to ExpandClickHandler
 * with kind 0, which saves it for the folder and dismisses the dialog.
 */
package fenrira

import android.content.res.Resources
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.cool.launcher.folder.FenriRaBgBean
import com.lib.request.Request
import com.jallevia.launcher.Folder
import com.jallevia.launcher.FenriRaLayout
import com.jallevia.launcher.FolderIcon
import com.jallevia.launcher.Launcher
import java.util.ArrayList

class ExpandAdapter(val launcher: Launcher, val icon: FolderIcon, beans: ArrayList<FenriRaBgBean>, val dialog: AlertDialog): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

	val beans: ArrayList<FenriRaBgBean> = beans

	override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
		val holder: Folder.FolderShapeHolder = viewHolder as Folder.FolderShapeHolder
		val expandLayout: FenriRaLayout? = icon.expandLayout
		val iv: ImageView = holder.iv
		// Sizes use the system density, so 120dp at density 3.0 is 360px. Style 0 is 120×120dp,
		// style 3 is 120×240dp, and any other style or a missing expandLayout gives 120×60dp.
		val scale: Float = Resources.getSystem().displayMetrics.density
		if (expandLayout != null && expandLayout.expandStyle == 0) {
			iv.layoutParams = ViewGroup.LayoutParams((120 * scale).toInt(), (120 * scale).toInt())
		} else {
			val layout: FenriRaLayout? = icon.expandLayout
			if (layout != null && layout.expandStyle == 3) {
				iv.layoutParams = ViewGroup.LayoutParams((120 * scale).toInt(), (240 * scale).toInt())
			} else {
				iv.layoutParams = ViewGroup.LayoutParams((120 * scale).toInt(), (60 * scale).toInt())
			}
		}
		val holderItem: FenriRaBgBean = beans[position]
		val previewLayout: FenriRaLayout? = icon.expandLayout
		// Style 0 loads preview2 and every other case loads preview1; previewUrl is passed in
		// both.
		if (previewLayout != null && previewLayout.expandStyle == 0)
			Request.loadPreview(launcher, iv, holderItem.preview2, holderItem.previewUrl, 0)
		else
			Request.loadPreview(launcher, iv, holderItem.preview1, holderItem.previewUrl, 0)
		iv.setOnClickListener(ExpandClickHandler(launcher, icon, holderItem, dialog, 0))
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		// Each tile is a bare ImageView, kept in the holder's iv for binding.
		val iv: ImageView = ImageView(launcher)
		val holder: Folder.FolderShapeHolder = Folder.FolderShapeHolder(iv)
		holder.iv = iv
		return holder
	}

	override fun getItemCount(): Int {
		return beans.size
	}

}
