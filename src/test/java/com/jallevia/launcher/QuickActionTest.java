/*
 * Starts a launcher with named test apps, long-presses home-screen items, triggers quick-action
 * menu entries by numeric id, then checks the started intents, the workspace views, the favorites
 * content provider and preferences. The helpers share mLauncher, so start must run before icon,
 * action or nextStarted. Tests that restart the launcher check that a change survives a reload.
 * The folder-background test routes Request through a local MockWebServer with a static override,
 * which it resets in a finally block so later tests are not affected.
 */
package com.jallevia.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.PopupWindow;
import androidx.recyclerview.widget.RecyclerView;
import com.cool.launcher.folder.FenriRaBgBean;
import com.jallevia.launcher.setting.data.SettingData;
import com.lib.request.Request;
import com.model.x.launcher.R;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/** The quick-action menu of home-screen items, opened by a long-press on the running launcher. */
@RunWith(RobolectricTestRunner.class)
public class QuickActionTest {
    /**
     * Set by start and read by every helper; reassigned after LauncherTestSupport.restart so later
     * lookups use the reloaded launcher.
     */
    private Launcher mLauncher;

    private Launcher start(String... apps) {
        mLauncher = LauncherTestSupport.startLauncher(apps);
        return mLauncher;
    }

    /**
     * Returns the first workspace icon whose text equals the label, or null when none matches; a
     * null then fails inside action rather than here.
     */
    private BubbleTextView icon(String label) {
        for (BubbleTextView view : LauncherTestSupport.icons(mLauncher.mWorkspace)) {
            if (label.equals(String.valueOf(view.getText()))) {
                return view;
            }
        }
        return null;
    }

    /** Long-presses the item view and taps the menu entry. */
    private void action(View view, int id) throws InterruptedException {
        // hold long-presses to open the menu; performItemClick returns false for an id the current
        // menu lacks (checked directly further down), so the assertTrue makes a missing entry fail
        // here.
        LauncherTestSupport.hold(view);
        assertTrue(mLauncher.mWorkspace.mQuickAction.performItemClick(id));
        // Lets work posted by the menu entry finish before the caller asserts on its effects.
        LauncherTestSupport.settle();
    }

    private Intent nextStarted() {
        // Takes and consumes the next started intent, so repeated calls see successive launches;
        // it is null when nothing was started.
        return Shadows.shadowOf(mLauncher).getNextStartedActivity();
    }

