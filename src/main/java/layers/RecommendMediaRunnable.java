/*
 * Only kind 7 does work: it casts the owner to AppRecommendActivity, finds the cached file for
 * that recommendation's id, and picks how MediaView shows it from the file name's ending.
 */
package layers;

import android.content.Context;

import com.da.config.activity.AppRecommendActivity;
import com.da.config.view.MediaView;

import java.io.File;

import recommend.RecommendCache;

/**
 * Main-thread follow-up by kind. Kind 7: shows the recommendation's downloaded media, if the page is still open
 * (the flag is not used by kind 7).
 */
public class RecommendMediaRunnable implements Runnable {
    private final Object owner;
    private final int kind;
    private final Context context;

    public RecommendMediaRunnable(Object owner, int kind, Context context, boolean flag) {
        this.owner = owner;
        this.kind = kind;
        this.context = context;
    }

    @Override
    public void run() {
        if (kind == 7) {
            // For kind 7, owner must be an AppRecommendActivity, or this cast throws
            // ClassCastException.
            AppRecommendActivity activity = (AppRecommendActivity) owner;
            File media = RecommendCache.findCachedFile(context, activity.recommendData.id);
            // A closing page and a missing cache file both end the run quietly, with nothing
            // shown.
            if (activity.isFinishing() || media == null) {
                return;
            }
            MediaView view = activity.mediaView;
            String name = media.getName();
            // The ending picks the path: "a.png" goes to showImage, "a.gif" goes to showGif, and
            // any other name, such as "a.mp4", plays as video.
            if (name.endsWith(".png")) {
                view.showImage(media);
            } else if (name.endsWith(".gif")) {
                view.showGif(media);
            } else {
                // Video is shown through the view's own VideoView, which is made visible and then
                // started.
                view.videoView.setVideoPath(media.getAbsolutePath());
                view.videoView.setVisibility(android.view.View.VISIBLE);
                view.videoView.start();
            }
        }
    }
}
