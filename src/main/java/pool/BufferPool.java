package pool;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

/** A pool of reusable byte buffers. */
public interface BufferPool extends ArrayPool {
}
