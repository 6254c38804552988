/*
 * Exercises the home screen through a launcher started in each test. The first test moves an icon
 * on a page, puts one in the dock, makes a folder and adds a widget, then restarts and checks that
 * each placement came back. It then sets a dock gesture and installs an app to see where the app
 * lands. The second test opens a widget's resize frame, drags its right edge in and out by whole
 * cells, and checks that the span is clamped and stored before checking how the frame goes away.
 * Two static helpers add a widget from the menu list and read a stored span from the favorites
 * table.
 */
package com.jallevia.launcher;

import static com.jallevia.launcher.LauncherTestSupport.cell;
import static com.jallevia.launcher.LauncherTestSupport.icon;
import static com.jallevia.launcher.LauncherTestSupport.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import com.model.x.launcher.R;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The home screen's pages and dock: icons carried to another cell or the dock, widget resizing, what a restart reads back. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    /** Picks a built-in widget from the launcher menu's Widgets list; it is placed on a new page. */
    private static LauncherKKWidgetHostView addWidget(Launcher launcher, int appWidgetId) {
        // After the menu call, the widgets list is found among the launcher's views. Each row
        // whose tag is a widget info with this id is clicked.
        launcher.onMenuItem(1);
        ShadowLooper.idleMainLooper();
        ViewGroup list = launcher.findViewById(R.id.widgets_list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).getTag() instanceof LauncherAppWidgetInfo
                    && ((LauncherAppWidgetInfo) list.getChildAt(i).getTag()).appWidgetId == appWidgetId) {
                list.getChildAt(i).performClick();
            }
        }
        ShadowLooper.idleMainLooper();
        // The new widget is read from cell (0,0) of whichever page is current after the click.
        return (LauncherKKWidgetHostView) launcher.mWorkspace.getCurrentCellLayout().getChildAt(0, 0);
    }

    /**
     * Reads the spanX stored for the item's row, so a test can compare the database with the live
     * layout params. The row must exist for getInt to return.
     */
    private static int storedSpanX(Launcher launcher, ItemInfo item) {
        try (android.database.Cursor row = launcher.getContentResolver().query(LauncherSettings.Favorites.CONTENT_URI,
                new String[] {"spanX"}, "_id=?", new String[] {String.valueOf(item.id)}, null)) {
            row.moveToFirst();
            return row.getInt(0);
        }
    }

    @Test
    public void movedIconsDockFolderAndWidgetComeBackAfterRestartAndAReloadAddsOnlyTheNewApp() throws Exception {
        Launcher launcher = LauncherTestSupport.startLauncher("Phone", "Mail", "Maps", "Camera");
        CellLayout page = launcher.mWorkspace.getCurrentCellLayout();
        View camera = icon(launcher.mWorkspace, "Camera");
        // The carried view itself sits at (2,2) and is visible, rather than some other view left
        // behind by the drag.
        LauncherTestSupport.drag(launcher, camera, cell(launcher, page, 2, 2), 0);
        assertSame(camera, page.getChildAt(2, 2));
        assertEquals(View.VISIBLE, camera.getVisibility());
        // Maps goes into dock cell (1,0).
        LauncherTestSupport.drag(launcher, icon(launcher.mWorkspace, "Maps"), cell(launcher, launcher.mHotseat, 1, 0), 0);
        FolderIcon folder = LauncherTestSupport.makeFolder(launcher, "Phone", "Mail");
        addWidget(launcher, 8081);

        launcher = LauncherTestSupport.restart();
        page = launcher.mWorkspace.getCurrentCellLayout();
        assertEquals("Camera", ((BubbleTextView) page.getChildAt(2, 2)).getText().toString());
        assertEquals(Arrays.asList("Maps"), LauncherTestSupport.iconLabels(launcher.mHotseat.getChildAt(1, 0)));
        FolderIcon loaded = (FolderIcon) page.getChildAt(folder.mInfo.cellX, folder.mInfo.cellY);
        assertEquals(2, loaded.mInfo.contents.size());
        // Each folder item reloaded from storage has its icon bitmap.
        for (ShortcutInfo item : loaded.mInfo.contents) {
            assertTrue(item.iconBitmap != null);
        }
        // addWidget placed the widget on page index 1, where it is found at (0,0) after the
        // restart.
        View widget = ((CellLayout) launcher.mWorkspace.getChildAt(1)).getChildAt(0, 0);
        assertEquals(8081, ((LauncherAppWidgetInfo) widget.getTag()).appWidgetId);

        // the dock icon's gestures (107)
        View maps = launcher.mHotseat.getChildAt(1, 0);
        // Long-presses the dock icon, chooses the gesture item, then picks entry index 2 in the
        // dialog. That index is stored under a key built from the item's id.
        LauncherTestSupport.hold(maps);
        launcher.mWorkspace.mQuickAction.performItemClick(107);
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 2, 2);
        assertEquals(2, launcher.getSharedPrefs().getInt("dock_gesture_" + ((ItemInfo) maps.getTag()).id, 0));

        LauncherTestSupport.installApp("Notes");
        // Camera is the only app left loose on the workspace, and page 1 still holds only the
        // widget. So the reload adds Notes without re-adding any item that already exists.
        launcher.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.notes")));
        ShadowLooper.idleMainLooper();
        LauncherTestSupport.settle();
        assertEquals(Arrays.asList("Camera", "Notes"), LauncherTestSupport.iconLabels(launcher.mWorkspace));
        assertEquals(1, ((CellLayout) launcher.mWorkspace.getChildAt(1)).getShortcutsAndWidgets().getChildCount());
    }

    @Test
    public void resizeFrameEdgeChangesTheSpanWithinMinimumAndPageAndGoesOnOutsideTouchOrRemoval() throws Exception {
        Launcher launcher = LauncherTestSupport.startLauncher();
        LauncherKKWidgetHostView widget = addWidget(launcher, 8081);
        // The widget's parent is the page's child container, whose parent is the CellLayout
        // itself.
        CellLayout page = (CellLayout) widget.getParent().getParent();
        CellLayout.LayoutParams lp = (CellLayout.LayoutParams) widget.getLayoutParams();
        LauncherTestSupport.hold(widget);
        launcher.mWorkspace.mQuickAction.performItemClick(104);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        DragLayer layer = launcher.getDragLayer();
        // The resize frame is the drag layer's last child after the menu item.
        View frame = layer.getChildAt(layer.getChildCount() - 1);

        // Two drags of the right edge: 3 cells inward, then 5 cells outward from wherever the
        // first drag left it.
        for (int cells : new int[] {-3, 5}) {
            // The press point is 10 px inside the frame's right edge, halfway down, so it lands on
            // the edge.
            float[] edge = {frame.getX() + frame.getWidth() - 10, frame.getY() + frame.getHeight() / 2f};
            touch(launcher, MotionEvent.ACTION_DOWN, edge);
            // The move is a whole number of cell widths. With 100 px cells, for example, -3 moves
            // the edge 300 px left.
            edge[0] += cells * page.getCellWidth();
            touch(launcher, MotionEvent.ACTION_MOVE, edge);
            touch(launcher, MotionEvent.ACTION_UP, edge);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            // no narrower than the search widget's 2x1, no wider than the page
            assertEquals(cells < 0 ? 2 : 4, lp.cellHSpan);
            // The stored spanX matches the live span after each release.
            assertEquals(lp.cellHSpan, storedSpanX(launcher, (ItemInfo) widget.getTag()));
            // the frame's drawn box follows the widget
            assertEquals(widget.getWidth() + 2 * Utilities.pxFromDp(4, launcher.getResources().getDisplayMetrics()), frame.getWidth());
        }
        // A press and release on cell (1,2), away from the frame, removes it.
        float[] outside = cell(launcher, page, 1, 2);
        touch(launcher, MotionEvent.ACTION_DOWN, outside);
        touch(launcher, MotionEvent.ACTION_UP, outside);
        assertNull(frame.getParent());

        // Opening the frame twice in a row still leaves exactly one frame in the drag layer.
        LauncherTestSupport.hold(widget);
        launcher.mWorkspace.mQuickAction.performItemClick(104);
        LauncherTestSupport.hold(widget);
        launcher.mWorkspace.mQuickAction.performItemClick(104);
        frame = layer.getChildAt(layer.getChildCount() - 1);
        int frames = 0;
        for (int i = 0; i < layer.getChildCount(); i++) {
            frames += layer.getChildAt(i) instanceof AppWidgetResizeFrame ? 1 : 0;
        }
        assertEquals(1, frames);
        LauncherTestSupport.hold(widget);
        // Another menu item removes the widget. After three seconds, both the widget and its frame
        // are detached.
        launcher.mWorkspace.mQuickAction.performItemClick(102);
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertNull(widget.getParent());
        assertNull(frame.getParent());

        // the galaxy weather's frame; the Launcher closes (a restart) while it shows
        LauncherTestSupport.hold(addWidget(launcher, 8095));
        launcher.mWorkspace.mQuickAction.performItemClick(104);
        // Widget 8095 gets a different frame class, and the test passes only if the restart does
        // not throw while that frame shows.
        assertTrue(layer.getChildAt(layer.getChildCount() - 1) instanceof KKWidgetResizeFrame);
        LauncherTestSupport.restart();
    }
}
