package launcher.widget;

import android.content.Context;

import com.jallevia.launcher.LauncherKKWidgetHostView;

/** The photo-frame widget (8030); frameId names the frame style it shows, "" until one is chosen. */
public class FrameWidgetView extends LauncherKKWidgetHostView {
    public final int widgetId;
    public String frameId = "";

    public FrameWidgetView(Context context, int widgetId) {
        super(context, null);
        this.widgetId = widgetId;
    }

    public String getFrameId() {
        return frameId;
    }
}
