/*
 * Drives a Robolectric-started launcher through folder behaviour. Icons are carried by synthetic
 * touch events or by the drag helper, and quick-action items are chosen through the action helper.
 * The main looper is advanced by fixed amounts so that animations and delayed posts finish before
 * each assertion. Every test begins from the same four-app home screen built in setUp, and several
 * restart the launcher and read the folder back from its cell, so stored state is checked as well
 * as live views. The last two tests call preview-style providers directly instead of going through
 * the workspace.
 */
package com.jallevia.launcher;

import static com.jallevia.launcher.LauncherTestSupport.centre;
import static com.jallevia.launcher.LauncherTestSupport.icon;
import static com.jallevia.launcher.LauncherTestSupport.touch;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import com.jallevia.launcher.folder.FolderSuperConfigActivity;
import com.jallevia.launcher.folder.FolderSuperLayout;
import com.jallevia.launcher.setting.data.SettingData;
import com.liveeffectlib.colorpicker.ColorPickerLayout;
import com.model.x.launcher.R;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowProcess;

/**
 * Folders on the home screen, made by dropping an icon on another: the drop, the preview, open/close with the first-run
 * tip, locate, the expanded form with its colour, the super-folder setting and the folder's own icon.
 */
@RunWith(RobolectricTestRunner.class)
public class FolderTest {
    /**
     * The launcher under test. It is reassigned whenever a test restarts the launcher, so that
     * later steps act on the new instance.
     */
    private Launcher mLauncher;

    @Before
    public void setUp() {
        // Four apps on the home screen. Tests find icons by these labels, and the folder contents
        // asserted below use the same names.
        mLauncher = LauncherTestSupport.startLauncher("Phone", "Mail", "Maps", "Camera");
    }

    /**
     * Collects the folder's item titles in contents order, so that tests also check the order
     * items were added in. String.valueOf turns a null title into the text "null" instead of
     * throwing.
     */
    private static ArrayList<String> titles(FolderInfo folder) {
        ArrayList<String> titles = new ArrayList<>();
        for (ShortcutInfo item : folder.contents) {
            titles.add(String.valueOf(item.title));
        }
        return titles;
    }

    /**
     * Long-presses the view to show its quick-action menu and selects the item with the given id.
     * It fails at once if the menu does not accept that id, then waits through the settle helper
     * before the caller continues.
     */
    private void action(View view, int id) throws InterruptedException {
        LauncherTestSupport.hold(view);
        assertTrue(mLauncher.mWorkspace.mQuickAction.performItemClick(id));
        LauncherTestSupport.settle();
    }

    /** The launcher process ended; it starts again and the folder is read back at its cell. */
    private FolderIcon afterRestart(FolderIcon folder) throws Exception {
        // The check fails the test right here if the preceding action did not end the launcher's
        // own process, before any restart is attempted.
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
        mLauncher = LauncherTestSupport.restart();
        // The old FolderIcon is used only for its stored cell coordinates. The returned view is
        // taken from the new launcher's current page.
        return (FolderIcon) mLauncher.mWorkspace.getCurrentCellLayout().getChildAt(folder.mInfo.cellX, folder.mInfo.cellY);
    }

    @Test
    public void iconCarriedOntoAnotherMakesAFolderAndOneOntoTheFolderJoinsIt() throws Exception {
        BubbleTextView mail = icon(mLauncher.mWorkspace, "Mail");
        BubbleTextView phone = icon(mLauncher.mWorkspace, "Phone");
        // Phone's cell before the drop. The folder is expected to take this cell, not Mail's.
        int[] place = {((ItemInfo) phone.getTag()).cellX, ((ItemInfo) phone.getTag()).cellY};
        CellLayout page = mLauncher.mWorkspace.getCurrentCellLayout();
        // A real press-and-hold: the looper is run 50 ms past the long-press timeout, so the long
        // press fires and the menu shows before any movement.
        touch(mLauncher, MotionEvent.ACTION_DOWN, centre(mLauncher, mail));
        ShadowLooper.idleMainLooper(ViewConfiguration.getLongPressTimeout() + 50, TimeUnit.MILLISECONDS);
        assertTrue(mLauncher.mWorkspace.mQuickAction.isShowing());
        // The icon is first moved to an empty cell and then onto Phone. The half-second idle runs
        // whatever these moves posted to the main looper before the checks.
        touch(mLauncher, MotionEvent.ACTION_MOVE, LauncherTestSupport.cell(mLauncher, page, 2, 2));
        touch(mLauncher, MotionEvent.ACTION_MOVE, centre(mLauncher, phone));
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);

