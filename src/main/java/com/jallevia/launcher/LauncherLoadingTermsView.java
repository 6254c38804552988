/*
 * Inflates the terms layout into itself and makes one LoadingTermsInitTask the Agree button's
 * click listener. setLoadingView hands over the loading view and sets the Launcher host on that
 * task. Until then getLoadingTask returns null, so callers can tell whether the task is ready.
 * getHostActivity finds the Activity behind the view's context.
 */
package com.jallevia.launcher;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import com.model.x.launcher.R;

/** The first-launch terms screen: the terms text and an Agree button, shown above the loading view. */
public class LauncherLoadingTermsView extends FrameLayout {
    private View mLoadingView;
    private LoadingTermsInitTask mLoadingTask;

    public LauncherLoadingTermsView(Context context) {
        this(context, null);
    }

    public LauncherLoadingTermsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.launcher_loading_terms, this, true);
        mLoadingTask = new LoadingTermsInitTask(this);
        // The task must exist before this line, since the same object is the button's listener and
        // later receives the host in setLoadingView.
        findViewById(R.id.terms_agree).setOnClickListener(mLoadingTask);
    }

    /** The loading view shown once the terms are agreed to, and the Launcher waiting for them. */
    public void setLoadingView(View loadingView, Launcher host) {
        mLoadingView = loadingView;
        mLoadingTask.host = host;
    }

    public static Activity getHostActivity(LauncherLoadingTermsView view) {
        Context context = view.getContext();
        // Unwraps nested wrappers, such as a theme wrapper around the Activity, until an Activity
        // is reached. If the chain ends in a plain Context that is not an Activity, the cast below
        // throws ClassCastException.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }

    public static View getLoadingView(LauncherLoadingTermsView view) {
        return view.mLoadingView;
    }

    public static LoadingTermsInitTask getLoadingTask(LauncherLoadingTermsView view) {
        // Null until setLoadingView has given the task a host, even though the task itself exists
        // from construction.
        return view.mLoadingTask.host == null ? null : view.mLoadingTask;
    }
}
