/*
 * Checks one list behaviour of the live effect settings screen: a tap on a config row moves the
 * adapter's selection, sets the row flags, puts the effect type on the activity and stores it in
 * the live_effect_pref preferences. A second activity built afterwards reads that stored choice,
 * so the test relies on the preferences persisting between the two screens.
 */
package app.themelist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.liveeffectlib.LiveEffectSettingActivity;
import effectlist.ConfigListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The theme store's action listeners: sort/search icons, rewarded-ad gates, config selection. */
@RunWith(RobolectricTestRunner.class)
public class ThemeActionsTest {

    /** Tapping a config row moves the selection to it, keeps the choice and previews it. */
    @Test
    public void configRowSelects() {
        LiveEffectSettingActivity activity = Robolectric.buildActivity(LiveEffectSettingActivity.class).setup().get();
        RecyclerView list = activity.configList;
        // An exact 480 by 800 measure and layout bind the first rows; without them
        // findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        ConfigListAdapter adapter = (ConfigListAdapter) list.getAdapter();
        // Row 0 is selected before any tap, the starting state the second screen must not fall
        // back to.
        assertEquals(0, adapter.selectedPosition);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(1, adapter.selectedPosition);
        assertFalse(adapter.configs.get(0).selected);
        assertTrue(adapter.configs.get(1).selected);
        assertEquals("picture_disc", activity.effectType);
        // Mode 0 is MODE_PRIVATE, and the choice is stored under config_effect.
        assertEquals("picture_disc", activity.getSharedPreferences("live_effect_pref", 0).getString("config_effect", null));
        // A new screen starts on the kept choice.
        LiveEffectSettingActivity again = Robolectric.buildActivity(LiveEffectSettingActivity.class).setup().get();
        assertEquals(1, ((ConfigListAdapter) again.configList.getAdapter()).selectedPosition);
    }
}
