package com.liblauncher.launcherguide;

import android.app.Activity;
import android.os.Bundle;

import app.dispatch.RunnableDispatcher;

/** Started only to bring the launcher's task to the front; it closes itself right after showing. */
public class BringToFrontActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any kind the dispatcher does not list finishes this activity.
        getWindow().getDecorView().post(new RunnableDispatcher(this, -1));
    }
}
