package bitmaputil;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/** Decodes drawables down-sampled to about a requested size. */
public final class BitmapScaler {
    private BitmapScaler() {
    }

    /** Decodes id with the largest power-of-two sample size that keeps it at least width x height. */
    public static Bitmap decodeResource(Resources resources, int id, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(resources, id, options);
        int sample = 1;
        while (options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeResource(resources, id, options);
    }
}
