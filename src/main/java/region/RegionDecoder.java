/*
 * Reports a source image's full size and decodes any rectangle of it into a bitmap.
 */
package region;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;

/** Decodes parts of an image. */
public interface RegionDecoder {
    int getHeight();

    int getWidth();

    Bitmap decodeRegion(Rect rect, BitmapFactory.Options options);
}
