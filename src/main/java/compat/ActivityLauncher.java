package compat;

import android.app.PendingIntent;
import android.content.Context;
import android.os.Bundle;

/** Starts what a pending intent holds, with launch options. */
public class ActivityLauncher {
    public static void sendPendingIntent(PendingIntent intent, Context context, Bundle options) throws PendingIntent.CanceledException {
        intent.send(context, 0, null, null, null, null, options);
    }
}
