package gif;

import android.graphics.drawable.Drawable;

/** A drawable that plays an animated image. */
public abstract class AnimatedDrawable extends Drawable {
}
