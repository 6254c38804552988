/*
 * Routes clicks from several lists and dialogs through one View.OnClickListener: the kind chosen
 * at construction selects one of six static handlers, and onClick casts target, payload and holder
 * to the types that handler takes. The handlers remove a wallpaper-preview photo, switch the image
 * selector's folder, toggle an image's selection, toggle an app in a chooser, flip a selectable
 * app's check, or confirm a picked color. Each handler writes to state owned by its adapter,
 * activity or dialog and then refreshes the matching view, so the three objects must be the ones
 * that view was bound with.
 */
package app.click;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import app.colorpicker.ColorPickerHolder;
import app.event.AppAdapter;
import app.event.AppViewHolder;
import app.imageselector.entry.Folder;
import app.imageselector.callback.ImageResultCallback;
import app.imageselector.adapter.FolderAdapter;
import app.imageselector.adapter.FolderViewHolder;
import app.imageselector.adapter.ImageAdapter;
import app.imageselector.adapter.ImageViewHolder;
import k6.SelectableApp;

import com.liveeffectlib.colorpicker.ColorPickerLayout;
import com.gallery.imageselector.ImageSelectorActivity;
import com.gallery.imageselector.entry.Image;
import com.welrovan.select.activities.SelectAppsActivity;
import com.liblauncher.compat.ComponentKey;
import com.liblauncher.wallpaperwall.WallpaperWallPreviewActivity;
import com.model.x.launcher.R;
import com.jallevia.launcher.dialog.MaterialDialog;

import java.io.File;

public final class DispatchClickListener implements View.OnClickListener {
    /**
     * The role of each object depends on kind, and the order differs: for kind 1 payload is the
     * view holder and holder is the Folder, while for kind 0 holder is the view holder. Passing
     * the wrong types makes onClick throw ClassCastException.
     */
    public final Object target;
    public final Object payload;
    public final Object holder;

