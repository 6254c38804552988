package com.jallevia.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.RectF;
import android.view.View;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/** Folders on the home screen: icon, open/close with the first-run tip, drops and preview styles. */
@RunWith(RobolectricTestRunner.class)
public class FolderTest {
    private Launcher mLauncher;

    @Before
    public void setUp() throws Exception {
        LauncherTestSupport.resetModel();
        LauncherTestSupport.installApp("Phone");
        mLauncher = LauncherTestSupport.start().get();
    }

    private static ShortcutInfo shortcut(String label, long id) {
        ShortcutInfo info = new ShortcutInfo();
        info.id = id;
        info.title = label;
        info.intent = new Intent(Intent.ACTION_MAIN).setComponent(new ComponentName("com.example." + label.toLowerCase(), "com.example.Main"));
        return info;
    }

    private FolderIcon bindFolder(long screen, boolean toolbox, String... labels) throws InterruptedException {
        FolderInfo folder = new FolderInfo();
        folder.id = 100 + screen;
        folder.title = "Tools";
        folder.container = ItemInfo.CONTAINER_DESKTOP;
        folder.screenId = screen;
        folder.cellX = 3;
        folder.cellY = 3;
        folder.isToolboxfolder = toolbox;
        for (int i = 0; i < labels.length; i++) {
            folder.add(shortcut(labels[i], 200 + i));
        }
        ArrayList<ItemInfo> items = new ArrayList<>();
        items.add(folder);
        mLauncher.bindAppsAdded(new ArrayList<>(), items, new ArrayList<>(), null);
        LauncherTestSupport.settle();
        return (FolderIcon) mLauncher.mWorkspace.getScreenWithId(screen).getChildAt(3, 3);
    }

    @Test
    public void tapOpensFolderWithItsAppsAndFirstRunTipThenBackClosesIt() throws Exception {
        FolderIcon icon = bindFolder(0, false, "Mail", "Maps");
        icon.performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        Folder folder = mLauncher.getOpenFolder();
        assertSame(mLauncher.getDragLayer(), folder.getParent());
        assertEquals(Folder.STATE_OPEN, Folder.getState(folder));
        assertEquals(Arrays.asList("Mail", "Maps"), LauncherTestSupport.iconLabels(folder));
        assertEquals(View.LAYER_TYPE_NONE, folder.getLayerType());
        Cling cling = mLauncher.mFoldersCling;
        assertNotNull(cling);

        cling.findViewById(com.model.x.launcher.R.id.cling_dismiss).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertNull(cling.getParent());
        assertEquals(View.GONE, Cling.getScrimView(cling).getVisibility());
        assertTrue(Cling.isDismissed(mLauncher, Launcher.FOLDER_CLING_DISMISSED_KEY));

        mLauncher.onBackPressed();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertNull(folder.getParent());
        assertNull(mLauncher.showFirstRunFoldersCling());

        // Folder views are rebuilt on open; a tap on an item launches it.
        icon.performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        LauncherTestSupport.icons(mLauncher.getOpenFolder()).get(1).performClick();
        assertEquals("com.example.maps", Shadows.shadowOf(mLauncher).getNextStartedActivity().getComponent().getPackageName());
    }

    @Test
    public void toolboxFolderRingsItsFirstItemOnlyOnFirstOpen() throws Exception {
        FolderIcon icon = bindFolder(0, true, "Mail");
        icon.performClick();
        CellLayout content = mLauncher.getOpenFolder().mContent;
        ArrayList<View> added = new ArrayList<>();
        content.getShortcutsAndWidgets().setOnHierarchyChangeListener(new android.view.ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                added.add(child);
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
            }
        });
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);

        assertEquals(1, added.size());
        assertTrue(added.get(0) instanceof SearchRingView);
        assertNull(added.get(0).getParent());
        assertEquals(1, content.getShortcutsAndWidgets().getChildCount());

        mLauncher.closeFolder();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        icon.performClick();
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        assertEquals(1, mLauncher.getOpenFolder().mContent.getShortcutsAndWidgets().getChildCount());
    }

    @Test
    public void dropIntoFolderOnAnotherPageTurnsToItThenUpdatesPreview() throws Exception {
        FolderIcon icon = bindFolder(1, false, "Mail");
        assertEquals(0, mLauncher.mWorkspace.getCurrentPage());

        icon.addItem(shortcut("Maps", 300));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        assertEquals(1, mLauncher.mWorkspace.getCurrentPage());
        assertEquals(2, icon.mInfo.contents.size());
        assertFalse(icon.mPreviewStyle.mAnimating);
        assertEquals(View.VISIBLE, icon.mPreviewBackground.getVisibility());
        // The folder keeps its place: the ring pulse ends at full size.
        assertEquals(1f, icon.getScaleX(), 0.001f);
    }

    @Test
    public void previewStylesPlaceTheirItemsInsideThePreview() {
        int[] maxItems = {3, 3, 4, 6, 9, 3, 3};
        RectF rect = new RectF();
        for (int style = 0; style <= 6; style++) {
            FolderPreviewStyleProvider provider = FolderPreviewStyleProvider.forStyle(style);
            assertEquals("style " + style, maxItems[style], provider.getMaxItems());
            for (int i = 0; i < provider.getMaxItems(); i++) {
                provider.getItemRect(i, provider.getMaxItems(), 100, rect);
                assertTrue("style " + style + " item " + i, rect.left >= 0 && rect.top >= 0 && rect.right <= 100.01f && rect.bottom <= 100.01f && rect.width() > 0);
            }
        }
    }

    @Test
    public void previewAnimationKeepsAnimatingFlagUntilItEnds() {
        FolderPreviewStyleProvider provider = FolderPreviewStyleProvider.forStyle(1);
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
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(seen[0] && seen[1]);
    }
}
