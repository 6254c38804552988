package app.iconmark;

import android.graphics.BitmapFactory;

import java.util.List;

/** Decodes the first readable image file of a list for a preview. */
public final class PreviewImageLoader {
    public void load(List<String> paths, PreviewImageCallback callback) {
        for (String path : paths) {
            android.graphics.Bitmap bitmap = BitmapFactory.decodeFile(path);
            if (bitmap != null) {
                callback.onLoaded(bitmap);
                return;
            }
        }
    }
}
