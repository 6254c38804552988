package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvizo.droiddex.constants.PerformanceLevel;
import com.google.android.renderscript.Range2d;
import com.jallevia.slidingmenu.custom.SidebarTaboolaNews;
import com.liveeffectlib.search.SearchActivity;
import com.model.x.launcher.R;
import com.welrovan.sidebar.ProtectionController;
import com.welrovan.sidebar.QuaveTroActivity;

import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.LevelPlayAdInfo;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuLayout;

import java.lang.ref.WeakReference;
import java.time.Duration;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.ads.levelplay.LevelPlayInterstitialLogs;
import app.connection.ConnectionPool;
import app.connection.PoolCleanupTask;
import app.connection.PooledConnection;
import app.news.TaboolaHolder;
import app.resource.ResourceHolder;
import app.suggestions.HeaderPaddingHolder;
import app.suggestions.TaboolaAdListener;
import app.suggestions.TextEntry;
import layer.LayerDrawer;
import swipe.SwipeMenuViewHolder;
import Utils.SwipeMenuRecyclerViewControlCenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

/** Eye protection, the sidebar calendar and news block, search box, resource holder, swipe list, small values. */
@RunWith(RobolectricTestRunner.class)
public class SmallPartsTest {

    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    private static QuaveTroActivity eyeProtection(boolean enabled) {
        prefs().edit().putBoolean("pref_protection_enabled", enabled).commit();
        return Robolectric.buildActivity(QuaveTroActivity.class).setup().get();
    }

    private static void setTime(QuaveTroActivity activity, View row, int hour, int minute) {
        row.performClick();
        TimePickerDialog dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateTime(hour, minute);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void eyeProtectionTimesAreShownSavedAndCheckedForASchedule() {
        QuaveTroActivity activity = eyeProtection(true);
        setTime(activity, activity.startTimeRow, 7, 5);
        setTime(activity, activity.endTimeRow, 22, 3);
        assertEquals("7:05", activity.startTimeRow.timeText.getText().toString());
        assertEquals("22:03", prefs().getString("pref_protection_end_time", null));
        assertTrue(activity.canSchedule() && activity.switchView.checked);
        setTime(activity, activity.endTimeRow, 22, 30);
        assertEquals("22:30", prefs().getString("pref_protection_end_time", null));
        setTime(activity, activity.startTimeRow, 0, 0);
        assertEquals("0:00", activity.startTimeRow.timeText.getText().toString());

        // The same start and end time is no schedule.
        setTime(activity, activity.endTimeRow, 0, 0);
        assertFalse(activity.canSchedule());
        // Scheduled mode: the filter is on only inside the window, which may run past midnight.
        assertTrue(QuaveTroActivity.inSchedule(23 * 60, 22 * 60, 7 * 60));
        assertFalse(QuaveTroActivity.inSchedule(12 * 60, 22 * 60, 7 * 60));
        assertEquals(-1, QuaveTroActivity.minutesOf("later"));
    }

    @Test
    public void eyeProtectionDialogDismissedWithoutConfirmingSwitchesProtectionOff() {
        QuaveTroActivity activity = eyeProtection(false);
        assertFalse(activity.startTimeRow.enabled);
        activity.switchView.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.dismiss();
        ShadowLooper.idleMainLooper();
        assertFalse(activity.switchView.checked);
        assertFalse(activity.protectionEnabled || prefs().getBoolean("pref_protection_enabled", true));
        assertFalse(activity.endTimeRow.enabled || activity.dependentView.isEnabled());
        assertEquals(View.GONE, activity.filterView.getVisibility());

        // Confirmed: protection stays on, by hand the filter shows at once.
        activity.switchView.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.switchView.checked && activity.protectionEnabled && activity.startRow.enabled);
        assertTrue(prefs().getBoolean("pref_protection_enabled", false));
        assertEquals(View.VISIBLE, activity.filterView.getVisibility());
        assertTrue(prefs().getBoolean(ProtectionController.KEY_ACTIVE, false));
    }

    private static Activity host() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static TextView dayCell(RecyclerView grid, HeaderPaddingHolder panel, int day) {
        return (TextView) grid.findViewHolderForAdapterPosition(panel.dayLabels.indexOf(String.valueOf(day))).itemView;
    }

