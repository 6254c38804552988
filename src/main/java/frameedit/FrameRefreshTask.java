package frameedit;

import com.widgetbox.lib.framewidget.AddImageView;
import com.widgetbox.lib.framewidget.FrameEditActivity;

import java.util.ArrayList;

import app.frameedit.FrameHolder;

/** Lays the frame being edited out again (TaskRunnable kind 22), so its slots show their cropped photos; slots gets the new slot views. */
public class FrameRefreshTask implements Runnable {
    public final FrameEditActivity activity;
    public final ArrayList<AddImageView> slots;

    public FrameRefreshTask(FrameEditActivity activity, ArrayList<AddImageView> slots) {
        this.activity = activity;
        this.slots = slots;
    }

    @Override
    public void run() {
        new app.click.TaskRunnable(new app.framewidget.FrameLoadTask(activity.frameHolder), 22).run();
        slots.clear();
        FrameHolder.collectImageViews(slots, activity.frameHolder);
    }
}
