/*
 * A runnable that, for kind 0, shows the clip-failed toast and finishes the VideoClipActivity. Any
 * other kind does nothing.
 */
package clip;

import android.widget.Toast;

import com.model.x.launcher.R;
import com.videoclip.VideoClipActivity;

/** Kind 0: clipping failed; says so and closes the clip screen. */
public class ReportErrorTask implements Runnable {
    private final VideoClipActivity activity;
    private final int kind;

    public ReportErrorTask(VideoClipActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Toast and finish belong on the main thread, so this runnable should be posted there.
        if (kind == 0) {
            Toast.makeText(activity, R.string.video_clip_failed, Toast.LENGTH_SHORT).show();
            activity.finish();
        }
    }
}
