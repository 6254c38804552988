package launcher.widget;

import android.content.Context;
import android.widget.FrameLayout;

/** The photo-frame widget; frameId names the frame style it shows. */
public class FrameWidgetView extends FrameLayout {
    public String frameId = "";

    public FrameWidgetView(Context context) {
        super(context);
    }

    public String getFrameId() {
        return frameId;
    }
}
