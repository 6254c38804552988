package launcher.widget;

import android.content.Context;
import android.widget.FrameLayout;

/** A launcher widget that redraws itself when its data (clock, weather text) changes. */
public class WidgetView extends FrameLayout {
    public WidgetView(Context context) {
        super(context);
    }
}