    @Test
    public void sidebarCalendarShowsTheMonthAndSelectsATappedDay() {
        Activity activity = host();
        HeaderPaddingHolder panel = (HeaderPaddingHolder) LayoutInflater.from(activity).inflate(R.layout.sidebar_calendar, null);
        activity.setContentView(panel);
        ShadowLooper.idleMainLooper();
        RecyclerView grid = panel.findViewById(R.id.calendar_days);

        Calendar first = Calendar.getInstance();
        first.set(Calendar.DAY_OF_MONTH, 1);
        int blanks = first.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        assertEquals("1", panel.dayLabels.get(blanks));
        assertEquals(blanks + first.getActualMaximum(Calendar.DAY_OF_MONTH), panel.dayLabels.size());
        assertEquals(0, panel.headerView.getPaddingTop());

        int today = panel.todayDate;
        assertEquals(-1, dayCell(grid, panel, today).getCurrentTextColor());
        assertNotNull(dayCell(grid, panel, today).getBackground());
        int other = today == 1 ? 2 : 1;
        dayCell(grid, panel, other).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(other, panel.selectedDate);
        assertEquals(-1, dayCell(grid, panel, other).getCurrentTextColor());
        assertEquals(-56798, dayCell(grid, panel, today).getCurrentTextColor());
        assertNull(dayCell(grid, panel, today).getBackground());
        // Weekend columns use the regular face, weekdays bold.
        int sunday = 7 - blanks + 1;
        assertEquals(Typeface.DEFAULT, dayCell(grid, panel, sunday).getTypeface());
        assertEquals(Typeface.DEFAULT_BOLD, dayCell(grid, panel, sunday + 1).getTypeface());

        // The events list scrolls only with more than three entries.
        RecyclerView events = panel.findViewById(R.id.calendar_events);
        assertFalse(events.getLayoutManager().canScrollVertically());
        for (int i = 0; i < 4; i++) {
            panel.sidebarItems.add(new TextEntry());
        }
        assertTrue(events.getLayoutManager().canScrollVertically());
    }

