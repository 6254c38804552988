/*
 * Screens are built with Robolectric so they attach the shared click listener and posted runnable,
 * and the tests check what those do: hide a progress view, start the effect editor, finish
 * activities, and set up the colour section's tabs. RunnableDispatcher is also run directly with a
 * target and a code to reach particular jobs. Main-looper idling lets runnables posted during
 * setup finish first.
 */
package app.iconmark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.dispatch.RunnableDispatcher;

import com.jallevia.launcher.guide.SetDefaultLauncherActivity;
import com.jallevia.notificationtoolbar.NotificationToolbarMoreActivity;
import com.liblauncher.launcherguide.BringToFrontActivity;
import com.model.x.launcher.R;
import com.weather.widget.WidgetWeatherActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The shared click listener's and posted runnable's jobs, reached from the screens that attach them. */
@RunWith(RobolectricTestRunner.class)
public class DispatchClickTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void postedOneLinersHideCloseAndStart() {
        WidgetWeatherActivity weather = Robolectric.buildActivity(WidgetWeatherActivity.class).setup().get();
        // The progress view is hidden by posted work, so the looper is idled before it is checked.
        ShadowLooper.idleMainLooper();
        assertEquals(View.INVISIBLE, weather.progressView.getVisibility());
        // With the weather activity and code 23, the dispatcher starts EditActivity.
        new RunnableDispatcher(weather, 23).run();
        assertEquals(com.liveeffectlib.edit.EditActivity.class.getName(),
                shadowOf(weather).getNextStartedActivity().getComponent().getClassName());
        BringToFrontActivity front = Robolectric.buildActivity(BringToFrontActivity.class).setup().get();
        // BringToFrontActivity finishes itself through work posted during setup.
        ShadowLooper.idleMainLooper();
        assertTrue(front.isFinishing());
    }

    @Test
    public void closeButtonsLeaveTheirScreens() {
        SetDefaultLauncherActivity guide = Robolectric.buildActivity(SetDefaultLauncherActivity.class).setup().get();
        // Each close or back button finishes its own activity at once, with no idling needed.
        guide.findViewById(R.id.set_default_close).performClick();
        assertTrue(guide.isFinishing());
        com.jallevia.launcher.setting.pref.AppCompatPreferenceActivity prefs =
                Robolectric.buildActivity(com.jallevia.launcher.setting.pref.AppCompatPreferenceActivity.class).setup().get();
        prefs.findViewById(R.id.pref_back).performClick();
        assertTrue(prefs.isFinishing());
        NotificationToolbarMoreActivity more = Robolectric.buildActivity(NotificationToolbarMoreActivity.class).setup().get();
        more.findViewById(R.id.toolbar_more_close).performClick();
        assertTrue(more.isFinishing());
    }

    @Test
    public void colourSectionAddsTabsOnceAndDisablesEmptyWallpaperTab() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The controller's fields are set directly, so no layout has to be inflated.
        com.android.customization.model.color.ColorSectionController controller = new com.android.customization.model.color.ColorSectionController();
        controller.context = host;
        controller.tabLayout = new com.android.wallpaper.widget.SeparatedTabLayout(host);
        controller.colorPager = new androidx.viewpager2.widget.ViewPager2(host);
        // A two-page adapter with full-size pages, so the pager can move to item 1.
        controller.colorAdapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override public RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup p, int t) {
                View v = new View(p.getContext());
                v.setLayoutParams(new RecyclerView.LayoutParams(-1, -1));
                return new RecyclerView.ViewHolder(v) { };
            }
            @Override public void onBindViewHolder(RecyclerView.ViewHolder h, int i) { }
            @Override public int getItemCount() { return 2; }
        };
        controller.colorPager.setAdapter(controller.colorAdapter);
        // A leftover option shows that the cached list gets emptied.
        controller.cachedOptions.add("stale");
        app.connection.MultiHandler handler = new app.connection.MultiHandler(controller, 7);
        // The job runs twice to show that the tabs are added only once: there are two tabs, not
        // four.
        new RunnableDispatcher(handler, 8).run();
        new RunnableDispatcher(handler, 8).run();
        assertEquals(2, controller.tabLayout.getTabCount());
        // The second tab carries the preset colour label.
        assertEquals(app.getString(R.string.preset_color_tab), controller.tabLayout.getTabAt(1).getText().toString());
        // The first tab (the wallpaper colours, per the test name) is disabled, and the pager
        // moves to the preset page at index 1.
        assertFalse(controller.tabLayout.getTabAt(0).view.isEnabled());
        assertEquals(1, controller.colorPager.getCurrentItem());
        assertTrue(controller.cachedOptions.isEmpty());
    }
}
