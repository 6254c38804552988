/*
 * Robolectric tests, pinned to SDK 35, covering several click handlers. They test the two app
 * pickers' selection limits and title counts, and the theme like toggle with its saved count. They
 * also run several TaskRunnable kinds: the billing setup query, a status finish, a trigger flag, a
 * settings read and a switch animation. Each test builds the real screen or holder, clicks or runs
 * the handler, and checks state on the objects involved.
 */
package app.click;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.imageselector.adapter.ActionClickListener;
import app.prefs.SettingsStore;
import app.state.TriggerFlag;
import app.task.StatusRunnable;
import app.task.StatusTracker;
import app.task.TaskStatus;
import app.themelist.ThemeOnlineAdapter;
import app.themelist.ThemeViewHolder;

import beans.ThemeDataBeans;

import com.jallevia.launcher.LauncherTestSupport;
import com.material.widget.Switch;
import com.model.x.launcher.R;
import com.welrovan.select.activities.ChoseAppsActivity;
import com.welrovan.select.activities.SelectAppsActivity;
import com.welrovan.theme.ThemeFileUtils;

import com.android.billingclient.api.*;

import launcher.clicks.BillingUpdatesListener;
import launcher.clicks.PurchaseFlow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/** The image picker, the wallpaper wall, the app pickers and the small jobs of TaskRunnable. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ImagePickerTest {

    /** Lays the list out so its rows exist as children. */
    private static void layout(RecyclerView list) {
        // Removing the item animator lets changes after a click or notifyDataSetChanged take
        // effect at once, with no running animations.
        list.setItemAnimator(null);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        // Without this layout pass the holder lookup in row() finds nothing and returns null.
        list.layout(0, 0, 1080, 1920);
    }

    private static View row(RecyclerView list, int position) {
        // Lays the list out again on every call, so rows rebound after a click or data change are
        // the ones returned.
        layout(list);
        // Throws a NullPointerException if the position is not laid out, since
        // findViewHolderForAdapterPosition then returns null.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static Intent intent(Class<?> cls) {
        return new Intent(RuntimeEnvironment.getApplication(), cls);
    }

    @Test
    public void appPickersTickUpToTheirLimits() {
        LauncherTestSupport.installApp("Mail");
        LauncherTestSupport.installApp("Maps");
        ChoseAppsActivity chose = Robolectric.buildActivity(ChoseAppsActivity.class,
                intent(ChoseAppsActivity.class).putExtra("extra_max_count", 1)).setup().get();
        // The list is found by child position inside the content view, so it depends on the
        // activity's view tree keeping this shape.
        RecyclerView choseList = (RecyclerView) ((ViewGroup) ((ViewGroup) chose.findViewById(android.R.id.content))
                .getChildAt(0)).getChildAt(1);
        row(choseList, 0).performClick();
        assertEquals(1, chose.selectedApps.size());
        // The second app is refused with a toast while the first is selected, and the selection
        // count stays at 1.
        row(choseList, 1).performClick();
        assertEquals("You can select up to 1 apps", ShadowToast.getTextOfLatestToast());
        assertEquals(1, chose.selectedApps.size());
        // Tapping a selected row again deselects it, freeing the single slot.
        row(choseList, 0).performClick();
        assertTrue(chose.selectedApps.isEmpty());

        SelectAppsActivity select = Robolectric.buildActivity(SelectAppsActivity.class,
                intent(SelectAppsActivity.class).putExtra("extra_max_count", 1)).setup().get();
        // The title is set before any clicks because the counter text is built from it, in the
        // form "Apps (selected/total)".
        select.setTitle("Apps");
        ViewGroup column = (ViewGroup) ((ViewGroup) ((ViewGroup) select.findViewById(android.R.id.content))
                .getChildAt(0)).getChildAt(0);
        RecyclerView selectList = (RecyclerView) column.getChildAt(2);
        // The total in the title is the size of the static allApps list, read here so the expected
        // text matches whatever apps are present.
        int total = SelectAppsActivity.allApps.size();
        row(selectList, 0).performClick();
        assertEquals("Apps (1/" + total + ")", select.titleView.getText().toString());
        row(selectList, 1).performClick();
        assertEquals("Over max limit", ShadowToast.getTextOfLatestToast());
        // Tapping the check icon instead of the row also toggles, here taking the count back to 0.
        row(selectList, 0).findViewById(R.id.check_icon).performClick();
        assertEquals("Apps (0/" + total + ")", select.titleView.getText().toString());

        // Without a limit the tick icon goes through DispatchClickListener kind 4.
        select.maxSelectCount = 0;
        // Rebinding is needed so the rows pick up the changed limit before the icons are tapped
        // again.
        selectList.getAdapter().notifyDataSetChanged();
        row(selectList, 0).findViewById(R.id.check_icon).performClick();
        row(selectList, 1).findViewById(R.id.check_icon).performClick();
        // With the limit at 0 both ticks are accepted, so a limit of 0 acts as no limit here.
        assertEquals("Apps (2/" + total + ")", select.titleView.getText().toString());
    }

    @Test
    public void themeLikeToggle() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // A raw empty list is enough because the holder is created directly rather than bound from
        // data.
        ThemeOnlineAdapter themes = new ThemeOnlineAdapter(activity, new ArrayList());
        ThemeViewHolder holder = (ThemeViewHolder) themes.onCreateViewHolder(new FrameLayout(activity), 0);
        ThemeDataBeans theme = new ThemeDataBeans();
        theme.themeName = "Neon";
        theme.likeCount = 10;
        // Kind 4 is the like action for this theme and holder.
        ActionClickListener like = new ActionClickListener(themes, 4, theme, holder);
        like.onClick(holder.likeIcon);
        // The first tap adds one to the theme's count of 10 and marks it liked in ThemeFileUtils.
        assertEquals("11", holder.likeCountView.getText().toString());
        assertTrue(ThemeFileUtils.isLiked(activity, "Neon"));
        like.onClick(holder.likeIcon);
        assertEquals("10", holder.likeCountView.getText().toString());
        // The second tap undoes the like, and the stored count matches the shown 10.
        assertEquals(10, ThemeFileUtils.getLikeCount(activity, 0, "Neon"));
    }

    /** Once billing is set up its listener is told and the bought products are queried. */
    @Test
    public void billingSetupQueriesPurchases() throws Exception {
        // Index 0 records the listener call and index 1 records the purchase query.
        boolean[] told = {false, false};
        // A fake billing client that reports CONNECTED and ready; only queryPurchasesAsync with
        // params records anything, so told[1] proves that overload was the one used.
        PurchaseFlow flow = new PurchaseFlow(Robolectric.buildActivity(FragmentActivity.class).get(), new BillingClient() {
            public int getConnectionState() { return ConnectionState.CONNECTED; }
            public BillingResult isFeatureSupported(String f) { return null; }
            public BillingResult launchBillingFlow(android.app.Activity a, BillingFlowParams p) { return null; }
            public BillingResult showAlternativeBillingOnlyInformationDialog(android.app.Activity a, AlternativeBillingOnlyInformationDialogListener l) { return null; }
            public BillingResult showExternalOfferInformationDialog(android.app.Activity a, ExternalOfferInformationDialogListener l) { return null; }
            public BillingResult showInAppMessages(android.app.Activity a, InAppMessageParams p, InAppMessageResponseListener l) { return null; }
            public void acknowledgePurchase(AcknowledgePurchaseParams p, AcknowledgePurchaseResponseListener l) { }
            public void consumeAsync(ConsumeParams p, ConsumeResponseListener l) { }
            public void createAlternativeBillingOnlyReportingDetailsAsync(AlternativeBillingOnlyReportingDetailsListener l) { }
            public void createExternalOfferReportingDetailsAsync(ExternalOfferReportingDetailsListener l) { }
            public void endConnection() { }
            public void getBillingConfigAsync(GetBillingConfigParams p, BillingConfigResponseListener l) { }
            public void isAlternativeBillingOnlyAvailableAsync(AlternativeBillingOnlyAvailabilityListener l) { }
            public void isExternalOfferAvailableAsync(ExternalOfferAvailabilityListener l) { }
            public void queryProductDetailsAsync(QueryProductDetailsParams p, ProductDetailsResponseListener l) { }
            public void queryPurchaseHistoryAsync(QueryPurchaseHistoryParams p, PurchaseHistoryResponseListener l) { }
            public void queryPurchaseHistoryAsync(String t, PurchaseHistoryResponseListener l) { }
            public void queryPurchasesAsync(QueryPurchasesParams p, PurchasesResponseListener l) {
                told[1] = true;
            }
            public void queryPurchasesAsync(String t, PurchasesResponseListener l) { }
            public void querySkuDetailsAsync(SkuDetailsParams p, SkuDetailsResponseListener l) { }
            public void startConnection(BillingClientStateListener l) { }
            public boolean isReady() { return true; }
        });
        flow.listener = (BillingUpdatesListener) () -> told[0] = true;
        // Marks the service as connected so kind 27 goes ahead without starting a connection.
        flow.isServiceConnected = true;
        new TaskRunnable(flow, 27).run();
        assertTrue(told[0] && told[1]);
    }

    @Test
    public void smallTasksFinishTriggerReadAndAnimate() {
        StatusTracker tracker = new StatusTracker();
        // Kind 1 runs the StatusRunnable, which must leave its tracker FINISHED.
        new TaskRunnable(new StatusRunnable(tracker), 1).run();
        assertEquals(TaskStatus.FINISHED, tracker.status);
        TriggerFlag flag = new TriggerFlag();
        // Kind 26 must set the flag's triggered field.
        new TaskRunnable(flag, 26).run();
        assertTrue(flag.triggered);
        android.preference.PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putInt("grid_columns", 5).commit();
        new TaskRunnable(RuntimeEnvironment.getApplication(), 13).run();
        // Kind 13, run with the application, copies grid_columns from the default preferences into
        // SettingsStore.current.
        assertEquals(5, SettingsStore.current.get("grid_columns"));

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Switch toggle = new Switch(activity, null);
        activity.setContentView(toggle);
        // A click starts the thumb animation, so isAnimating is true right away.
        toggle.performClick();
        assertTrue(toggle.isAnimating);
        // Advancing the main looper 400 ms lets the animation finish, leaving the thumb at
        // position 1, fully on, within 0.001.
        ShadowLooper.idleMainLooper(400, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertFalse(toggle.isAnimating);
        assertEquals(1f, toggle.thumbPosition, 0.001f);
    }
}
