/*
 * Backs the image grid of ImageSelectorActivity and keeps the chosen images in selectedImages, a
 * list that the tap handler for code 0 and the static helpers below also modify. Every addition or
 * removal reports the image, whether it is now selected, and the new list size to listener when
 * one is set. A mask view over a thumbnail marks selection. Binding sets the mask from
 * selectedImages, while removals hide it directly on the matching on-screen row, since rows off
 * screen are corrected when next bound. selectMode decides whether a tap selects in place or is
 * dispatched elsewhere.
 */
package app.imageselector.adapter;

import app.click.DispatchClickListener;
import app.imageselector.callback.ImageResultCallback;
import app.listener.SwitchClickListener;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.gallery.imageselector.ImageSelectorActivity;
import com.gallery.imageselector.entry.Image;
import com.model.x.launcher.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.load.data.InputStreamRewinder;

import java.util.ArrayList;

// 图片选择适配器
public final class ImageAdapter extends RecyclerView.Adapter { // 图片多选

  public ImageSelectorActivity activity;
  public LayoutInflater inflater;
  public ArrayList images;
  public ArrayList selectedImages;
  /**
   * Uris dropped from this list when removeImage takes an image out of the selection.
   */
  public ArrayList removedUris;

  public ImageResultCallback listener;
  public RecyclerView recyclerView;
  public InputStreamRewinder selectionHelper;

  /**
   * Selection limit enforced by ActionClickListener: 1 makes a tap replace the current pick, and 0
   * or less means no limit.
   */
  public int maxCount;
  /**
   * When true, taps go to ActionClickListener with code 0 to select; when false, they are handed
   * to DispatchClickListener with code 2.
   */
  public boolean selectMode;
  public boolean showCheck;

  /**
   * Static, so ActionClickListener can drop the current pick given only the adapter.
   * ArrayList.remove drops just the first equal entry, and the listener still fires when the image
   * was not selected.
   */
  public static void unselectImage(ImageAdapter adapter, Image image){
    ArrayList imagesSaved = adapter.selectedImages;
    imagesSaved.remove(image);
    if (adapter.listener != null) {
      adapter.listener.onImageSelected(image, false, imagesSaved.size());
    }

    // Only attached child views are scanned, matching on the image's adapter position; a row off
    // screen is fixed by onBindViewHolder when it is next shown.
    int position = adapter.images.indexOf(image);
    if (position >= 0 && adapter.recyclerView != null) {
      for (int i = 0; i < adapter.recyclerView.getChildCount(); i++) {
        if (adapter.recyclerView.getChildAdapterPosition(adapter.recyclerView.getChildAt(i)) == position) {
          RecyclerView.ViewHolder holder = adapter.recyclerView.getChildViewHolder(adapter.recyclerView.getChildAt(i));
          if (holder instanceof ImageViewHolder) {
            setSelectIconVisible((ImageViewHolder) holder, false);
          }
        }
      }
    }
  }

  /**
   * Selection is shown only through the mask view; the thumbnail itself is left untouched.
   */
  public static void setSelectIconVisible(ImageViewHolder holder, boolean visible) {
    if (visible) {
      holder.mask.setVisibility(View.VISIBLE);
    } else {
      holder.mask.setVisibility(View.GONE);
    }
  }

  public final void selectImage(Image image) {
    selectedImages.add(image);
    if (listener != null) {
      listener.onImageSelected(image, true, selectedImages.size());
    }
  }

  /**
   * Unlike unselectImage, this also drops the image's Uri from removedUris, and it hides the mask
   * only if no equal entry is left in selectedImages.
   */
  public final void removeImage(Image image) {
    selectedImages.remove(image);
    removedUris.remove(image.uri);
    if (listener != null) {
      listener.onImageSelected(image, false, selectedImages.size());
    }
    int position = images.indexOf(image);
    if (position >= 0 && !selectedImages.contains(image) && recyclerView != null) {
      for (int i = 0; i < recyclerView.getChildCount(); i++) {
        if (recyclerView.getChildAdapterPosition(recyclerView.getChildAt(i)) == position) {
          final RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(recyclerView.getChildAt(i));
          if (holder instanceof ImageViewHolder) {
            setSelectIconVisible((ImageViewHolder) holder, false);
          }
        }
      }
    }
  }

  @Override
  public final int getItemCount() {
    return images == null ? 0 : images.size();
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    ImageViewHolder imageViewHolder = (ImageViewHolder) holder;

    if (images == null || images.size() <= 0) {
      return;
    }

    final Image image = (Image) images.get(position);
    // Loads by content Uri when one is set and otherwise by path, decoded at 250 by 250 and
    // center-cropped. Disk caching is off, so only Glide's memory cache can reuse a decoded
    // thumbnail.
    if (image.uri != null) {
      Glide.with(activity)
          .load(image.uri)
          .diskCacheStrategy(DiskCacheStrategy.NONE)
          .skipMemoryCache(false)
          .centerCrop()
          .dontAnimate()
          .override(250, 250)
          .into(imageViewHolder.thumbnail);
    } else {
      Glide.with(activity)
          .load(image.path)
          .diskCacheStrategy(DiskCacheStrategy.NONE)
          .skipMemoryCache(false)
          .centerCrop()
          .dontAnimate()
          .override(250, 250)
          .into(imageViewHolder.thumbnail);
    }
    // Recomputed on every bind so recycled rows show the right mask for their new image.
    setSelectIconVisible(imageViewHolder, selectedImages.contains(image));

    if (selectMode) {
      imageViewHolder.itemView.setOnClickListener(new ActionClickListener(this, 0, image, imageViewHolder));
    } else {
      imageViewHolder.itemView.setOnClickListener(new DispatchClickListener(this, 2, image, imageViewHolder));
    }

    // The zoom area gets its own listener with code 3, so it responds the same way in both modes.
    SwitchClickListener zoomClickListener = new SwitchClickListener(3, this, image);
    imageViewHolder.zoomOut.setOnClickListener(zoomClickListener);
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View v = inflater.inflate(R.layout.adapter_images_item, parent, false);
    return new ImageViewHolder(v);
  }
}