        // lifted: the menu closes, the cells show and Phone's cell is outlined
        assertFalse(mLauncher.mWorkspace.mQuickAction.isShowing());
        assertEquals(View.INVISIBLE, mail.getVisibility());
        assertEquals(1f, CellLayout.getFadeProgress(page), 0f);
        assertArrayEquals(place, (int[]) page.mDragOutline.getTag());

        // Releasing over Phone ends the drag. A second of looper time lets the drop finish before
        // the folder is looked up at Phone's old cell.
        touch(mLauncher, MotionEvent.ACTION_UP, centre(mLauncher, phone));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        FolderIcon folder = (FolderIcon) page.getChildAt(place[0], place[1]);
        // The target app stays first and the carried icon is appended after it.
        assertEquals(Arrays.asList("Phone", "Mail"), titles(folder.mInfo));
        // The translation back at zero, the cleared outline tag, the fade back at zero and the
        // missing drop view together show that the drop left no drag state behind.
        assertEquals(0f, phone.getTranslationX(), 0f);
        assertNull(page.mDragOutline.getTag());
        assertEquals(0f, CellLayout.getFadeProgress(page), 0f);
        assertNull(DragLayer.getDropView(mLauncher.getDragLayer()));
        assertFalse(LauncherTestSupport.iconLabels(mLauncher.mWorkspace).contains("Mail"));

