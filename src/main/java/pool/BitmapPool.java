package pool;

/** A pool of reusable bitmaps. */
public interface BitmapPool extends com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool {
}