    public DispatchClickListener(Object target, int kind, Object payload, Object holder) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.holder = holder;
    }

    // 0=WallpaperPreviewAdapter, 1=FolderAdapter, 2=ImageAdapter
    // 3=AppAdapter (ChoseAppsActivity), 4=SelectAppsActivity, other=ColorPickerHolder
    public final int kind;

    @Override
    public final void onClick(View view) {
        final Object t = this.target;
        final Object p = this.payload;
        final Object h = this.holder;

        // Any kind outside 0 to 4 falls through to the color-confirm handler.
        switch (kind) {
            case 0: onRemoveClick((WallpaperPreviewAdapter) t, (String) p, (PreviewImageViewHolder) h); break;
            case 1: onFolderClick((FolderAdapter) t, (FolderViewHolder) p, (Folder) h); break;
            case 2: onImageClick((ImageAdapter) t, (Image) p, (ImageViewHolder) h); break;
            case 3: onAppClick((AppAdapter) t, (AppViewHolder) p, (ComponentKey) h); break;
            case 4: onSelectClick((SelectAppsActivity) t, (SelectableApp) p, (ImageView) h); break;
            default: onColorConfirm((ColorPickerHolder) t, (ColorPickerLayout) p, (MaterialDialog) h); break;
        }
    }

    /**
     * Removes the photo path from the activity's list before notifying, so getItemCount already
     * counts one fewer row when notifyItemRemoved runs. The holder's adapter position includes the
     * add tile at row 0: deleting photos[1] from row 2 calls notifyItemRemoved(2).
     */
    private static void onRemoveClick(WallpaperPreviewAdapter adapter, String uri, PreviewImageViewHolder holder) {
        adapter.activity.photos.remove(uri);
        // A missing file is skipped and a failed delete is only logged, so the list, label and
        // change flag still update.
        try {
            File f = new File(uri);
            if (f.exists()) f.delete();
        } catch (Exception e) {
            e.printStackTrace();
        }

        WallpaperWallPreviewActivity activity = adapter.activity;
        // The label is formatted with the count left after the removal.
        activity.binding.selectCountLabel.setText(activity.getResources().getString(
                R.string.wallpaper_select_img_label, adapter.activity.photos.size()));

        adapter.notifyItemRemoved(holder.getAdapterPosition());
        adapter.activity.binding.previewContent.model.changed = true;
    }

    /**
     * Stores the clicked row as selected and redraws every row so the old highlight clears. With
     * no listener only the highlight changes; otherwise the activity gets the new folder before
     * refreshImages runs.
     */
    private static void onFolderClick(FolderAdapter adapter, FolderViewHolder holder, Folder item) {
        int pos = holder.getAdapterPosition();
        adapter.selectedPosition = pos;
        adapter.notifyDataSetChanged();
        if (adapter.listener != null) {
            ImageResultCallback listener = adapter.listener;
            ImageSelectorActivity activity = listener.activity;
            activity.setFolder(item);
            activity.refreshImages();
        }
    }

    /**
     * Branches are tried in order: an already selected image is unselected; an image whose URI is
     * in removedUris has its selected entry with the same URI unselected and the URI dropped from
     * removedUris; in showCheck mode a single earlier pick is cleared before the new one is added;
     * otherwise the image is added while the limit allows.
     */
    private static void onImageClick(ImageAdapter adapter, Image image, ImageViewHolder holder) {
        if (adapter.selectedImages.contains(image)) {
            ImageAdapter.unselectImage(adapter, image);
            ImageAdapter.setSelectIconVisible(holder, false);
        } else if (adapter.removedUris.contains(image.uri)) {
            Uri uri = image.uri;
            // The match is by URI, so a different Image object carrying the same URI is the one
            // unselected.
            for (int i = 0; i < adapter.selectedImages.size(); i++) {
                Image img = (Image) adapter.selectedImages.get(i);
                if (img.uri.equals(uri)) {
                    ImageAdapter.unselectImage(adapter, img);
                    ImageAdapter.setSelectIconVisible(holder, false);
                    adapter.removedUris.remove(uri);
                }
            }
        } else if (adapter.showCheck) {
            // Single-choice mode: when exactly one image is selected and it is in the current
            // list, the selection is cleared and its row redrawn. Example: A selected at position
            // 4, click B, then row 4 loses its check and B becomes the selection.
            if (adapter.images != null
                    && adapter.selectedImages.size() == 1) {
                int position = adapter.images.indexOf(adapter.selectedImages.get(0));
                if (position != -1) {
                    adapter.selectedImages.clear();
                    adapter.notifyItemChanged(position);
                }
            }
            adapter.selectImage(image);
            ImageAdapter.setSelectIconVisible(holder, true);
        } else {
            // A maxCount of zero or less means no limit. With maxCount 9 and nine images selected,
            // the click only shows a toast naming 9.
            if (adapter.maxCount <= 0 || adapter.selectedImages.size() < adapter.maxCount) {
                adapter.selectImage(image);
                ImageAdapter.setSelectIconVisible(holder, true);
            } else {
                Toast.makeText(
                        adapter.activity,
                        adapter.activity.getResources().getString(
                                R.string.toast_already_select_enough_pictures,
                                adapter.maxCount),
                        Toast.LENGTH_SHORT
                ).show();
            }
        }
    }

    private static void onAppClick(AppAdapter adapter, AppViewHolder holder, ComponentKey key) {
        // The row's checkbox state, not the selection list, decides whether this click removes or
        // adds.
        if (holder.binding.checkBox.isChecked()) {
            adapter.activity.selectedApps.remove(key);
        } else {
            // At the limit the click shows a toast with the current count and returns before the
            // row is redrawn, so nothing changes. Example: maxSelectCount 5 with five apps chosen
            // blocks a sixth.
            if (adapter.activity.selectedApps.size() >= adapter.activity.maxSelectCount) {
                Toast.makeText(
                        adapter.activity,
                        adapter.activity.getResources().getString(
                                R.string.lib_select_app_limit, adapter.activity.selectedApps.size()),
                        Toast.LENGTH_LONG
                ).show();
                return;
            }
            // Guards against adding the same key twice.
            if (!adapter.activity.selectedApps.contains(key)) {
                adapter.activity.selectedApps.add(key);
            }
        }
        // Redraws the row so its checkbox follows the updated selection.
        adapter.notifyItemChanged(holder.getAdapterPosition());
    }

    /**
     * Flips the app's flag, shows the matching check icon, and asks the activity's event handler,
     * when present, to recount the selection.
     */
    private static void onSelectClick(SelectAppsActivity activity, SelectableApp appInfo, ImageView checkIcon) {
        appInfo.selected = !appInfo.selected;
        checkIcon.setImageResource(
                appInfo.selected ? R.drawable.app_check : R.drawable.app_uncheck);
        if (activity.eventHandler != null) {
            activity.eventHandler.updateSelectedCount();
        }
    }

    /**
     * An unchanged color closes both dialogs. A new color is stored, the palette is redrawn when
     * both palette and colors exist, the color is reported through onColorSelected, and only the
     * MaterialDialog is dismissed, leaving the picker holder open.
     */
    private static void onColorConfirm(ColorPickerHolder dialog, ColorPickerLayout picker, MaterialDialog md) {
        if (picker.colorPickerView.getColor() == dialog.selectedColor) {
            md.dismiss();
            dialog.dismiss();
        } else {
            int newColor = picker.colorPickerView.getColor();
            if (dialog.selectedColor != newColor) {
                dialog.selectedColor = newColor;
                if (dialog.palette != null && dialog.colors != null) {
                    dialog.palette.drawPalette(newColor, dialog.colors);
                }
            }
            dialog.onColorSelected(picker.colorPickerView.getColor());
            md.dismiss();
        }
    }
}
