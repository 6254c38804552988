/*
 * Shows decoration options as image rows in a list diffed by ItemDiffCallback. Each image comes
 * from a bundled drawable or from a file in the app's external storage. Taps go to
 * ActionClickListener with code 6, together with this adapter and the row's item.
 */
package app.decor

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.jalrovik.listener2.ActionClickListener
import com.model.x.launcher.R
import java.io.File

class DecorationAdapter(
    val fragment: DecorationConfigFragment,
    val observer: DecorationObserver
) :
    ListAdapter<OptionsItem, RecyclerView.ViewHolder>(ItemDiffCallback()) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as DecorationViewHolder
        val item = getItem(position)
        // getIdentifier returns 0 when no bundled drawable has the name item.name. In that case
        // the image is looked up as a file in app external storage, and with no file the row shows none.
        val resId = fragment.context!!.resources.getIdentifier(
            item.name, "drawable", fragment.requireContext().packageName
        )
        val imageView = viewHolder.imageView
        if (resId != 0) {
            imageView.setImageResource(resId)
        } else {
            // The file name is item.name itself, under icon_studio/decoration in the app's
            // external files directory.
            val imageFile: File = File(fragment.requireContext().getExternalFilesDir(null)?.absolutePath + "/icon_studio/decoration/" + item.name)
            if (imageFile.exists()) {
                val bitmap: Bitmap? = BitmapFactory.decodeFile(imageFile.absolutePath)
                // decodeFile returns null for data it cannot decode, which leaves the view empty.
                imageView.setImageBitmap(bitmap)
            } else {
                // The image must be cleared because a recycled view would otherwise keep the
                // previous row's image.
                imageView.setImageBitmap(null)
            }
        }
        imageView.setOnClickListener(ActionClickListener(6, this, item))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(fragment.context)
        // The layout root must be an ImageView, or the cast throws; TextureAdapter inflates the
        // same layout.
        val imageView = inflater.inflate(R.layout.lib_texture_config_bottom_item, parent,false) as ImageView
        return DecorationViewHolder(imageView)
    }
}
