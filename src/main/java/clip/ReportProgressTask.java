/*
 * A runnable that writes one clipping progress value to VideoClipActivity's progressBar. It
 * touches a view, so it belongs on the main thread.
 */
package clip;

import com.videoclip.VideoClipActivity;

/** Shows the clipping progress (0..1) on the clip screen's bar. */
public class ReportProgressTask implements Runnable {
    private final VideoClipActivity activity;
    private final double progress;

    public ReportProgressTask(VideoClipActivity activity, double progress) {
        this.activity = activity;
        this.progress = progress;
    }

    @Override
    public void run() {
        // Example: 0.375 becomes 37, because the cast truncates.
        activity.progressBar.setProgress((int) (progress * 100));
    }
}
