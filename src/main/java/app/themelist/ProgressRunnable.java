/*
 * Changes the activity's alpha in small steps off the main thread. Every 4 ms it posts a what = 1
 * message to the activity's alphaHandler, carrying the new alpha as a Float.
 */
package app.themelist;

import android.os.Message;

import com.welrovan.theme.store.NewThemeTabActivity;

public final class ProgressRunnable implements Runnable {
    public final boolean fadeIn;
    public final NewThemeTabActivity activity;

    public ProgressRunnable(NewThemeTabActivity newThemeTabActivity, boolean fadeIn) {
        this.activity = newThemeTabActivity;
        this.fadeIn = fadeIn;
    }

    @Override // java.lang.Runnable
    public final void run() {
        if (this.fadeIn) {
            // With fadeIn true, alpha goes from 1 down past 0.5 in steps of 0.01, about 50
            // messages over roughly 200 ms. An interrupt only logs, and the loop continues.
            for (float alpha = 1.0f; alpha > 0.5f; ) {
                try {
                    Thread.sleep(4L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                Message message = this.activity.alphaHandler.obtainMessage();
                message.what = 1;
                alpha -= 0.01f;
                message.obj = alpha;
                this.activity.alphaHandler.sendMessage(message);
            }
            return;
        }
        // Otherwise alpha climbs from 0.5 until it reaches 0.99, so it ends near 0.99 rather than
        // 1.
        for (float alpha = 0.5f; alpha < 0.99f; ) {
            try {
                Thread.sleep(4L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            Message message = this.activity.alphaHandler.obtainMessage();
            message.what = 1;
            alpha += 0.01f;
            message.obj = alpha;
            this.activity.alphaHandler.sendMessage(message);
        }
    }
}
