package app.blur;

import android.graphics.drawable.ColorDrawable;

/** A translucent background whose blur level its listener applies (the level is 0..100). */
public class BlurBackgroundDrawable extends ColorDrawable {
    /** Told of the blur level to apply. */
    public interface Listener {
        void onBlurChanged(int blurLevel);
    }

    public Listener listener;
    public int blurLevel;

    public BlurBackgroundDrawable(int color, int blurLevel) {
        super(color);
        this.blurLevel = blurLevel;
    }
}
