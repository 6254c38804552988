/*
 * Rebuilds a SuggestionsWidget's app lists. doInBackground queries the launcher activities and
 * clears suggestedApps and otherApps while holding the lock on suggestedApps. It then passes each
 * app to SuggestionsWidget.addSuggestion with a running count. onPostExecute points both adapters
 * at the refreshed lists and redraws them. The widget is held weakly, so once it is gone the task
 * returns false and skips the update.
 */
package app.event;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.AsyncTask;

import app.suggestions.SuggestionsWidget;

import com.jallevia.launcher.IconCache;
import com.jallevia.launcher.LauncherAppState;

import java.lang.ref.WeakReference;
import java.util.List;

/** Kind 1: reloads the suggested apps of a SuggestionsWidget (the launchable apps, eight per row) off the main thread. */
public class LoadTask extends AsyncTask<Void, Void, Boolean> {
    public final int kind;
    /**
     * Must be set before execute; if it is left null, the task does nothing and returns false.
     */
    public WeakReference<SuggestionsWidget> ownerRef;

    public LoadTask(int kind) {
        this.kind = kind;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        SuggestionsWidget widget = ownerRef == null ? null : ownerRef.get();
        if (widget == null) {
            return false;
        }
        PackageManager pm = widget.getContext().getPackageManager();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        List<ResolveInfo> apps = pm.queryIntentActivities(launcher, 0);
        IconCache iconCache = LauncherAppState.getInstance(widget.getContext()).getIconCache();
        // otherApps is also rewritten inside this block, under the suggestedApps monitor.
        synchronized (widget.suggestedApps) {
            widget.suggestedApps.clear();
            widget.otherApps.clear();
            int count = 0;
            for (ResolveInfo info : apps) {
                // A separate explicit intent for each app names its package and activity class, so
                // the suggestion launches that exact activity.
                Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                        .setClassName(info.activityInfo.packageName, info.activityInfo.name);
                // addSuggestion returns the updated count, and the next call starts from it.
                count = SuggestionsWidget.addSuggestion(widget, iconCache, intent, count);
            }
        }
        return true;
    }

    @Override
    protected void onPostExecute(Boolean loaded) {
        SuggestionsWidget widget = ownerRef == null ? null : ownerRef.get();
        if (widget == null || !loaded) {
            return;
        }
        // Runs on the main thread. The adapters receive the widget's own list objects, so they
        // show whatever those lists hold.
        widget.oneAdapter.items = widget.suggestedApps;
        widget.allAdapter.items = widget.otherApps;
        widget.oneAdapter.notifyDataSetChanged();
        widget.allAdapter.notifyDataSetChanged();
    }
}
