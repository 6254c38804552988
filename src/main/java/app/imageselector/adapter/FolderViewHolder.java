/*
 * Holds the views of one folder row: cover thumbnail, check icon, name and picture count. They are
 * looked up once per inflated row, so FolderAdapter can fill them on each bind without searching
 * again.
 */
package app.imageselector.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.model.x.launcher.R;

public final class FolderViewHolder extends RecyclerView.ViewHolder {
  public final ImageView thumbnail;
  public final ImageView selectIcon;
  public final TextView folderName;
  public final TextView folderSize;

  public FolderViewHolder(View itemView) {
    super(itemView);

    thumbnail = itemView.findViewById(R.id.iv_image);
    selectIcon = itemView.findViewById(R.id.iv_select);
    folderName = itemView.findViewById(R.id.tv_folder_name);
    folderSize = itemView.findViewById(R.id.tv_folder_size);
  }
}
