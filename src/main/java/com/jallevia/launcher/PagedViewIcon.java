package com.jallevia.launcher;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;

/** An app icon in the apps drawer or the App Library: tapping it launches the app. */
public class PagedViewIcon extends BubbleTextView {
    public PagedViewIcon(Context context) {
        super(context);
    }

    public void applyFromApplicationInfo(AppInfo info, Launcher launcher) {
        setCompoundDrawablesWithIntrinsicBounds(null, new BitmapDrawable(getResources(), info.iconBitmap), null, null);
        setText(info.title);
        setContentDescription(info.title);
        setTag(info);
        setOnClickListener(v -> {
            setPressed(true);
            launcher.startActivitySafely(info.intent);
            resetDrawableState();
        });
    }

    /** Drops the pressed look after a launch, once the current frame is done. */
    public void resetDrawableState() {
        setPressed(false);
        post(new PostedStepRunnable(this, 15));
    }
}
