/*
 * Shows texture options as image rows. Each image comes from a bundled drawable tinted white or
 * from a file under icon_studio/texture in the app's external storage. A tap passes the row's item
 * to the observer, which decides what selection does.
 */
package app.decor

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.room.support.LoadCompletion
import com.model.x.launcher.R
import java.io.File

class TextureAdapter(
    val fragment: TextureConfigFragment,
    val observer: LoadCompletion
) : ListAdapter<OptionsItem, RecyclerView.ViewHolder>(ItemDiffCallback()) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as TextureViewHolder
        val item = getItem(position)
        // getIdentifier returns 0 when no drawable is named item.name, and that sends the row to
        // the file lookup.
        val resId = fragment.context!!.resources.getIdentifier(
            item.name, "drawable", fragment.requireContext().packageName
        )
        val imageView = viewHolder.imageView
        if (resId != 0) {
            imageView.setImageResource(resId)
            // Only bundled drawables get the white tint.
            imageView.setColorFilter(Color.WHITE)
        } else {
            // The filter is cleared for file images so a recycled view does not keep a previous
            // row's tint.
            imageView.clearColorFilter()
            val imageFile: File = File(fragment.requireContext().getExternalFilesDir(null)?.absolutePath + "/icon_studio/texture/" + item.name)
            if (imageFile.exists()) {
                // decodeFile returns null for data it cannot decode, which leaves the view empty.
                val bitmap: Bitmap? = BitmapFactory.decodeFile(imageFile.absolutePath)
                imageView.setImageBitmap(bitmap)
            }
        }
        imageView.setOnClickListener {
            observer.invoke(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(fragment.context)
        // The layout root must be an ImageView, or the cast throws.
        val imageView = inflater.inflate(R.layout.lib_texture_config_bottom_item, parent,false) as ImageView
        return TextureViewHolder(imageView)
    }
}
