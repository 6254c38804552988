/*
 * Checks, under Robolectric, that the random-photo widget with id 7 opens a multi-select content
 * picker when its image is tapped, ignores an empty result, keeps one entry per readable picked
 * file under a per-id preference key, and shows that photo. The photo helper writes a real PNG
 * into the cache directory so there is a file the widget can decode. Order matters: the widget is
 * added and clicked before any result is fed, because the callbacks work on
 * launcher.osPhotoWidget, which the test expects the click to set and a non-empty result to clear.
 */
package com.jallevia.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.Set;
import launcher.widget.PhotoRandomWidget;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/** The random-photo widget: choosing its photos, saving them per widget id, showing them. */
@RunWith(RobolectricTestRunner.class)
public class PhotoWidgetTest {
    /**
     * Writes an 8x8 ARGB image as PNG into the launcher's cache directory and returns its file
     * Uri, so the saved path can be compared with a.getPath().
     */
    private static Uri photo(Launcher launcher, String name) throws Exception {
        File file = new File(launcher.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    @Test
    public void pickedPhotosAreSavedForTheWidgetAndShown() throws Exception {
        Launcher launcher = LauncherTestSupport.startLauncher();
        PhotoRandomWidget widget = new PhotoRandomWidget(launcher, 7);
        launcher.mWorkspace.getOrCreateScreen(0).addView(widget);
        // The click is expected to start the picker for a result and leave this widget in
        // launcher.osPhotoWidget, where the callbacks below find it.
        widget.photoImage.performClick();
        Intent picker = Shadows.shadowOf(launcher).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        assertTrue(picker.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));

        // Cancelled pick: nothing saved, the widget still waits.
        new PhotoWidgetResultCallback(launcher).onActivityResult(Collections.emptyList());
        assertSame(widget, launcher.osPhotoWidget);

        Uri a = photo(launcher, "a.png");
        // The result holds the same file twice plus an http Uri with no local file; the expected
        // saved set is only a's path, so the duplicate collapses and the unreadable entry is
        // dropped.
        new PhotoWidgetResultCallback(launcher).onActivityResult(Arrays.asList(a, a, Uri.parse("http://x/none.png")));
        Set<String> saved = launcher.getSharedPrefs().getStringSet("pref_gallery_content_uri_7", null);
        assertEquals(Collections.singleton(a.getPath()), saved);
        assertEquals(null, launcher.osPhotoWidget);

        // Runs 2 s of posted main-thread work so the widget has loaded the photo and set its name
        // label.
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals("a.png", widget.photoName.getText().toString());
        // A new widget with the same id reads the saved photos back.
        assertEquals(Arrays.asList(a.getPath()), new PhotoRandomWidget(launcher, 7).pathList);
    }
}