    @Test
    public void appInfoUninstallAndShareStartTheirScreens() throws Exception {
        start("Phone");
        action(icon("Phone"), 101);
        Intent details = nextStarted();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
        assertEquals("package:com.example.phone", details.getDataString());
        action(icon("Phone"), 103);
        Intent delete = nextStarted();
        assertEquals(Intent.ACTION_DELETE, delete.getAction());
        assertEquals("package:com.example.phone", delete.getDataString());
        action(icon("Phone"), 106);
        // The started intent wraps the real share intent in EXTRA_INTENT, so the text is read from
        // the inner one.
        Intent share = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("Phone"));
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("com.example.phone"));
    }

    @Test
    public void changeIconOpensTheIconStoreWithTheAppsIcon() throws Exception {
        start("Phone");
        action(icon("Phone"), 105);
        Intent store = nextStarted();
        assertEquals("Phone", store.getStringExtra("title"));
        assertEquals(new android.content.ComponentName("com.example.phone", "com.example.Main"), store.getParcelableExtra("component"));
        assertTrue(store.getParcelableExtra("icon") instanceof android.graphics.Bitmap);
    }

    @Test
    public void removeCanBeUndoneOtherwiseTheIconGoesAfterThreeSeconds() throws Exception {
        start("Phone", "Mail");
        BubbleTextView phone = icon("Phone");
        // Remove hides the icon at once and shows an undo popup instead of deleting immediately.
        action(phone, 102);
        assertEquals(View.GONE, phone.getVisibility());
        PopupWindow toast = Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        toast.getContentView().findViewById(R.id.tv_revoke).performClick();
        assertEquals(View.VISIBLE, phone.getVisibility());
        assertTrue(LauncherTestSupport.iconLabels(mLauncher.mWorkspace).contains("Phone"));

        action(icon("Mail"), 102);
        // With no undo, the 3 s delay passes: Mail leaves the workspace, the model's package
        // lookup and the database, so one favorites row (Phone) remains.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertFalse(LauncherTestSupport.iconLabels(mLauncher.mWorkspace).contains("Mail"));
        assertTrue(LauncherModel.getItemInfoForPackageName("com.example.mail").isEmpty());
        try (android.database.Cursor rows = mLauncher.getContentResolver().query(LauncherSettings.Favorites.CONTENT_URI,
                new String[] {"title"}, null, null, null)) {
            assertEquals(1, rows.getCount());
            rows.moveToFirst();
            assertEquals("Phone", rows.getString(0));
        }
    }

    @Test
    public void hideAppStoresItAndTakesItsIconAway() throws Exception {
        start("Phone", "Mail");
        action(icon("Mail"), 114);
        assertTrue(SettingData.getHideAppsJson(mLauncher).contains("com.example.mail/com.example.Main"));
        assertEquals(java.util.Collections.singletonList("Phone"), LauncherTestSupport.iconLabels(mLauncher.mWorkspace));
    }

    @Test
    public void moveToFirstAndLastScreen() throws Exception {
        start("Phone");
        // Creates an empty second screen so "last screen" has somewhere to go.
        mLauncher.mWorkspace.getOrCreateScreen(1);
        action(icon("Phone"), 117);
        assertEquals(1, mLauncher.mWorkspace.getPageIndexForScreenId(((ItemInfo) icon("Phone").getTag()).screenId));
        assertTrue(LauncherTestSupport.iconLabels(mLauncher.mWorkspace.getChildAt(1)).contains("Phone"));
        // Only Phone is stored, so storedScreens has one row, and its screen column follows the
        // move.
        assertEquals(java.util.Collections.singletonList(1L), storedScreens());
        // Shows page 1 before entry 115, so the move to the first screen starts from the page the
        // icon now sits on.
        mLauncher.mWorkspace.snapToPage(1);
        action(icon("Phone"), 115);
        assertEquals(java.util.Collections.singletonList("Phone"), LauncherTestSupport.iconLabels(mLauncher.mWorkspace.getChildAt(0)));
        assertTrue(LauncherTestSupport.iconLabels(mLauncher.mWorkspace.getChildAt(1)).isEmpty());
        assertEquals(java.util.Collections.singletonList(0L), storedScreens());
    }

    /** The screens of the stored rows. */
    private ArrayList<Long> storedScreens() {
        // Collects the screen column of every favorites row in the order the provider returns
        // them, unsorted.
        ArrayList<Long> screens = new ArrayList<>();
        try (android.database.Cursor rows = mLauncher.getContentResolver().query(LauncherSettings.Favorites.CONTENT_URI,
                new String[] {"screen"}, null, null, null)) {
            while (rows.moveToNext()) {
                screens.add(rows.getLong(0));
            }
        }
        return screens;
    }

    @Test
    public void renameFolderOpensItWithTheNameFieldAndKeepsTheNewName() throws Exception {
        start("Phone", "Mail", "Maps");
        FolderIcon folder = LauncherTestSupport.makeFolder(mLauncher, "Phone", "Mail", "Maps");
        action(folder, 112);
        Folder open = mLauncher.getOpenFolder();
        assertNotNull(open);
        android.view.inputmethod.InputMethodManager imm = (android.view.inputmethod.InputMethodManager) mLauncher.getSystemService(android.content.Context.INPUT_METHOD_SERVICE);
        assertTrue(Shadows.shadowOf(imm).isSoftInputVisible());
        open.mFolderName.setText("Work");
        mLauncher.closeFolder();
        // Closing the folder commits the typed name; the 1 s idle lets posted save work finish
        // before the title is read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("Work", folder.mInfo.title.toString());
        // After the restart, the first item in sBgWorkspaceItems is expected to be the folder,
        // whose view carries the saved name as its content description.
        mLauncher = LauncherTestSupport.restart();
        assertEquals("Work", mLauncher.mWorkspace.getViewForTag(LauncherModel.sBgWorkspaceItems.get(0)).getContentDescription());
    }

    @Test
    public void dissolveFolderPutsItsAppsOnTheHomeScreen() throws Exception {
        start("Phone", "Mail", "Maps");
        FolderIcon folder = LauncherTestSupport.makeFolder(mLauncher, "Phone", "Mail", "Maps");
        action(folder, 110);
        ArrayList<String> labels = LauncherTestSupport.iconLabels(mLauncher.mWorkspace);
        assertTrue(labels.contains("Mail") && labels.contains("Maps"));
        assertNull(mLauncher.mWorkspace.getViewForTag(folder.mInfo));
        mLauncher = LauncherTestSupport.restart();
        // Icon order after a dissolve is not asserted, so labels are sorted before comparing with
        // the reloaded workspace.
        assertEquals(java.util.Arrays.asList("Mail", "Maps", "Phone"), sorted(LauncherTestSupport.iconLabels(mLauncher.mWorkspace)));
    }

    /**
     * Sorts in place by natural order (a null comparator) and returns the same list, so the
     * argument is changed.
     */
    private static ArrayList<String> sorted(ArrayList<String> labels) {
        labels.sort(null);
        return labels;
    }

    @Test
    public void folderBackgroundsAreListedFromTheServerAndApplied() throws Exception {
        MockWebServer server = new MockWebServer();
        // One queued response with a single background named Sky; the server answers requests in
        // queue order.
        server.enqueue(new MockResponse().setBody(
                "[{\"name\":\"Sky\",\"preview\":\"http://127.0.0.1/sky/\",\"resources\":{\"preview1\":\"w.png\",\"preview2\":\"s.png\"}}]"));
        server.start();
        // Points requests at the server's /bg/ path; the finally block resets the override and
        // shuts the server down even when an assertion fails.
        Request.sBaseUrlOverride = server.url("/bg/").toString();
        try {
            start("Phone", "Mail");
            FolderIcon folder = LauncherTestSupport.makeFolder(mLauncher, "Phone", "Mail");
            action(folder, 120);
            // Uses the menu left by the previous action; its return value is not asserted.
            mLauncher.mWorkspace.mQuickAction.performItemClick(121);
            action(folder, 125);
            // Waits up to 60 s for the request and checks that folder_expand.json was appended to
            // the overridden base path.
            assertEquals("/bg/folder_expand.json", server.takeRequest(60, TimeUnit.SECONDS).getPath());
            // The response is parsed off the main thread, so this waits until the dialog's adapter
            // holds the one bean.
            LauncherTestSupport.await(() -> ((fenrira.ExpandAdapter) ((RecyclerView) org.robolectric.shadows.ShadowDialog
                    .getLatestDialog().findViewById(R.id.rv)).getAdapter()).getBeans().size() == 1);
            RecyclerView grid = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.rv);
            ArrayList<FenriRaBgBean> beans = ((fenrira.ExpandAdapter) grid.getAdapter()).getBeans();
            assertEquals("Sky", beans.get(0).name);
            assertEquals("s.png", beans.get(0).preview2);
            // Creates and binds a holder for position 0 by hand and clicks it, which is expected
            // to apply Sky to the folder.
            RecyclerView.ViewHolder holder = grid.getAdapter().onCreateViewHolder(grid, 0);
            grid.getAdapter().onBindViewHolder(holder, 0);
            holder.itemView.performClick();
            assertEquals("Sky", folder.expandLayout.folderBg.name);
            // The choice is stored in the folder_expand_pref store under folder_bg_ plus the
            // folder's id, so each folder keeps its own background.
            assertTrue(prefs.PreferenceEditor.getInstance(mLauncher).getString("folder_expand_pref", "folder_bg_" + folder.mInfo.id, "").contains("Sky"));
            mLauncher = LauncherTestSupport.restart();
            assertEquals("Sky", ((FolderIcon) mLauncher.mWorkspace.getViewForTag(LauncherModel.sBgWorkspaceItems.get(0))).expandLayout.folderBg.name);
        } finally {
            Request.sBaseUrlOverride = null;
            server.shutdown();
        }
    }

    @Test
    public void overviewLocateAndParallelSpaceTips() throws Exception {
        start("Phone");
        mLauncher.mWorkspace.getOrCreateScreen(1);
        // the menu held open while the pages move on
        LauncherTestSupport.hold(icon("Phone"));
        mLauncher.mWorkspace.snapToPage(1);
        assertTrue(mLauncher.mWorkspace.mQuickAction.performItemClick(119));
        assertEquals(0, mLauncher.mWorkspace.getCurrentPage());
        action(icon("Phone"), 113);
        assertTrue(Shadows.shadowOf((android.app.Dialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()) != null);
        action(icon("Phone"), 111);
        assertEquals(Workspace.STATE_OVERVIEW, mLauncher.mWorkspace.mState);
    }

    @Test
    public void likeAndUnlikeALiveWallpaper() {
        start();
        wallpaper.LiveWallpaperItem item = new wallpaper.LiveWallpaperItem();
        item.id = "w1";
        // A like count of 5 should read 6 after the first tap and 5 again after the second, with
        // the favourite flag following.
        item.likeCount = 5;
        android.widget.ImageView heart = new android.widget.ImageView(mLauncher);
        android.widget.TextView count = new android.widget.TextView(mLauncher);
        new app.themelist.ThemeListController(mLauncher).bindLike(item, heart, count);
        heart.performClick();
        assertTrue(theme.FavoriteStore.isFavorite(mLauncher, "w1"));
        assertEquals("6", count.getText().toString());
        heart.performClick();
        assertFalse(theme.FavoriteStore.isFavorite(mLauncher, "w1"));
        assertEquals("5", count.getText().toString());
    }

    /** Places a built-in widget's view on the first page as the launcher binds it. */
    private <T extends LauncherKKWidgetHostView> T widget(T view, int appWidgetId, int cellX, int spanX) {
        LauncherAppWidgetInfo info = new LauncherAppWidgetInfo(appWidgetId, ItemInfo.ITEM_TYPE_CUSTOM_APPWIDGET);
        info.id = 900 + appWidgetId % 100;
        info.container = ItemInfo.CONTAINER_DESKTOP;
        info.screenId = 0;
        info.cellX = cellX;
        info.cellY = 0;
        info.spanX = spanX;
        info.spanY = 2;
        assertTrue(mLauncher.addKKWidgetView(info, view));
        ShadowLooper.idleMainLooper();
        return view;
    }

    @Test
    public void widgetMenuResizesEditsAndOpensSettings() throws Exception {
        start();
        app.clockwidget.ClockWidgetIos clock = widget(new app.clockwidget.ClockWidgetIos(mLauncher), 8015, 0, 2);
        action(clock, 104);
        ShadowLooper.idleMainLooper();
        // The resize frame is expected to be the drag layer's last child, added on top of
        // everything else.
        View frame = mLauncher.getDragLayer().getChildAt(mLauncher.getDragLayer().getChildCount() - 1);
        assertTrue(frame instanceof KKWidgetResizeFrame);
        // The frame is the widget's width plus a 4 dp margin on each side; at density 1.0 that
        // adds 8 px.
        assertEquals(clock.getWidth() + 2 * Utilities.pxFromDp(4, mLauncher.getResources().getDisplayMetrics()), frame.getLayoutParams().width);
        // 105 on a clock edits nothing; its menu has no clock settings (109), which the text clock (8090) has.
        action(clock, 105);
        assertNull(nextStarted());
        // assertFalse because 109 is not in the clock's menu; performItemClick reports a missing
        // id as false.
        assertFalse(mLauncher.mWorkspace.mQuickAction.performItemClick(109));
        // Built with 930, matching the item id the helper derives from 8030, which the edit intent
        // is expected to carry as widget_id along with frame_id f3.
        launcher.widget.FrameWidgetView frameWidget = widget(new launcher.widget.FrameWidgetView(mLauncher, 930), 8030, 0, 2);
        frameWidget.frameId = "f3";
        action(frameWidget, 105);
        Intent edit = nextStarted();
        assertEquals("f3", edit.getStringExtra("frame_id"));
        assertEquals(930, edit.getIntExtra("widget_id", 0));
    }
}
