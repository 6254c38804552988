package app.decor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.documentfile.provider.DocumentFile;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModel;

import com.galnerel.edit.studio.MainActivity;
import com.galnerel.edit.studio.bean.ColorInfo;
import com.galnerel.edit.studio.bean.Logo;
import com.galnerel.edit.studio.bean.Shadow;
import com.galnerel.edit.studio.bean.Stroke;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The icon studio's editor sheets, opened on the studio screen's config. */
@RunWith(RobolectricTestRunner.class)
public class IconEditorTest {

    public static MainActivity studio() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("config", "mine");
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    public static <T extends DialogFragment> T show(MainActivity activity, T sheet, String tag) {
        sheet.show(activity.getSupportFragmentManager(), tag);
        ShadowLooper.idleMainLooper();
        return sheet;
    }

    /** J3-03 + J3-04: the logo sheet starts from the logo, writes its sliders back, opens the pack list (Default only). */
    @Test
    public void logoSheetMovesLogoAndOpensPackPicker() {
        MainActivity activity = studio();
        Logo logo = activity.getIconConfig().getValue().getLogo();
        assertEquals("mine", activity.getIconConfig().getValue().getTitle());
        logo.setRotation(30f);
        LogoEditFragment sheet = new LogoEditFragment();
        sheet.setLogo(logo);
        show(activity, sheet, "LogoDisplayBottomSheetFragment");
        assertEquals(210, sheet.binding.logoRotate.getSeekLayout().getProgressBar().getProgress());
        assertEquals(75, sheet.binding.logoSize.getSeekLayout().getProgressBar().getProgress());

        sheet.binding.logoRotate.getSeekLayout().getProgressBar().setProgress(90);
        sheet.binding.logoHorizontal.getSeekLayout().getProgressBar().setProgress(60);
        sheet.binding.logoVertical.getSeekLayout().getProgressBar().setProgress(25);
        sheet.binding.logoSize.getSeekLayout().getProgressBar().setProgress(50);
        assertEquals(-90f, logo.getRotation(), 0.001f);
        assertEquals(0.1f, logo.getOffset().getDx(), 0.001f);
        assertEquals(-0.25f, logo.getOffset().getDy(), 0.001f);
        assertEquals(0.5f, logo.getSize(), 0.001f);
        assertTrue(sheet.binding.currentIconPack.getText().toString().endsWith("IconPack: Default"));

        sheet.binding.packPicker.performClick();
        ShadowLooper.idleMainLooper();
        IconPackFragment picker = (IconPackFragment) activity.getSupportFragmentManager().findFragmentByTag("IconPackSelect");
        assertNotNull(picker);
        assertEquals(1, picker.adapter.getCurrentList().size());
        assertEquals("Default", picker.adapter.getCurrentList().get(0).getName());
        View row = picker.binding.iconPackList.getLayoutManager().findViewByPosition(0);
        assertNotNull(row);
    }

    /** J3-04: a stored folder that is gone lists Default alone; the folder's iconpack zips follow Default. */
    @Test
    public void packPickerListsZipsOfStoredFolder() {
        MainActivity activity = studio();
        android.content.SharedPreferences prefs = activity.getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
        prefs.edit().putString("icon_studio_dir_uri", "content://docs.test/tree/gone").apply();
        IconPackFragment picker = show(activity, new IconPackFragment(), "IconPackSelect");
        assertEquals(Collections.singletonList("Default"), names(picker.adapter.getCurrentList()));
        picker.dismiss();

        Robolectric.setupContentProvider(Docs.class, "docs.test");
        prefs.edit().putString("icon_studio_dir_uri", "content://docs.test/tree/root").apply();
        picker = show(activity, new IconPackFragment(), "IconPackSelect2");
        assertEquals(java.util.Arrays.asList("Default", "Neon.zip", "Glass.zip"), names(picker.adapter.getCurrentList()));
    }

    /** A documents tree: root holds iconpack, which holds two zips and a note. */
    public static class Docs extends android.content.ContentProvider {
        static File zip;
        private static final String[][] DOCS = {
                {"root", "studio", ""}, {"packs", "iconpack", "root"},
                {"a", "Neon.zip", "packs"}, {"b", "readme.txt", "packs"}, {"c", "Glass.zip", "packs"}};

