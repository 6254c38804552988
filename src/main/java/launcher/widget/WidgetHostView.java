/*
 * Subclasses `LauncherKKWidgetHostView` and adds only the (`Context`, `AttributeSet`) constructor,
 * which is what XML layout inflation calls.
 */
package launcher.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.jallevia.launcher.LauncherKKWidgetHostView;

public final class WidgetHostView extends LauncherKKWidgetHostView {
    public WidgetHostView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
