/*
 * Robolectric tests that build the real screens, click their views and check what the clicks leave
 * behind: values in shared preferences, the latest toast, the product id the billing helper last
 * asked for, and whether the activity is finishing. The helpers open an activity through its full
 * lifecycle, read started intents and search view trees.
 */
package launcher.clicks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.extra.iconshape.activity.IconShapeSettingActivity;
import com.jallevia.ad.billing.UpgradePrimeDialogActivity;
import com.jallevia.launcher.setting.data.SettingData;
import com.model.x.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/** The jobs of launcher.clicks.ClickHandler and launcher.widget.WidgetClickListener, through the screens that attach them. */
@RunWith(RobolectricTestRunner.class)
public class ClickHandlerTest {
    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() drives create, start, resume and visible, so views are attached and accept
        // performClick.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static Intent next(Activity activity) {
        // Each call takes the oldest queued intent off the shadow's queue, giving null once it is
        // empty.
        return Shadows.shadowOf(activity).getNextStartedActivity();
    }

    /** The first view of type in the tree (depth first), with text when text is not null. */
    private static <T extends View> T find(View root, Class<T> type, String text) {
        // The root is checked before its children, so the search is pre-order; a non-null text
        // requires type to be a TextView, or the cast throws.
        if (type.isInstance(root) && (text == null || text.equals(((TextView) root).getText().toString()))) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type, text);
                // The first hit stops the walk, so of two matching views the earlier child wins.
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The row flips the icon-shape switch (kept in the settings); back closes the screen. */
    @Test
    public void iconShapeRowTogglesAndBackCloses() {
        IconShapeSettingActivity shape = open(IconShapeSettingActivity.class, null);
        shape.binding.shapeRow.performClick();
        assertTrue(SettingData.prefs(shape).getBoolean("pref_icon_shape_enable", false));
        shape.binding.shapeRow.performClick();
        // The defaults oppose the expected values, so a key that was never written fails both
        // asserts.
        assertFalse(SettingData.prefs(shape).getBoolean("pref_icon_shape_enable", true));
        shape.binding.back.performClick();
        assertTrue(shape.isFinishing());
    }

    /** Buying Prime keeps the "don't show" choice, asks for the one-time product and stays unpaid. */
    @Test
    public void primeBuyKeepsOptOutAndStaysUnpaid() {
        UpgradePrimeDialogActivity dialog = open(UpgradePrimeDialogActivity.class, null);
        dialog.findViewById(R.id.upgrade_prime_buy).performClick();
        Context app = RuntimeEnvironment.getApplication();
        // Without the box checked, the buy click writes nothing under this key.
        assertFalse(app.getSharedPreferences("launcher_extra_pre_name", 0).contains("no_show_popup_prime"));
        dialog.noShowCheckBox.setChecked(true);
        dialog.findViewById(R.id.upgrade_prime_buy).performClick();
        assertTrue(app.getSharedPreferences("launcher_extra_pre_name", 0).getBoolean("no_show_popup_prime", false));
        assertEquals("x_launcher_pro_onetime_buy", dialog.billingHelper.lastProductId);
        assertEquals(app.getString(R.string.prime_not_paid), ShadowToast.getTextOfLatestToast());
    }
}
