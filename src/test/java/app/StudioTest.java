/*
 * Robolectric tests that each trigger one click handled by app.click.ClickHandler through the real
 * view or screen that sets its kind. They then check the visible effect: a hidden ad view, an
 * opened bottom sheet fragment, or a log line.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import app.click.ClickHandler;
import com.da.config.view.NativeRootView;
import com.example.search.SearchActivity;
import com.liveeffectlib.edit.EditActivity;
import com.model.x.launcher.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/** The jobs of app.click.ClickHandler, each from the screen or holder that hands it its kind. */
@RunWith(RobolectricTestRunner.class)
public class StudioTest {
    /**
     * The Robolectric application shared by the helpers below, used both as the intent context and
     * as the shadow that records started activities.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() runs create, start and resume so the activity's views exist before the test
        // clicks them.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private Intent intent(Class<?> type) {
        return new Intent(app, type);
    }

    private static void layout(View view) {
        // Measures and lays out at an exact 480 by 2000 pixels so child views get real positions.
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 2000);
    }

    private Intent nextStarted() {
        // Returns the next intent recorded by the shadow application and removes it from the
        // queue; it is null when nothing was started.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void nativeAdViewIsHiddenOnTap() {
        NativeRootView ad = new NativeRootView(app, null);
        ad.performClick();
        // A tap must take the ad view out of layout entirely (GONE), not just make it invisible.
        assertEquals(View.GONE, ad.getVisibility());
    }

    @Test
    public void liveEffectEditorOpensConfigSheet() {
        EditActivity activity = start(EditActivity.class, intent(EditActivity.class));
        ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0).performClick();
        // The fragment transaction is committed asynchronously on the main looper, so the looper
        // is idled before looking up the "bottomCfg" tag.
        ShadowLooper.idleMainLooper();
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("bottomCfg"));
    }

    @Test
    public void searchToolbarTapIsLogged() {
        SearchActivity search = start(SearchActivity.class, intent(SearchActivity.class));
        search.findViewById(R.id.search_toolbar).performClick();
        // The event is found through Robolectric's captured log under the MobclickAgent tag,
        // matching the whole message exactly.
        assertTrue(ShadowLog.getLogsForTag("MobclickAgent").stream().anyMatch(l -> l.msg.equals("event search_SE_toolbar")));
    }
}
