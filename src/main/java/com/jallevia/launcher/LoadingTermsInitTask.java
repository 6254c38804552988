package com.jallevia.launcher;

import android.view.View;

/**
 * A task handed on by the screen it belongs to: outer is that screen (a LauncherLoadingTermsView whose Agree
 * button it listens to, or a PrimeFeaturesPrefActivity), host the Launcher that waits for the terms.
 */
public final class LoadingTermsInitTask implements View.OnClickListener, com.jallevia.launcher.widget.QuickAction.onActionListener {
    public final Object outer;
    public Launcher host;

    public LoadingTermsInitTask(Object outer) {
        this.outer = outer;
    }

    /** The terms were agreed to: analytics may start, the wallpaper's colours are read, and the Launcher remembers it. */
    @Override
    public void onClick(View v) {
        v.post(new DeferredTaskRunnable(this, 3));
        v.post(new PostedStepRunnable(this, 11));
        v.post(new LauncherActionRunnable(this, 16));
        v.post(() -> host.onTermsAgreed((LauncherLoadingTermsView) outer));
    }

    /** An expanded-folder size was picked (outer is the quick-action listener): 121 = 2x2, 128 = 2x4, 122 = 3x1. */
    @Override
    public void onActionClick(View view, int id, Object event) {
        ((FolderIcon) view).expandFolder(id == 121 ? 0 : id == 128 ? 3 : 1);
    }
}
