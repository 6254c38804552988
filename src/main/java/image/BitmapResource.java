package image;

import android.graphics.Bitmap;

import pool.BitmapPool;
import resource.DecodedResource;

/** A bitmap together with the pool it goes back to. */
public final class BitmapResource implements DecodedResource {
    public final Bitmap bitmap;
    public final BitmapPool pool;

    private BitmapResource(Bitmap bitmap, BitmapPool pool) {
        this.bitmap = bitmap;
        this.pool = pool;
    }

    /** Null for a null bitmap. */
    public static BitmapResource obtain(Bitmap bitmap, BitmapPool pool) {
        return bitmap == null ? null : new BitmapResource(bitmap, pool);
    }

    @Override
    public Object get() {
        return bitmap;
    }
}
