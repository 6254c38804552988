/*
 * Static wrappers that construct window-insets animation objects and a window context, all
 * framework APIs added in API level 30.
 */
package app.dispatch;

import android.content.Context;
import android.graphics.Insets;
import android.view.WindowInsetsAnimation;
import android.view.WindowManager;
import android.view.animation.Interpolator;

public abstract class WindowAnimationUtils {
    public static void noOp() {}

    public static WindowInsetsAnimation createInsetsAnimation(
            int typeMask, Interpolator interpolator, long durationMillis) {
        return new WindowInsetsAnimation(typeMask, interpolator, durationMillis);
    }

    /**
     * lower and upper are the inset bounds the animation moves between.
     */
    public static WindowInsetsAnimation.Bounds createInsetsBounds(Insets lower, Insets upper) {
        return new WindowInsetsAnimation.Bounds(lower, upper);
    }

    public static void createOverlayWindowContext(Context context) {
        // The created context is discarded.
        context.createWindowContext(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, null);
    }
}