    @Test
    public void sidebarNewsShowsTheFailureViewAndAllowsARetry() {
        Activity activity = host();
        SidebarTaboolaNews news = (SidebarTaboolaNews) LayoutInflater.from(activity).inflate(R.layout.sidebar_taboola_news, null);
        activity.setContentView(news);
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, news.failedView.getVisibility());
        assertEquals(View.GONE, news.loadingView.getVisibility());
        assertEquals(View.INVISIBLE, news.titleView.getVisibility());
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, news.adContainer.getLayoutParams().height);
        assertEquals(-1L, news.lastRequestTime);

        new TaboolaAdListener(news, news.adContainer.getLayoutParams(), 0).onAdReceiveSuccess();
        assertEquals(View.VISIBLE, news.contentView.getVisibility());
        assertEquals(View.GONE, news.failedView.getVisibility());
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, news.adContainer.getLayoutParams().height);

        // A feed row fails the same way but keeps no request time.
        TaboolaHolder holder = new TaboolaHolder(LayoutInflater.from(activity).inflate(R.layout.news_taboola_item, null));
        activity.setContentView(holder.itemView);
        holder.load();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, holder.failedView.getVisibility());
        assertEquals(View.INVISIBLE, holder.titleView.getVisibility());
    }

    @Test
    public void searchBoxIsSelectedWhileFocused() {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        activity.searchBox.requestFocus();
        assertTrue(activity.searchBox.isSelected());
        activity.searchBox.clearFocus();
        assertFalse(activity.searchBox.isSelected());
        activity.findViewById(com.model.x.launcher.R.id.search_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void resourceHolderFindsPackagesAndDrawsBothLayers() {
        Activity activity = host();
        assertNull(new Holder(activity, "").holder);
        assertNull(new Holder(activity, "com.example.absent").holder);
        assertNotNull(new Holder(activity, activity.getPackageName()).holder);

        List<Float> alphas = new ArrayList<>();
        LayerDrawer drawer = (rect, f, f2, f3, alpha) -> alphas.add(alpha);
        new Holder(drawer, drawer).drawLayers(1f, 2f, new Rect(), 3f);
        new Holder(drawer, null).drawLayers(1f, 2f, new Rect(), 3f);
        assertEquals(List.of(1f, 1f, 1f), alphas);
    }

    private static final class Holder extends ResourceHolder {
        Holder(android.content.Context context, String pkg) {
            super(context, pkg);
        }

        Holder(LayerDrawer a, LayerDrawer b) {
            super(a, b);
        }

        @Override
        public void drawLayer(Rect rect, float f, float f2, float f3, float f4) {
        }
    }

    @Test
    public void swipeListKeepsMultiTouchAndClosesTheOpenRowWhenAnotherIsTouched() {
        Activity activity = host();
        SwipeMenuRecyclerViewControlCenter list = new SwipeMenuRecyclerViewControlCenter(activity, null);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setSwipeMenuCreator((left, right, viewType) ->
                right.addMenuItem(new SwipeMenuItem(activity).setWidth(100).setHeight(ViewGroup.LayoutParams.MATCH_PARENT)));
        list.setAdapter(new RecyclerView.Adapter<SwipeMenuViewHolder>() {
            @Override
            public SwipeMenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                FrameLayout row = new FrameLayout(parent.getContext());
                row.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
                View content = new View(parent.getContext());
                row.addView(content, new FrameLayout.LayoutParams(200, 100));
                return new SwipeMenuViewHolder(row, content);
            }

            @Override
            public void onBindViewHolder(SwipeMenuViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 3;
            }
        });
        activity.setContentView(list, new ViewGroup.LayoutParams(400, 600));
        ShadowLooper.idleMainLooper();

        MotionEvent twoFingers = MotionEvent.obtain(0, 0, MotionEvent.ACTION_POINTER_DOWN, 2,
                new MotionEvent.PointerProperties[]{pointer(0), pointer(1)},
                new MotionEvent.PointerCoords[]{coords(10, 10), coords(50, 50)}, 0, 0, 1, 1, 0, 0, 0, 0);
        assertTrue(list.onInterceptTouchEvent(twoFingers));

        // A touch on row 0's content goes to the swipe handling, which remembers the row; its menu opens.
        list.onInterceptTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 50, 0));
        SwipeMenuLayout row0 = (SwipeMenuLayout) list.findViewHolderForAdapterPosition(0).itemView;
        row0.smoothOpenRightMenu(0);
        row0.computeScroll();
        assertTrue(row0.isMenuOpen());
        // A touch beside row 1's content is left to the row, and row 0's menu closes.
        assertFalse(list.onInterceptTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 300, 150, 0)));
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        row0.computeScroll();
        assertFalse(row0.isMenuOpen());
    }

    private static MotionEvent.PointerProperties pointer(int id) {
        MotionEvent.PointerProperties p = new MotionEvent.PointerProperties();
        p.id = id;
        return p;
    }

    private static MotionEvent.PointerCoords coords(float x, float y) {
        MotionEvent.PointerCoords c = new MotionEvent.PointerCoords();
        c.x = x;
        c.y = y;
        return c;
    }

    @Test
    public void poolCleanupEvictsTheLongestIdleConnectionPastKeepAlive() throws Exception {
        ConnectionPool pool = new ConnectionPool(Runnable::run, 5, 100, TimeUnit.SECONDS);
        PoolCleanupTask task = new PoolCleanupTask(pool, "cleanup");
        assertEquals(-1L, task.cleanup());

        PooledConnection inUse = new PooledConnection(new Socket());
        Object stream = new Object();
        inUse.allocations.add(new WeakReference<>(stream));
        pool.connections.add(inUse);
        assertEquals(pool.keepAliveNanos, task.cleanup());

        PooledConnection idle = new PooledConnection(new Socket());
        idle.idleAtNanos = System.nanoTime() - TimeUnit.SECONDS.toNanos(40);
        pool.connections.add(idle);
        long wait = task.cleanup();
        assertTrue(wait > 0 && wait <= TimeUnit.SECONDS.toNanos(60));

        idle.idleAtNanos = System.nanoTime() - TimeUnit.SECONDS.toNanos(200);
        assertEquals(0L, task.cleanup());
        assertTrue(idle.socket.isClosed() && idle.noNewStreams);
        assertEquals(1, pool.connections.size());
        assertNotNull(stream); // kept reachable: its connection stays in use
    }

    @Test
    public void levelPlayInterstitialDefaultsIgnoreTheirCallbacks() {
        LevelPlayAdInfo info = new LevelPlayAdInfo("ad", "unit", "INTERSTITIAL", null, null, null, null, java.util.Collections.emptyMap());
        LevelPlayInterstitialLogs.onAdReady(null, info);
        LevelPlayInterstitialLogs.onAdOpened(null, info);
        LevelPlayInterstitialLogs.onAdClosed(null, info);
        LevelPlayInterstitialLogs.onAdLoadFailed(null, new LevelPlayAdError("unit", "placement", 509, "no fill"), info);
    }

    @Test
    public void performanceLevelsRiseInOrderAndAnEmptyRangeIsZero() {
        List<?> entries = PerformanceLevel.getEntries();
        assertEquals(5, entries.size());
        for (int i = 0; i < entries.size(); i++) {
            assertEquals(i, ((PerformanceLevel) entries.get(i)).getLevel());
        }
        assertEquals(new Range2d(0, 0, 0, 0), new Range2d());
    }
}
