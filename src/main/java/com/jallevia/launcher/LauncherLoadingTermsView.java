package com.jallevia.launcher;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/** PLACEHOLDER (helper A): only the members Cling$1 uses; helper B writes the real view. */
public class LauncherLoadingTermsView extends FrameLayout {
    public boolean termsFinished;
    private View mLoadingView;
    private LoadingTermsInitTask mLoadingTask;

    public LauncherLoadingTermsView(Context context) {
        super(context);
    }

    public static View getLoadingView(LauncherLoadingTermsView view) {
        return view.mLoadingView;
    }

    public static LoadingTermsInitTask getLoadingTask(LauncherLoadingTermsView view) {
        return view.mLoadingTask;
    }
}
