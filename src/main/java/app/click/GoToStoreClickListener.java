/*
 * Opens the recommended app's Play Store listing when the listener was made with kind 6. Clicks
 * under any other kind do nothing.
 */
package app.click;

import android.view.View;

import com.da.config.activity.AppRecommendActivity;
import com.jallevia.launcher.util.UIUtil;

/** A store button by kind. Kind 6: the recommended app's Play Store listing. */
public class GoToStoreClickListener implements View.OnClickListener {
    private final Object owner;
    private final int kind;

    public GoToStoreClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (kind == 6) {
            // For kind 6, owner must be an AppRecommendActivity, or this cast throws.
            AppRecommendActivity activity = (AppRecommendActivity) owner;
            UIUtil.gotoGooglePlay(activity, activity.recommendData.packageName);
        }
    }
}
