package wallpapercallback;

import android.graphics.Point;

/** Receives the size a wallpaper is cropped to. */
public interface CropCallback {
    void onPoint(Point point);
}
