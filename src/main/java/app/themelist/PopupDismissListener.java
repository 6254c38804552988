/*
 * When the popup closes, starts a background thread running ProgressRunnable with fadeIn false,
 * which steps the activity's alpha from 0.5 back up through alphaHandler messages.
 */
package app.themelist;

import android.widget.PopupWindow;

import com.welrovan.theme.store.NewThemeTabActivity;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final NewThemeTabActivity activity;

    public PopupDismissListener(NewThemeTabActivity newThemeTabActivity) {
        this.activity = newThemeTabActivity;
    }

    @Override // android.widget.PopupWindow.OnDismissListener
    public final void onDismiss() {
        new Thread(new ProgressRunnable(this.activity, false)).start();
    }
}
