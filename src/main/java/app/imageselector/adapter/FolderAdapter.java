/*
 * Binds a list of image folders for ImageSelectorActivity. Each row shows the folder name, a
 * picture count with a singular or plural label, a thumbnail of the folder's first image, and a
 * check icon on the row at selectedPosition. Row taps are handed to DispatchClickListener with
 * code 1, together with the holder and the folder.
 */
package app.imageselector.adapter;

import app.click.DispatchClickListener;
import app.imageselector.callback.ImageResultCallback;
import app.imageselector.entry.Folder;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.gallery.imageselector.ImageSelectorActivity;
import com.gallery.imageselector.entry.Image;
import com.model.x.launcher.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.io.File;
import java.util.ArrayList;

public final class FolderAdapter extends RecyclerView.Adapter {

  public ImageSelectorActivity activity;
  public LayoutInflater inflater;
  /**
   * Folder objects; a null list shows no rows.
   */
  public ArrayList folders;
  public ImageResultCallback listener;
  /**
   * Index of the folder whose row shows the check icon, starting on the first folder. It is only
   * read here, so whoever changes it must rebind the affected rows.
   */
  public int selectedPosition = 0;

  @Override public final int getItemCount() {
    return folders == null ? 0 : folders.size();
  }

  @Override public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    FolderViewHolder myHolder = (FolderViewHolder) holder;
    final Folder folder = (Folder) folders.get(position);
    final ArrayList images = folder.images;

    myHolder.folderName.setText(folder.name);

    // Visibility is set on every bind, so a recycled row never keeps the check icon of the folder
    // it showed before.
    final int visible = selectedPosition == position ? View.VISIBLE : View.GONE;
    myHolder.selectIcon.setVisibility(visible);

    if (images != null && !images.isEmpty()) {
      // Example: one image shows "1 " followed by the single-picture string, while three images
      // show "3 " with the plural string.
      if (images.size() == 1) {
        myHolder.folderSize.setText(
                images.size() + " " + activity.getResources().getString(R.string.single_picture));
      } else {
        myHolder.folderSize.setText(
                images.size() + " " + activity.getResources().getString(R.string.more_picture));
      }
      // The first image is the cover. It is loaded by content Uri when it has one and otherwise
      // from its file path, and Glide caches it in memory and on disk.
      final Uri uri = ((Image) images.get(0)).uri;
      if (uri != null) {
        Glide.with(activity)
            .load(((Image) images.get(0)).uri)
            .skipMemoryCache(false)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(myHolder.thumbnail);
      } else {
        Glide.with(activity)
            .load(new File(((Image) images.get(0)).path))
            .skipMemoryCache(false)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(myHolder.thumbnail);
      }
    } else {
      myHolder.folderSize.setText(activity.getResources().getString(R.string.none_picture));
      // Clears the thumbnail so a recycled row does not keep another folder's cover.
      myHolder.thumbnail.setImageBitmap(null);
    }

    // A new listener is created on each bind so the click carries this row's holder and folder.
    myHolder.itemView.setOnClickListener(
            new DispatchClickListener(this, 1, myHolder, folder));
  }

  @Override public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View v = inflater.inflate(R.layout.adapter_folder, parent, false);
    return new FolderViewHolder(v);
  }
}
