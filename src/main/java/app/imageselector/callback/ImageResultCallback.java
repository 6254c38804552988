package app.imageselector.callback;

import com.gallery.imageselector.ImageSelectorActivity;
import com.gallery.imageselector.entry.Image;

/** Tells the image selector that the selection changed, so it shows the new count. */
public class ImageResultCallback {
    public final ImageSelectorActivity activity;

    public ImageResultCallback(ImageSelectorActivity activity) {
        this.activity = activity;
    }

    public void onImageSelected(Image image, boolean selected, int count) {
        activity.showSelectedCount(count);
    }
}
