/*
 * Starts ThemeSearchMainActivity with the tab name passed in the extra "extra_tab".
 */
package search;

import android.content.Context;
import android.content.Intent;

import com.welrovan.theme.store.ThemeSearchMainActivity;

/** Opens the store search screen on one tab ("theme", else wallpapers). */
public final class SearchLauncher {
    private SearchLauncher() {
    }

    public static void start(Context context, String tab) {
        Intent intent = new Intent(context, ThemeSearchMainActivity.class);
        intent.putExtra("extra_tab", tab);
        // A non-activity context, such as an application or a service, can only start an activity
        // with FLAG_ACTIVITY_NEW_TASK, so the flag is added only in that case.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
