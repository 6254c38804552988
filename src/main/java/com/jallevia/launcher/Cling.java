package com.jallevia.launcher;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.jallevia.launcher.setting.data.SettingData;
import com.model.x.launcher.R;

/**
 * A first-run tip ("cling") over the launcher: a message with an OK button above a dimming scrim, both in the
 * drag layer. Dismissing it is remembered, so it shows once.
 */
public class Cling extends FrameLayout {
    private final View mScrimView;
    private final String mDismissedKey;

    public Cling(Context context, String dismissedKey, int messageRes) {
        super(context);
        mDismissedKey = dismissedKey;
        mScrimView = new View(context);
        mScrimView.setBackgroundColor(0x99000000);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setBackgroundColor(0xFF2E7D32);
        int pad = Utilities.pxFromDp(16, getResources().getDisplayMetrics());
        box.setPadding(pad, pad, pad, pad);
        TextView message = new TextView(context);
        message.setText(messageRes);
        message.setTextColor(0xFFFFFFFF);
        box.addView(message);
        Button ok = new Button(context);
        ok.setId(R.id.cling_dismiss);
        ok.setText(R.string.cling_dismiss);
        ok.setOnClickListener(v -> dismiss(() -> {
            ((FrameLayout) getParent()).removeView(mScrimView);
            ((FrameLayout) getParent()).removeView(this);
        }));
        box.addView(ok);
        addView(box, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
    }

    /** Whether this tip was dismissed before. */
    static boolean isDismissed(Context context, String dismissedKey) {
        return SettingData.prefs(context).getBoolean(dismissedKey, false);
    }

    /** Shows the scrim and the tip on top of the drag layer and gives the tip focus. */
    void show(DragLayer dragLayer) {
        dragLayer.addView(mScrimView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        dragLayer.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setVisibility(VISIBLE);
        post(new PostedStepRunnable(this, 0));
    }

    /** Remembers the dismissal, fades the tip and its scrim out, then runs postCb. */
    public void dismiss(Runnable postCb) {
        SettingData.prefs(getContext()).edit().putBoolean(mDismissedKey, true).apply();
        animate().alpha(0f).setDuration(250).setListener(new StartEndAnimatorListener(0, this, postCb));
        mScrimView.animate().alpha(0f).setDuration(250).setListener(new SingleTargetAnimatorListener(this, 0));
    }

    /** Hides the tip without remembering it (it shows again next time), then runs postCb. */
    public void hide(Runnable postCb) {
        animate().alpha(0f).setDuration(150).setListener(new FollowUpAnimatorListener(0, this, postCb));
        mScrimView.animate().alpha(0f).setDuration(150).setListener(new SingleTargetAnimatorListener(this, 0));
    }

    public void bringScrimToFront() {
        mScrimView.bringToFront();
    }

    public static View getScrimView(Cling cling) {
        return cling.mScrimView;
    }
}
