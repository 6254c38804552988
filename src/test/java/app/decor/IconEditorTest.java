/*
 * Covers three roles of IconDecorLoader, each chosen by the constructor used: a menu action on a
 * search result, a weekday filter for recurring dates, and the error callback of a wallpaper set.
 * Each case builds its collaborators from Robolectric activities or plain objects. It then checks
 * the visible outcome: a toast, the accepts result, stored preferences, the dialog and the
 * listener.
 */
package app.decor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The icon decorations' loader roles (IconDecorLoader). */
@RunWith(RobolectricTestRunner.class)
public class IconEditorTest {

    /** A result without component can't be located; the search stays open. */
    @Test
    public void searchResultWithoutComponentIsNotLocated() {
        Application app = RuntimeEnvironment.getApplication();
        com.example.search.SearchActivity search = Robolectric.buildActivity(com.example.search.SearchActivity.class).setup().get();
        // The result's Intent has no component, so action 103 can't locate it; the loader shows an
        // "Error" toast and leaves the search activity running.
        new app.iconmark.IconDecorLoader(new results.SearchResult(null, new Intent(), null), search, new menu.ResultMenu(app)).onAction(103);
        assertEquals("Error", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertFalse(search.isFinishing());
    }

    /** A recurring date passes unless its weekday is excluded. */
    @Test
    public void weekdayFilter() {
        // Calendar months start at 0, hence m - 1. Calendar numbers Sunday 1 through Saturday 7,
        // so adding 5 modulo 7 gives Monday 0 through Sunday 6; for Sunday, (1 + 5) % 7 = 6.
        calendar.DateIndexer monday0 = (y, m, d) -> {
            java.util.Calendar c = java.util.Calendar.getInstance();
            c.set(y, m - 1, d);
            return (c.get(java.util.Calendar.DAY_OF_WEEK) + 5) % 7;
        };
        app.iconmark.IconDecorLoader noSundays = new app.iconmark.IconDecorLoader(monday0, java.util.EnumSet.of(days.Weekday.SUNDAY));
        java.util.Calendar day = java.util.Calendar.getInstance();
        day.set(2026, java.util.Calendar.DECEMBER, 13, 12, 0);
        // The first day set falls on a Sunday, which the filter rejects; the following day, a
        // Monday, passes.
        assertFalse(noSundays.accepts(day.getTimeInMillis()));
        day.set(2026, java.util.Calendar.DECEMBER, 14, 12, 0);
        assertTrue(noSundays.accepts(day.getTimeInMillis()));
    }

    /** A failed wallpaper set clears the pending status, closes the progress dialog and tells the listener. */
    @Test
    public void wallpaperSetFailureCleansUp() {
        androidx.fragment.app.FragmentActivity activity = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        settings.SettingsStore store = new settings.SettingsStore(activity);
        store.prefs.edit().putInt("pending_wallpaper_set_status", 1).apply();
        android.app.ProgressDialog dialog = new android.app.ProgressDialog(activity);
        dialog.show();
        Object[] told = new Object[2];
        wallpaper.WallpaperSetRequest gate = new wallpaper.WallpaperSetRequest(store, dialog, java.util.Optional.of((wallpaper.WallpaperSetListener) (ok, a) -> {
            told[0] = ok;
            told[1] = a;
        }));
        // The OutOfMemoryError arrives wrapped in a RuntimeException. onError still resets the
        // pending status to 0, dismisses and clears the dialog, and reports failure with the
        // activity to the listener.
        new app.iconmark.IconDecorLoader(activity, null, gate).onError(new RuntimeException(new OutOfMemoryError()));
        assertEquals(0, store.prefs.getInt("pending_wallpaper_set_status", -1));
        assertFalse(dialog.isShowing());
        assertEquals(null, gate.progressDialog);
        assertEquals(Boolean.FALSE, told[0]);
        assertEquals(activity, told[1]);
    }
}
