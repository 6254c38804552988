package app.decor

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView

/** A cell of the texture list: one image. */
class TextureViewHolder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)
