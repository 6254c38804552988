/*
 * Holds the three views of one grid cell: thumbnail, selection mask and zoom button area. They are
 * found once when the cell is inflated and then reused by ImageAdapter on each bind.
 */
package app.imageselector.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.model.x.launcher.R;

// 图片选择单元格
public final class ImageViewHolder extends RecyclerView.ViewHolder {
  public final ImageView thumbnail;
  public final ImageView mask;
  public final LinearLayout zoomOut;

  public ImageViewHolder(View itemView) {
    super(itemView);

    thumbnail = itemView.findViewById(R.id.iv_image);
    mask = itemView.findViewById(R.id.iv_masking);
    zoomOut = itemView.findViewById(R.id.image_zoom_out);
  }
}
