package app.jalrovik.listener2

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/** A cell of the related-wallpaper grid; binding is the cell's inflated binding. */
class WallpaperViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    var binding: ViewDataBinding? = null
}
