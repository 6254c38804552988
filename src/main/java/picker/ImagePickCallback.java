package picker;

import android.net.Uri;

/** Gets the image the user picked (null when none). */
public interface ImagePickCallback {
    void onImagePicked(Uri uri);
}
