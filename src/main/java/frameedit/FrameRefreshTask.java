package frameedit;

import com.widgetbox.lib.framewidget.FrameEditActivity;

/** Redraws the frame being edited (its holder) after its pictures changed. */
public class FrameRefreshTask implements Runnable {
    public final FrameEditActivity activity;

    public FrameRefreshTask(FrameEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.binding.frameHolder.invalidate();
    }
}