        // A second drop, this time onto the folder's centre, which appends Maps to the contents.
        LauncherTestSupport.drag(mLauncher, icon(mLauncher.mWorkspace, "Maps"), centre(mLauncher, folder), 0);
        assertEquals(Arrays.asList("Phone", "Mail", "Maps"), titles(folder.mInfo));
        // After the drop, the preview animation must be over, with the background showing and the
        // icon back at full scale.
        assertFalse(folder.mPreviewStyle.mAnimating);
        assertEquals(View.VISIBLE, folder.mPreviewBackground.getVisibility());
        assertEquals(1f, folder.getScaleX(), 0.001f);
        // Reads the database directly: rows whose container is the folder's id are its stored
        // items. Three rows confirm that both drops were written, not only shown.
        try (android.database.Cursor rows = mLauncher.getContentResolver().query(LauncherSettings.Favorites.CONTENT_URI,
                new String[] {"title"}, "container=?", new String[] {String.valueOf(folder.mInfo.id)}, "_id")) {
            assertEquals(3, rows.getCount());
        }
    }

    @Test
    public void tapOpensFolderWithItsAppsAndFirstRunTipThenBackClosesIt() throws Exception {
        FolderIcon icon = LauncherTestSupport.makeFolder(mLauncher, "Phone", "Mail", "Maps");
        icon.performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        // The open folder is attached to the drag layer, not to the page that holds its icon.
        Folder folder = mLauncher.getOpenFolder();
        assertSame(mLauncher.getDragLayer(), folder.getParent());
        assertEquals(Folder.STATE_OPEN, Folder.getState(folder));
        assertEquals(Arrays.asList("Phone", "Mail", "Maps"), LauncherTestSupport.iconLabels(folder));
        // No hardware layer remains once the opening has run its course.
        assertEquals(View.LAYER_TYPE_NONE, folder.getLayerType());
        // The first opening shows the folder tip, which is held in mFoldersCling.
        Cling cling = mLauncher.mFoldersCling;
        assertNotNull(cling);
        // Back hides the tip without dismissing it: it shows again at the next opening
        mLauncher.onBackPressed();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertNull(cling.getParent());
        assertFalse(Cling.isDismissed(mLauncher, Launcher.FOLDER_CLING_DISMISSED_KEY));
        icon.performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The tip is read again for the second opening, because the field may now hold a new view.
        cling = mLauncher.mFoldersCling;

        // Unlike Back, the tip's own dismiss button records the dismissal that isDismissed
        // reports.
        cling.findViewById(R.id.cling_dismiss).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertNull(cling.getParent());
        // The scrim behind the tip is both hidden and detached.
        assertEquals(View.GONE, Cling.getScrimView(cling).getVisibility());
        assertNull(Cling.getScrimView(cling).getParent());
        assertTrue(Cling.isDismissed(mLauncher, Launcher.FOLDER_CLING_DISMISSED_KEY));

        mLauncher.onBackPressed();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertNull(folder.getParent());
        // Once the tip is dismissed, asking for the first-run tip returns null instead of a view.
        assertNull(mLauncher.showFirstRunFoldersCling());

        // Folder views are rebuilt on open; a tap on an item launches it.
        icon.performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Index 1 is Mail, the second item, so the started activity must be Mail's package.
        LauncherTestSupport.icons(mLauncher.getOpenFolder()).get(1).performClick();
        assertEquals("com.example.mail", Shadows.shadowOf(mLauncher).getNextStartedActivity().getComponent().getPackageName());
    }

    /** Nothing in the app marks a folder as the toolbox; one that is rings its first item on its first opening only. */
    @Test
    public void toolboxFolderRingsItsFirstItemOnlyOnFirstOpen() throws Exception {
        FolderIcon icon = LauncherTestSupport.makeFolder(mLauncher, "Phone", "Mail");
        // The flag is set on the info before the click, so the opening sees it.
        icon.mInfo.isToolboxfolder = true;
        icon.performClick();
        CellLayout content = mLauncher.getOpenFolder().mContent;
        ArrayList<View> added = new ArrayList<>();
        // The listener is installed after the click but before the looper runs. It therefore
        // records each view added to the folder's grid while the opening plays out.
        content.getShortcutsAndWidgets().setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                added.add(child);
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
            }
        });
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);

        // Exactly one view was added during the opening, a SearchRingView. It has been detached
        // again by the end of the two seconds.
        assertEquals(1, added.size());
        assertTrue(added.get(0) instanceof SearchRingView);
        assertNull(added.get(0).getParent());
        mLauncher.closeFolder();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // On the second opening no ring appears: after 400 ms the grid holds just the two app
        // icons.
        icon.performClick();
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        assertEquals(2, mLauncher.getOpenFolder().mContent.getShortcutsAndWidgets().getChildCount());
    }

    @Test
    public void locateAnAppInAFolderPointsOutTheFolder() throws Exception {
        FolderIcon folder = LauncherTestSupport.makeFolder(mLauncher, "Phone", "Mail");
        folder.performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Index 1 is Mail inside the open folder. The chosen menu item must close the folder,
        // leave the workspace on page 0 and leave the folder icon at full scale with its
        // background shown.
        action(LauncherTestSupport.icons(mLauncher.getOpenFolder()).get(1), 119);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertNull(mLauncher.getOpenFolder());
        assertEquals(0, mLauncher.mWorkspace.getCurrentPage());
        assertEquals(1f, folder.getScaleX(), 0.001f);
        assertEquals(View.VISIBLE, folder.mPreviewBackground.getVisibility());
    }

    /**
     * Depth-first, pre-order search that returns the first view of the given type, the root
     * included, so an outer match wins over nested ones. It returns null when none is found. The
     * loop condition doubles as the ViewGroup check, so a leaf view ends its branch at once.
     */
    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = find(((ViewGroup) root).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void expandedFolderStaysOnItsPageOpensOnTapAndKeepsItsCustomColourAfterRestart() throws Exception {
        FolderIcon folder = LauncherTestSupport.makeFolder(mLauncher, "Phone", "Mail");
        CellLayout page = mLauncher.mWorkspace.getCurrentCellLayout();
        // The folder is moved to (3,1) first. The 2x2 form chosen below ends up at (2,1), covering
        // columns 2–3 and rows 1–2, so it extends to the left of the folder's cell.
        LauncherTestSupport.drag(mLauncher, folder, LauncherTestSupport.cell(mLauncher, page, 3, 1), 0);
        assertSame(folder, page.getChildAt(3, 1));

        // The second item is picked on the same quick-action menu, without a new long press.
        action(folder, 120);
        assertTrue(mLauncher.mWorkspace.mQuickAction.performItemClick(121));
        CellLayout.LayoutParams lp = (CellLayout.LayoutParams) folder.getLayoutParams();
        assertEquals(Arrays.asList(2, 1, 2, 2), Arrays.asList(lp.cellX, lp.cellY, lp.cellHSpan, lp.cellVSpan));
        // In expanded form the folder holds expandLayout as a child, and tapping that layout opens
        // the folder.
        assertSame(folder, folder.expandLayout.getParent());
        folder.expandLayout.performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertSame(folder.getFolder(), mLauncher.getOpenFolder());
        mLauncher.closeFolder();

        // the colour picker's custom cell: the advanced picker starts from the folder's colour (none yet)
        action(folder, 124);
        // The palette's custom cell in the latest dialog opens a second dialog, whose decor view
        // is searched for the picker and for the Done button.
        ShadowDialog.getLatestDialog().findViewById(R.id.color_palette_custom).performClick();
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        find(picker, ColorPickerLayout.class).colorPickerView.setColor(0xFF2196F3, false);
        ArrayList<View> done = new ArrayList<>();
        // Done is found by its visible text, because the test reaches the picker only through the
        // dialog's view tree.
        picker.findViewsWithText(done, mLauncher.getString(R.string.done), View.FIND_VIEWS_WITH_TEXT);
        done.get(0).performClick();
        // The chosen colour is stored per folder id through SettingData and is also applied at
        // once as the expanded layout's plain colour background.
        assertEquals(0xFF2196F3, SettingData.getFenriRaBgColor(mLauncher, (int) folder.mInfo.id));
        assertEquals(0xFF2196F3, ((ColorDrawable) folder.expandLayout.getBackground()).getColor());

        // This restart skips afterRestart's process check. The folder is read at (2,1), the
        // expanded form's top-left cell, and keeps both its two-row span and its colour.
        mLauncher = LauncherTestSupport.restart();
        folder = (FolderIcon) mLauncher.mWorkspace.getCurrentCellLayout().getChildAt(2, 1);
        assertEquals(2, ((CellLayout.LayoutParams) folder.getLayoutParams()).cellVSpan);
        assertEquals(0xFF2196F3, ((ColorDrawable) folder.expandLayout.getBackground()).getColor());
        // A further menu item returns the folder to single-cell form. expandLayout is cleared at
        // once, and after another restart the span is one cell wide.
        action(folder, 123);
        assertNull(folder.expandLayout);
        mLauncher = LauncherTestSupport.restart();
        folder = (FolderIcon) mLauncher.mWorkspace.getCurrentCellLayout().getChildAt(2, 1);
        assertEquals(1, ((CellLayout.LayoutParams) folder.getLayoutParams()).cellHSpan);
        assertNull(folder.expandLayout);
    }

    /** Over an icon an expanded folder takes the page's first free cells instead; both stay apart after a restart. */
    @Test
    public void expandedFolderTakesOnlyFreeCells() throws Exception {
        FolderIcon folder = LauncherTestSupport.makeFolder(mLauncher, "Phone", "Mail");
        CellLayout page = mLauncher.mWorkspace.getCurrentCellLayout();
        // The cell directly below the folder. Maps is moved into it, so the expanded form cannot
        // grow downward from the folder's cell.
        int[] below = {folder.mInfo.cellX, folder.mInfo.cellY + 1};
        LauncherTestSupport.drag(mLauncher, icon(mLauncher.mWorkspace, "Maps"), LauncherTestSupport.cell(mLauncher, page, below[0], below[1]), 0);
        action(folder, 120);
        assertTrue(mLauncher.mWorkspace.mQuickAction.performItemClick(121));
        mLauncher = LauncherTestSupport.restart();
        page = mLauncher.mWorkspace.getCurrentCellLayout();
        // Maps keeps its cell across the restart, while the folder's layout params show a 2x2
        // span.
        assertEquals("Maps", ((BubbleTextView) page.getChildAt(below[0], below[1])).getText().toString());
        CellLayout.LayoutParams lp = (CellLayout.LayoutParams) page.getChildAt(folder.mInfo.cellX, folder.mInfo.cellY).getLayoutParams();
        assertEquals(Arrays.asList(2, 2), Arrays.asList(lp.cellHSpan, lp.cellVSpan));
        // Each of the four cells in the span returns a FolderIcon, so none of them overlaps Maps.
        for (int x = lp.cellX; x < lp.cellX + 2; x++) {
            for (int y = lp.cellY; y < lp.cellY + 2; y++) {
                assertTrue(page.getChildAt(x, y) instanceof FolderIcon);
            }
        }
    }

    /** The preview style picked in the launcher settings redraws the folders in it. */
    @Test
    public void previewStylePickedInTheSettingsRedrawsTheFolder() throws Exception {
        FolderIcon folder = LauncherTestSupport.makeFolder(mLauncher, "Phone", "Mail", "Maps");
        LauncherSetting settings = DrawerPrefTest.openSettings(mLauncher);
        android.preference.Preference style = settings.findPreference("pref_folder_preview_style");
        // Picks list entries 0 and 4 in turn, reopening the dialog each time through the
        // preference's click listener. The existing folder icon's provider class shows that the
        // pick was applied.
        for (int pick : new int[] {0, 4}) {
            style.getOnPreferenceClickListener().onPreferenceClick(style);
            ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, pick, pick);
            // Runs the work posted by the pick before the folder's style is read.
            ShadowLooper.idleMainLooper();
            assertEquals(pick == 0 ? FolderPreviewStyleProvider$FolderPreviewStyleFanProvider.class
                    : FolderPreviewStyleProvider$FolderPreviewStyleLineProvider.class, folder.mPreviewStyle.getClass());
        }
    }

    @Test
    public void superFolderSettingRestartsTheLauncherWhichThenShowsItsTiles() throws Exception {
        FolderIcon folder = LauncherTestSupport.makeFolder(mLauncher, "Phone", "Mail");
        // The first round closes the settings screen without applying, so no OK result is
        // produced.
        action(folder, 108);
        // The intent the launcher started for a result is used to build the settings activity
        // directly, since Robolectric only records started activities.
        Intent settings = Shadows.shadowOf(mLauncher).getNextStartedActivityForResult().intent;
        FolderSuperConfigActivity config = Robolectric.buildActivity(FolderSuperConfigActivity.class, settings).setup().get();
        config.findViewById(R.id.folder_super_close).performClick();
        assertTrue(config.isFinishing());
        assertNotEquals(Activity.RESULT_OK, Shadows.shadowOf(config).getResultCode());

        action(folder, 108);
        // Second round: the same intent is reused, the switch is turned on and Apply finishes the
        // screen. Its result code is then fed back to the launcher as a returned result.
        config = Robolectric.buildActivity(FolderSuperConfigActivity.class, settings).setup().get();
        config.superSwitch.setChecked(true);
        config.findViewById(R.id.folder_super_apply).performClick();
        assertTrue(config.isFinishing());
        Shadows.shadowOf(mLauncher).receiveResult(settings, Shadows.shadowOf(config).getResultCode(), null);
        // Handling the result ends the launcher process, possibly later, so the test waits for the
        // kill before restarting.
        LauncherTestSupport.await(() -> ShadowProcess.wasKilled(android.os.Process.myPid()));
        folder = afterRestart(folder);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        // In the folder's cell, in place of its preview, two rows of tiles: each app's icon over its whole label
        FolderSuperLayout tiles = find(folder, FolderSuperLayout.class);
        RecyclerView grid = find(tiles, RecyclerView.class);
        assertEquals(View.GONE, folder.mPreviewBackground.getVisibility());
        // Three children for two apps: two app tiles, then a third child that opens the folder
        // when tapped.
        assertEquals(3, grid.getChildCount());
        for (int i = 0; i < 2; i++) {
            android.widget.TextView tile = (android.widget.TextView) grid.getChildAt(i);
            assertEquals(i == 0 ? "Phone" : "Mail", tile.getText().toString());
            // No ellipsis in the first line, and the icon's height plus one line of text fitting
            // in the tile, show that each label is drawn whole.
            assertEquals(0, tile.getLayout().getEllipsisCount(0));
            assertTrue(tile.getCompoundDrawables()[1].getBounds().height() + tile.getLineHeight() <= tile.getHeight());
            // tile.getBottom() * 2 <= grid height + 1 keeps each tile in the top half of the grid,
            // leaving room for a second row, with one pixel of slack. For example, a grid 201 px
            // tall allows a bottom of up to 101.
            assertTrue(tile.getRight() <= grid.getWidth() && tile.getBottom() * 2 <= grid.getHeight() + 1);
        }
        // Mail's tile starts exactly where Phone's ends, so both sit in the same row.
        assertEquals(grid.getChildAt(0).getRight(), grid.getChildAt(1).getLeft());
        grid.getChildAt(1).performClick();
        assertEquals("com.example.mail", Shadows.shadowOf(mLauncher).getNextStartedActivity().getComponent().getPackageName());
        grid.getChildAt(2).performClick();
        assertSame(folder.getFolder(), mLauncher.getOpenFolder());
        mLauncher.closeFolder();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The tile layout as a whole also opens the folder when tapped.
        tiles.performClick();
        assertSame(folder.getFolder(), mLauncher.getOpenFolder());
    }

    @Test
    public void pickedPictureBecomesTheFolderIconAfterARestart() throws Exception {
        FolderIcon folder = LauncherTestSupport.makeFolder(mLauncher, "Phone", "Mail");
        action(folder, 105);
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(Intent.ACTION_GET_CONTENT, Shadows.shadowOf(mLauncher).getNextStartedActivityForResult().intent.getAction());
        Uri photo = Uri.parse("content://media/photo/1");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A blank 200x200 ARGB_8888 bitmap encoded as PNG supplies real image bytes for the URI.
        // PNG is lossless, so the quality of 100 has no effect.
        Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        Shadows.shadowOf(mLauncher.getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(png.toByteArray()));
        Launcher.handlePickedUri(mLauncher, photo);
        ShadowLooper.idleMainLooper();
        // afterRestart asserts that handling the picture ended the process, so the icon is checked
        // from what was stored.
        folder = afterRestart(folder);

        assertTrue(folder.mInfo.customIcon);
        // The preview background draws the very bitmap object held in the folder info.
        assertSame(folder.mInfo.bitmapIcon, ((BitmapDrawable) folder.mPreviewBackground.getDrawable()).getBitmap());
    }

    @Test
    public void previewStylesPlaceTheirItemsInsideThePreview() {
        // Expected item capacity for style indexes 0 to 6. Each index is both the argument to
        // forStyle and the position in this array.
        int[] maxItems = {3, 3, 4, 6, 9, 3, 3};
        RectF rect = new RectF();
        for (int style = 0; style <= 6; style++) {
            FolderPreviewStyleProvider provider = FolderPreviewStyleProvider.forStyle(style);
            assertEquals("style " + style, maxItems[style], provider.getMaxItems());
            for (int i = 0; i < provider.getMaxItems(); i++) {
                // Each item rect is computed for a 100 px preview. It must lie within 0..100,
                // allowing 0.01 for float rounding, and have a positive width.
                provider.getItemRect(i, provider.getMaxItems(), 100, rect);
                assertTrue("style " + style + " item " + i, rect.left >= 0 && rect.top >= 0 && rect.right <= 100.01f && rect.bottom <= 100.01f && rect.width() > 0);
            }
        }
    }

    @Test
    public void previewAnimationKeepsAnimatingFlagUntilItEnds() {
        FolderPreviewStyleProvider provider = FolderPreviewStyleProvider.forStyle(1);
        // seen[0] records the flag at start, and seen[1] whether it was already cleared when the
        // end callback ran. The provider must therefore reset it before notifying the listener of
        // the end.
        boolean[] seen = new boolean[2];
        provider.animateDrop(new View(mLauncher), new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                seen[0] = provider.mAnimating;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                seen[1] = !provider.mAnimating;
            }
        });
        // One second of looper time lets the drop animation run to its end.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(seen[0] && seen[1]);
    }
}