        @Override
        public android.database.Cursor query(android.net.Uri uri, String[] projection, String selection, String[] args, String order) {
            android.database.MatrixCursor cursor = new android.database.MatrixCursor(projection);
            String id = android.provider.DocumentsContract.getDocumentId(uri);
            boolean children = uri.getPath().endsWith("/children");
            for (String[] doc : DOCS) {
                if (children ? doc[2].equals(id) : doc[0].equals(id)) {
                    Object[] row = new Object[projection.length];
                    for (int i = 0; i < projection.length; i++) {
                        row[i] = projection[i].equals(android.provider.DocumentsContract.Document.COLUMN_DISPLAY_NAME) ? doc[1] : doc[0];
                    }
                    cursor.addRow(row);
                }
            }
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(android.net.Uri uri) {
            return null;
        }

        @Override
        public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) {
            return null;
        }

        @Override
        public int delete(android.net.Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(android.net.Uri uri, android.content.ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private static List<String> names(List<DocumentFile> files) {
        List<String> names = new ArrayList<>();
        for (DocumentFile file : files) {
            names.add(file.getName());
        }
        return names;
    }

    /** J3-05: a tapped pack is copied, unzipped once and becomes the config's icon pack; Default needs no unzip. */
    @Test
    public void tappedPackIsUnpackedAndApplied() throws Exception {
        MainActivity activity = studio();
        Docs.zip = new File(activity.getCacheDir(), "picked.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(Docs.zip))) {
            out.putNextEntry(new ZipEntry("icons/a.png"));
            out.write(new byte[]{1, 2, 3});
            out.closeEntry();
        }
        Robolectric.setupContentProvider(Docs.class, "docs.test");
        File zip = Docs.zip;
        org.robolectric.Shadows.shadowOf(activity.getContentResolver()).registerInputStreamSupplier(
                android.net.Uri.parse("content://docs.test/tree/root/document/a"), () -> {
                    try {
                        return new java.io.FileInputStream(zip);
                    } catch (java.io.FileNotFoundException e) {
                        throw new IllegalStateException(e);
                    }
                });
        activity.getSharedPreferences("app_prefs", Context.MODE_PRIVATE).edit()
                .putString("icon_studio_dir_uri", "content://docs.test/tree/root").apply();
        LogoEditFragment sheet = new LogoEditFragment();
        sheet.setLogo(activity.getIconConfig().getValue().getLogo());
        show(activity, sheet, "LogoDisplayBottomSheetFragment");

        tapPack(activity, sheet, 1, "Neon");
        assertTrue(new File(activity.getExternalFilesDir(null), "icon_studio/iconpack/Neon/icons/a.png").isFile());
        tapPack(activity, sheet, 0, "Default");
        // An unpacked pack is reused: its source is not read again.
        assertTrue(Docs.zip.delete());
        tapPack(activity, sheet, 1, "Neon");
    }

    private static void tapPack(MainActivity activity, LogoEditFragment sheet, int row, String expected) throws InterruptedException {
        sheet.binding.packPicker.performClick();
        ShadowLooper.idleMainLooper();
        IconPackFragment picker = (IconPackFragment) activity.getSupportFragmentManager().findFragmentByTag("IconPackSelect");
        picker.binding.iconPackList.getLayoutManager().findViewByPosition(row).performClick();
        for (int i = 0; i < 1000 && !expected.equals(activity.getIconConfig().getValue().getIconPack()); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        ShadowLooper.idleMainLooper();
        assertEquals(expected, activity.getIconConfig().getValue().getIconPack());
        assertFalse(picker.isAdded());
    }

    /** J3-08: the shadow sheet writes switches and sliders into the shadow; inStroke only when offered. */
    @Test
    public void shadowSheetEditsShadow() {
        MainActivity activity = studio();
        Shadow shadow = activity.getIconConfig().getValue().getLogo().getShadow();
        shadow.setOffsetX(0.1f);
        ShadowBottomFragment sheet = new ShadowBottomFragment();
        sheet.setShadow(shadow);
        show(activity, sheet, "ShadowBottomSheetFragment");
        assertEquals(26, sheet.binding.offsetXSlider.getSliderLayout().getProgressBar().getProgress());
        assertEquals(0.1f, shadow.getOffsetX(), 0.0001f);
        assertEquals(View.GONE, sheet.binding.inStrokeLayout.getVisibility());
        sheet.binding.inStrokeSwitch.setChecked(true);
        assertFalse(shadow.getInStroke());

        sheet.binding.enableSwitch.setChecked(true);
        sheet.binding.offsetXSlider.getSliderLayout().getProgressBar().setProgress(6);
        sheet.binding.offsetYSlider.getSliderLayout().getProgressBar().setProgress(31);
        sheet.binding.opacitySlider.getSliderLayout().getProgressBar().setProgress(80);
        sheet.binding.radiusSlider.getSliderLayout().getProgressBar().setProgress(20);
        assertTrue(shadow.getEnabled());
        assertEquals(-0.1f, shadow.getOffsetX(), 0.0001f);
        assertEquals(0.15f, shadow.getOffsetY(), 0.0001f);
        assertEquals(80f, shadow.getOpacity(), 0f);
        assertEquals(20f, shadow.getRadius(), 0f);

        Shadow inner = activity.getIconConfig().getValue().getLogo().getInnerShadow();
        ShadowBottomFragment innerSheet = new ShadowBottomFragment();
        innerSheet.setShadow(inner);
        innerSheet.setShowStrokeOptions(true);
        show(activity, innerSheet, "inner");
        assertEquals(View.VISIBLE, innerSheet.binding.inStrokeLayout.getVisibility());
        innerSheet.binding.inStrokeSwitch.setChecked(true);
        assertTrue(inner.getInStroke());
    }

    /** J3-10: the stroke sheet writes enabled, width (progress / 100) and opacity. */
    @Test
    public void strokeSheetEditsStroke() {
        MainActivity activity = studio();
        Stroke stroke = activity.getIconConfig().getValue().getLogo().getStroke();
        stroke.setWidth(1.5f);
        StrokeBottomFragment sheet = new StrokeBottomFragment();
        sheet.setStroke(stroke);
        show(activity, sheet, "StrokeBottomSheetFragment");
        assertEquals(150, sheet.binding.widthSlider.getSliderLayout().getProgressBar().getProgress());
        assertEquals(1.5f, stroke.getWidth(), 0f);

        sheet.binding.enableSwitch.setChecked(true);
        sheet.binding.widthSlider.getSliderLayout().getProgressBar().setProgress(75);
        sheet.binding.opacitySlider.getSliderLayout().getProgressBar().setProgress(40);
        assertTrue(stroke.getEnabled());
        assertEquals(0.75f, stroke.getWidth(), 0.0001f);
        assertEquals(40f, stroke.getFill().getOpacity(), 0f);

        sheet.binding.backButton.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
    }

    public static class OtherModel extends ViewModel {
    }

    /** J3-18: the factory's view model lists the folder's sub-folders; a missing folder lists nothing. */
    @Test
    public void iconFilesListSubFolders() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File root = new File(app.getExternalFilesDir(null), "icon_studio/texture");
        assertTrue(new File(root, "stone").mkdirs());
        assertTrue(new File(root, "wood").mkdirs());
        assertTrue(new File(root, "note.txt").createNewFile());

        IconFilesViewModel model = new AppViewModelFactory(app, "texture").create(IconFilesViewModel.class);
        ShadowLooper.idleMainLooper();
        List<String> names = new ArrayList<>();
        for (OptionsItem item : model.getFiles().getValue()) {
            names.add(item.getName());
        }
        Collections.sort(names);
        assertEquals(java.util.Arrays.asList("stone", "wood"), names);
        assertNotNull(model.getWatcher());

        IconFilesViewModel empty = new AppViewModelFactory(app, "decoration").create(IconFilesViewModel.class);
        ShadowLooper.idleMainLooper();
        assertTrue(empty.getFiles().getValue().isEmpty());
        try {
            new AppViewModelFactory(app, "texture").create(OtherModel.class);
            throw new AssertionError("other view models are refused");
        } catch (IllegalArgumentException expected) {
        }
    }

    /** The colour dialog stores a typed code as lowercase #aarrggbb, marks bad text red, and switches the slot's source. */
    @Test
    public void colorDialogEditsOneSlot() {
        MainActivity activity = studio();
        ColorInfo info = activity.getIconConfig().getValue().getLogo().getStroke().getFill();
        info.getHexCode().set(0, "#ff102030");
        int[] changes = {0};
        ColorPickerDialogFragment dialog = new ColorPickerDialogFragment();
        dialog.setColorInfo(info);
        dialog.setOnColorChangeListener(() -> {
            changes[0]++;
            return kotlin.Unit.INSTANCE;
        });
        show(activity, dialog, "ColorSelectFragment");
        assertEquals(View.VISIBLE, dialog.binding.colorPickerWrapper.getVisibility());

        dialog.getMHexVal().setText("#80ABCDEF");
        dialog.getMHexVal().onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("#80abcdef", info.getHexCode().get(0));
        assertEquals("#80ABCDEF", dialog.getMHexVal().getText().toString());
        int before = changes[0];
        dialog.getMHexVal().setText("blue-ish");
        dialog.getMHexVal().onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals(Color.RED, dialog.getMHexVal().getCurrentTextColor());
        assertEquals("#80abcdef", info.getHexCode().get(0));
        assertEquals(before, changes[0]);

        dialog.binding.radioGroup.check(com.model.x.launcher.R.id.source);
        assertEquals(ColorInfo.SOURCE, info.getColorSource().get(0));
        assertEquals(View.INVISIBLE, dialog.binding.colorPickerWrapper.getVisibility());
        dialog.binding.btnOK.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(changes[0] > before + 1);
        assertFalse(dialog.isAdded());
    }

    /** J3-81: a search result's menu sends it to the desktop, asks to uninstall it, and reports a result without component. */
    @Test
    public void searchResultMenuActions() {
        Application app = RuntimeEnvironment.getApplication();
        com.example.search.SearchActivity search = Robolectric.buildActivity(com.example.search.SearchActivity.class).setup().get();
        Intent launch = new Intent().setClassName("com.example.app", "com.example.app.Main");
        new app.iconmark.IconDecorLoader(new results.SearchResult("com.example.app", launch), search, new menu.ResultMenu(app)).onAction(100);
        Intent sent = org.robolectric.Shadows.shadowOf(app).getBroadcastIntents().get(0);
        assertEquals(app.getPackageName() + ".ACTION_SEND_TO_DESKTOP", sent.getAction());
        assertEquals(launch.getComponent().toString(), sent.getStringExtra("componentName"));
        new app.iconmark.IconDecorLoader(new results.SearchResult("com.example.app", launch), search, new menu.ResultMenu(app)).onAction(102);
        Intent delete = org.robolectric.Shadows.shadowOf(search).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, delete.getAction());
        assertEquals("package:com.example.app", delete.getDataString());
        new app.iconmark.IconDecorLoader(new results.SearchResult(null, new Intent()), search, new menu.ResultMenu(app)).onAction(103);
        assertEquals("Error", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertFalse(search.isFinishing());
    }

    /** J3-82: a recurring date passes unless its weekday is excluded. */
    @Test
    public void weekdayFilter() {
        calendar.DateIndexer monday0 = (y, m, d) -> {
            java.util.Calendar c = java.util.Calendar.getInstance();
            c.set(y, m - 1, d);
            return (c.get(java.util.Calendar.DAY_OF_WEEK) + 5) % 7;
        };
        app.iconmark.IconDecorLoader noSundays = new app.iconmark.IconDecorLoader(monday0, java.util.EnumSet.of(days.Weekday.SUNDAY));
        java.util.Calendar day = java.util.Calendar.getInstance();
        day.set(2026, java.util.Calendar.DECEMBER, 13, 12, 0);
        assertFalse(noSundays.accepts(day.getTimeInMillis()));
        day.set(2026, java.util.Calendar.DECEMBER, 14, 12, 0);
        assertTrue(noSundays.accepts(day.getTimeInMillis()));
    }

    /** J3-83: a failed wallpaper set clears the pending status, closes the progress dialog and tells the listener. */
    @Test
    public void wallpaperSetFailureCleansUp() {
        androidx.fragment.app.FragmentActivity activity = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        settings.SettingsStore store = new settings.SettingsStore(activity);
        store.prefs.edit().putInt("pending_wallpaper_set_status", 1).apply();
        android.app.ProgressDialog dialog = new android.app.ProgressDialog(activity);
        dialog.show();
        Object[] told = new Object[2];
        wallpaper.ExpiryGate gate = new wallpaper.ExpiryGate(store, dialog, java.util.Optional.of((wallpaper.WallpaperSetListener) (ok, a) -> {
            told[0] = ok;
            told[1] = a;
        }));
        new app.iconmark.IconDecorLoader(activity, null, gate).onError(new RuntimeException(new OutOfMemoryError()));
        assertEquals(0, store.prefs.getInt("pending_wallpaper_set_status", -1));
        assertFalse(dialog.isShowing());
        assertEquals(null, gate.progressDialog);
        assertEquals(Boolean.FALSE, told[0]);
        assertEquals(activity, told[1]);
    }
}
