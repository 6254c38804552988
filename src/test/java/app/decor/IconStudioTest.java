/*
 * Drives the icon studio the way a user reaches it, from a theme preview's customize button
 * through the studio home and the editor into the bottom sheets that edit the icon config. Helpers
 * open each screen from the intent the previous one started, lay lists out at a fixed size so rows
 * have holders, and idle the main looper after taps so fragment transactions have committed.
 * Sheets are found by fragment tag, mostly in the child manager of the effect fragment in the
 * editor's container, and the assertions read the config objects they edit. Some cases also write
 * files under the app's files directory, register a documents provider, serve responses from a
 * mock web server or reset static fields.
 */
package app.decor;

import static com.jallevia.launcher.LauncherTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import beans.ThemeDataBeans;

import com.galnerel.edit.studio.HomeActivity;
import com.galnerel.edit.studio.MainActivity;
import com.galnerel.edit.studio.bean.ColorInfo;
import com.galnerel.edit.studio.bean.Decoration;
import com.galnerel.edit.studio.bean.Logo;
import com.galnerel.edit.studio.views.SeekbarContainerView;
import com.jallevia.launcher.Launcher;
import com.jallevia.launcher.LauncherTestSupport;
import com.jallevia.launcher.ShortcutAndWidgetContainer;
import com.jallevia.launcher.ShortcutInfo;
import com.model.x.launcher.R;
import com.welrovan.theme.store.ThemePreviewActivity;

import common.ConfigStore;

import iconpack.IconPackManager;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import w4.ImageSelectDialog;

/**
 * Icon Studio as a user reaches it: the store's theme preview → customize → studio home → add → editor, then taps.
 * (The Launcher's way into the store is helper 22's; these paths start at the preview the store opens.)
 */
@RunWith(RobolectricTestRunner.class)
public class IconStudioTest {
    /**
     * The Application Robolectric builds for the current test, used for files, the content
     * resolver and intents.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** Each test has a new Application; the view-model factory would keep the first test's (and its files). */
    @Before
    public void forgetFirstApplication() throws ReflectiveOperationException {
        // _instance is private and static, so it needs setAccessible and is set with a null
        // receiver.
        java.lang.reflect.Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("_instance");
        factory.setAccessible(true);
        factory.set(null, null);
    }

    /** The studio home, opened from a theme preview's customize button. */
    private HomeActivity home() {
        // The preview reads a ThemeDataBeans extra under "theme_data"; only the theme name is
        // filled in.
        ThemeDataBeans bean = new ThemeDataBeans();
        bean.themeName = "Ocean";
        ThemePreviewActivity preview = Robolectric.buildActivity(ThemePreviewActivity.class,
                new Intent(app, ThemePreviewActivity.class).putExtra("theme_data", bean)).setup().get();
        // The click starts HomeActivity; the home is built from that started intent, so it gets
        // whatever extras the preview added.
        preview.binding.getCustomizeButton().performClick();
        return Robolectric.buildActivity(HomeActivity.class, shadowOf(preview).getNextStartedActivity()).setup().get();
    }

    /** The editor, opened from the home's add button. */
    private MainActivity editor() {
        HomeActivity home = home();
        home.binding.addButton.performClick();
        // The same chaining as home: the intent the add button started opens the editor.
        return Robolectric.buildActivity(MainActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    /** Lays a list out and returns the holder of row position. */
    private static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        // A fixed 2000 by 2000 layout binds enough rows; findViewHolderForAdapterPosition returns
        // null for a row that wasn't laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 2000, 2000);
        return list.findViewHolderForAdapterPosition(position);
    }

    private static void tap(RecyclerView list, int position) {
        row(list, position).itemView.performClick();
        // Idling runs the work posted by the click, such as fragment commits and dialog shows,
        // before the caller inspects the result.
        ShadowLooper.idleMainLooper();
    }

    private static LogoEffectFragment effects(MainActivity editor) {
        // This is whatever fragment sits in studio_container at the time; the cast fails if
        // another fragment has replaced it.
        return (LogoEffectFragment) editor.getSupportFragmentManager().findFragmentById(R.id.studio_container);
    }

    /** Taps the effect row and returns the sheet it opened under tag. */
    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T effect(MainActivity editor, int row, String tag) {
        tap(effects(editor).binding.rcvOptions, row);
        // The sheet is looked up in the effect fragment's child manager; the unchecked cast leaves
        // the type to the caller's variable.
        return (T) effects(editor).getChildFragmentManager().findFragmentByTag(tag);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T sheet(MainActivity editor, int button, String tag) {
        // Unlike effect, these sheets open from editor buttons and live in the activity's own
        // fragment manager.
        editor.findViewById(button).performClick();
        ShadowLooper.idleMainLooper();
        return (T) editor.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private static Fragment tagged(Fragment host, String tag) {
        // Idles first so that a sheet opened by the preceding click is committed before the
        // lookup.
        ShadowLooper.idleMainLooper();
        return host.getChildFragmentManager().findFragmentByTag(tag);
    }

    /** With no icon pack the home opens centred; add opens the editor on a new config. */
    @Test
    public void homeOpensWithoutPacksAndAddOpensEditor() throws Exception {
        HomeActivity home = home();
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) home.binding.contentContainer.getLayoutParams();
        // The bias is polled rather than read once; 0.5 centres the content when no pack exists,
        // while the folder case below expects 0 once packs are listed.
        await(() -> params.verticalBias == 0.5f);
        assertEquals(0, home.binding.recyclerView.getAdapter().getItemCount());
        home.binding.addButton.performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        // A new config is asked for with an empty config extra.
        assertEquals("", started.getStringExtra("config"));
    }

    /** A pack's "Use" saves the config; Apply makes the Launcher draw its icons from the pack. */
    @Test
    public void usedPackIsAppliedToLauncherIcons() throws Exception {
        Launcher launcher = LauncherTestSupport.startLauncher("Maps", "Mail");
        // The pack is a Neon folder under icon_packs holding one PNG named after a package; that
        // file name decides which launcher app gets themed.
        File pack = new File(app.getFilesDir(), "icon_packs/Neon");
        assertTrue(pack.mkdirs());
        try (FileOutputStream out = new FileOutputStream(new File(pack, "com.example.maps.png"))) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        HomeActivity home = home();
        await(() -> home.binding.recyclerView.getAdapter().getItemCount() == 1);
        tap(home.binding.recyclerView, 0);
        ((AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        File saved = new File(app.getFilesDir(), "icon_studio/icon_config.json");
        // The config file is polled because it may be written after the click returns; an
        // IOException while it is still missing counts as not saved yet.
        await(() -> {
            try {
                return new String(Files.readAllBytes(saved.toPath())).contains("\"iconPack\":\"Neon\"");
            } catch (java.io.IOException e) {
                return false;
            }
        });

        // The settings button applies the saved pack to the launcher; idling lets the icon updates
        // run.
        home.binding.settingsButton.performClick();
        ShadowLooper.idleMainLooper();
        // Counts workspace shortcuts that now carry an icon. Only Maps has a PNG in the pack, so
        // exactly one is expected, and it must be Maps.
        int themed = 0;
        for (ShortcutAndWidgetContainer container : launcher.mWorkspace.getAllShortcutAndWidgetContainers()) {
            for (int i = 0; i < container.getChildCount(); i++) {
                if (container.getChildAt(i).getTag() instanceof ShortcutInfo info && info.mIcon != null) {
                    assertEquals("Maps", info.title.toString());
                    themed++;
                }
            }
        }
        assertEquals(1, themed);
    }

    /** The editor is named by its config; the grid offers the logo effects; a row opens its sheet on the config, the shadows and stroke turned on. */
    @Test
    public void effectRowsOpenTheirSheetsOnTheConfig() {
        MainActivity editor = editor();
        // The loaded config, a new one, names the editor through its home state
        assertEquals("New icon pack", ((android.widget.TextView) editor.findViewById(R.id.studio_title)).getText().toString());
        Logo logo = editor.getIconConfig().getValue().getLogo();
        // The grid has eight rows. The cases here use 0 for the logo, 1 for colour, 2 and 3 for
        // shadows, 4 for the long shadow, 5 for stroke, 6 for blur and 7 for the mode.
        assertEquals(8, effects(editor).binding.rcvOptions.getAdapter().getItemCount());
        ColorEditFragment color = effect(editor, 1, "ColorEditBottomSheetFragment");
        // assertSame shows the sheet edits the config's own colour object rather than a copy.
        assertSame(logo.getColors().get(0), color.colorInfo);
        ShadowBottomFragment shadow = effect(editor, 3, "ShadowBottomSheetFragment");
        assertSame(logo.getInnerShadow(), shadow.shadow);
        // Once the inner shadow's sheet has opened, the inner shadow is enabled while the outer
        // shadow edited by row 2 stays off.
        assertTrue(logo.getInnerShadow().getEnabled());
        assertFalse(logo.getShadow().getEnabled());
    }

    /** The logo-mode row asks for a mode and keeps the choice. */
    @Test
    public void logoModeRowStoresTheMode() {
        MainActivity editor = editor();
        tap(effects(editor).binding.rcvOptions, 7);
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // Picks item 3 of the mode list; that index is stored as the logo mode.
        dialog.getListView().performItemClick(null, 3, 3);
        ShadowLooper.idleMainLooper();
        assertEquals(3, editor.getIconConfig().getValue().getLogo().getMode());
    }

    /** The shadow sheet writes its sliders; its fill button opens the colour sheet on the shadow's colour. */
    @Test
    public void shadowSheetEditsShadowAndItsFill() {
        MainActivity editor = editor();
        ShadowBottomFragment sheet = effect(editor, 2, "ShadowBottomSheetFragment");
        // The sliders write straight into the shadow object: X-offset progress 6 reads back as
        // -0.1, and opacity progress 80 as 80.
        sheet.binding.offsetXSlider.getSliderLayout().getProgressBar().setProgress(6);
        sheet.binding.opacitySlider.getSliderLayout().getProgressBar().setProgress(80);
        assertEquals(-0.1f, sheet.shadow.getOffsetX(), 0.0001f);
        assertEquals(80f, sheet.shadow.getOpacity(), 0f);
        // The fill button opens the colour sheet in the shadow sheet's own child manager, on the
        // shadow's colour object.
        sheet.binding.fillColorView.performClick();
        ColorEditFragment fill = (ColorEditFragment) tagged(sheet, "ColorEditBottomSheetFragment");
        assertSame(sheet.shadow.getColor(), fill.colorInfo);
    }

    /** The stroke switch redraws the preview, the sliders write, the fill button edits stroke.fill. */
    @Test
    public void strokeSheetEditsStrokeAndItsFill() {
        MainActivity editor = editor();
        int[] redraws = {0};
        // Every value the config LiveData emits is counted. Opening the sheet may emit as well, so
        // the count is reset before the switch, and exactly one redraw must follow it.
        editor.getIconConfig().observeForever(config -> redraws[0]++);
        StrokeBottomFragment sheet = effect(editor, 5, "StrokeBottomSheetFragment");
        redraws[0] = 0;
        sheet.binding.enableSwitch.setChecked(false);
        assertFalse(sheet.stroke.getEnabled());
        assertEquals(1, redraws[0]);
        sheet.binding.widthSlider.getSliderLayout().getProgressBar().setProgress(75);
        // Width progress 75 reads back as 0.75.
        assertEquals(0.75f, sheet.stroke.getWidth(), 0.0001f);
        sheet.binding.fillColorView.performClick();
        assertSame(sheet.stroke.getFill(), ((ColorEditFragment) tagged(sheet, "ColorEditBottomSheetFragment")).colorInfo);
    }

    /** The long shadow and blur sheets switch and move their effect. */
    @Test
    public void longShadowAndBlurSheets() {
        MainActivity editor = editor();
        // The long shadow sheet shares its tag with the shadow sheets, so only the row number
        // tells them apart.
        LongShadowEditFragment longShadow = effect(editor, 4, "ShadowBottomSheetFragment");
        longShadow.binding.btnSwitch.setChecked(false);
        // Angle progress 300 is stored as an angle of 120, not as the raw progress.
        longShadow.binding.sliderAngle.sbSlider.setProgress(300);
        assertFalse(longShadow.shadow.getEnabled());
        assertEquals(120f, longShadow.shadow.getAngle(), 0.001f);
        longShadow.dismiss();
        BlurEditFragment blur = effect(editor, 6, "BlurBottomSheetFragment");
        blur.binding.blurSwitch.setChecked(true);
        // Blur size progress 5 reads back as 0.1.
        blur.binding.logoSize.getSeekLayout().getProgressBar().setProgress(5);
        assertTrue(blur.blur.getEnabled());
        assertEquals(0.1f, blur.blur.getSize(), 0.001f);
    }

    /** Linear makes a gradient pair; its second slot's picker recolours the swatch. */
    @Test
    public void colourSheetMakesGradientAndPicksSlotColour() {
        MainActivity editor = editor();
        ColorEditFragment sheet = effect(editor, 1, "ColorEditBottomSheetFragment");
        ColorInfo info = sheet.colorInfo;
        // Calls the spinner's listener directly with position 1, the linear type. This gives the
        // colour a second hex code and shows the angle controls.
        sheet.binding.colorType.getOnItemSelectedListener().onItemSelected(sheet.binding.colorType, null, 1, 1);
        assertEquals(2, info.getHexCode().size());
        assertEquals(View.VISIBLE, sheet.binding.angleTitle.getVisibility());
        sheet.binding.v2.performClick();
        // The second swatch opens the picker on index 1, so the picked colour goes to the second
        // slot.
        ColorPickerDialogFragment picker = (ColorPickerDialogFragment) tagged(effects(editor), "ColorSelectFragment");
        assertEquals(1, picker.getIndex());
        picker.getMHexVal().setText("#FF102030");
        // The hex text is committed by the Done action; it is stored in lower case and painted as
        // the v2 swatch's background.
        picker.getMHexVal().onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("#ff102030", info.getHexCode().get(1));
        assertEquals(0xFF102030, ((ColorDrawable) sheet.binding.v2.getBackground()).getColor());
        picker.getMHexVal().setText("blue-ish");
        picker.getMHexVal().onEditorAction(EditorInfo.IME_ACTION_DONE);
        // Text that doesn't parse as a colour turns the field red.
        assertEquals(Color.RED, picker.getMHexVal().getCurrentTextColor());
    }

    /** A documents tree: root holds iconpack, which holds two zips and a note. */
    public static class Docs extends android.content.ContentProvider {
        /**
         * Each row holds a document id, its display name and its parent's id: packs is a child of
         * root, and the two zips and the note are children of packs.
         */
        private static final String[][] DOCS = {
                {"root", "studio", ""}, {"packs", "iconpack", "root"},
                {"a", "Neon.zip", "packs"}, {"b", "readme.txt", "packs"}, {"c", "Glass.zip", "packs"}};

        @Override
        public android.database.Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            android.database.MatrixCursor cursor = new android.database.MatrixCursor(projection);
            // The id comes from the URI. A path ending in /children asks for the documents whose
            // parent is that id; any other path asks for the document itself.
            String id = android.provider.DocumentsContract.getDocumentId(uri);
            boolean children = uri.getPath().endsWith("/children");
            for (String[] doc : DOCS) {
                if (children ? doc[2].equals(id) : doc[0].equals(id)) {
                    Object[] row = new Object[projection.length];
                    // The display-name column gets the name, and every other requested column gets
                    // the id.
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

        /**
         * The provider is only read from; the write and type operations return null or 0.
         */
        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, android.content.ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, android.content.ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * The folder button keeps the picked folder; the logo sheet moves the logo,
     * its pack button lists Default and the folder's zips; a tapped zip is unpacked, named in a toast and becomes the
     * config's pack; the studio home then lists the unpacked packs.
     */
    @Test
    public void folderPackPickerAndLogoSheet() throws Exception {
        MainActivity editor = editor();
        // Registers Docs under the docs.test authority, so the tree URIs below resolve to it.
        Robolectric.setupContentProvider(Docs.class, "docs.test");
        // One zip with a single PNG entry serves as the content of both Neon.zip and Glass.zip.
        File zip = new File(app.getCacheDir(), "picked.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry("com.example.maps.png"));
            out.write(new byte[]{1, 2, 3});
            out.closeEntry();
        }
        for (String doc : new String[]{"a", "c"}) {
            // Streams are registered for documents a and c, the two zips; the note is never
            // opened. Each call opens a new FileInputStream, so both picks read the zip from its
            // start.
            shadowOf(app.getContentResolver()).registerInputStreamSupplier(
                    Uri.parse("content://docs.test/tree/root/document/" + doc), () -> {
                        try {
                            return new java.io.FileInputStream(zip);
                        } catch (java.io.FileNotFoundException e) {
                            throw new IllegalStateException(e);
                        }
                    });
        }
        editor.findViewById(R.id.studio_folder).performClick();
        Uri tree = Uri.parse("content://docs.test/tree/root");
        // Answers the folder picker's activity request with the tree URI, which the editor stores
        // under icon_studio_dir_uri in app_prefs.
        shadowOf(editor).receiveResult(shadowOf(editor).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(tree));
        assertEquals(tree.toString(), editor.getSharedPreferences("app_prefs", Context.MODE_PRIVATE).getString("icon_studio_dir_uri", null));

        LogoEditFragment sheet = effect(editor, 0, "LogoDisplayBottomSheetFragment");
        sheet.binding.logoRotate.getSeekLayout().getProgressBar().setProgress(90);
        // Rotation progress 90 is stored as -90 degrees.
        assertEquals(-90f, sheet.logo.getRotation(), 0.001f);
        for (int row : new int[]{1, 2}) {
            sheet.binding.packPicker.performClick();
            IconPackFragment picker = (IconPackFragment) tagged(effects(editor), "IconPackSelectFragment");
            // Default comes first, then the zips in the order the provider lists them; the .txt
            // note is left out.
            assertEquals(Arrays.asList("Default", "Neon.zip", "Glass.zip"),
                    picker.adapter.getCurrentList().stream().map(f -> f.getName()).collect(java.util.stream.Collectors.toList()));
            // Row 1 picks Neon.zip and row 2 picks Glass.zip, since row 0 is Default.
            tap(picker.binding.iconPackList, row);
            String name = row == 1 ? "Neon" : "Glass";
            assertEquals("Selected: " + name + ".zip", ShadowToast.getTextOfLatestToast());
            await(() -> name.equals(editor.getIconConfig().getValue().getIconPack()));
            // Each pick unpacks the zip into icon_packs under the name without ".zip", makes that
            // name the config's pack and closes the picker.
            assertTrue(new File(app.getFilesDir(), "icon_packs/" + name + "/com.example.maps.png").isFile());
            assertFalse(picker.isAdded());
        }
        HomeActivity home = home();
        await(() -> home.binding.recyclerView.getAdapter().getItemCount() == 2);
        // A new home lists both unpacked packs and moves the content to the top (bias 0) instead
        // of centring it.
        assertEquals(0f, ((ConstraintLayout.LayoutParams) home.binding.contentContainer.getLayoutParams()).verticalBias, 0f);
    }

    /** The shape sheet moves the config's background and sets its shape; a reset puts a slider back. */
    @Test
    public void shapeSheetMovesBackgroundAndResets() {
        MainActivity editor = editor();
        ShapeEditFragment sheet = sheet(editor, R.id.studio_shape, "ShapeEditBottomSheetFragment");
        // The sheet edits the config's background object itself.
        assertSame(editor.getIconConfig().getValue().getBackground(), sheet.background);
        SeekbarContainerView rotate = sheet.binding.shapeRotate;
        // Size progress 5 reads back as 0.1, rotation progress 90 as -90, and horizontal progress
        // 75 as an offset dx of 0.25.
        sheet.binding.shapeSize.getSeekLayout().getProgressBar().setProgress(5);
        rotate.getBinding().getSeekbar().setProgress(90);
        sheet.binding.shapeHorizontal.getSeekLayout().getProgressBar().setProgress(75);
        assertEquals(0.1f, sheet.background.getSize(), 0f);
        assertEquals(-90f, sheet.background.getRotation(), 0f);
        assertEquals(0.25f, sheet.background.getOffset().getDx(), 0f);
        // The rotation slider's reset button sets the rotation back to 0.
        rotate.getBinding().getResetButton().performClick();
        assertEquals(0f, sheet.background.getRotation(), 0f);
        tap(sheet.binding.shapeList, 1);
        // Shape row 1 carries the key "squircle".
        assertEquals("squircle", sheet.background.getShape().getKey());
    }

    private static String saved(Context context) throws Exception {
        return new String(Files.readAllBytes(new File(context.getFilesDir(), "icon_studio/config.json").toPath()));
    }

    /** Imports an image through the sheet's import button. */
    private static void importImage(MainActivity editor, View button) throws Exception {
        button.performClick();
        ShadowLooper.idleMainLooper();
        ImageSelectDialog dialog = (ImageSelectDialog) editor.getSupportFragmentManager().findFragmentByTag("ImageSelectDialog");
        // Picking an image starts an activity for result, which is answered with the file URI of
        // an empty temporary PNG.
        dialog.requireView().findViewById(R.id.pick_image).performClick();
        File image = File.createTempFile("pick", ".png");
        shadowOf(editor).receiveResult(shadowOf(editor).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(image)));
        ShadowLooper.idleMainLooper();
    }

    /** The texture sheet edits and saves the texture; an import is listed after the 20 bundled. */
    @Test
    public void textureSheetEditsAndListsImports() throws Exception {
        MainActivity editor = editor();
        TextureConfigFragment sheet = sheet(editor, R.id.studio_texture, "TextureConfigBottomSheetFragment");
        sheet.binding.primaryTargetSwitch.setChecked(true);
        sheet.binding.secondaryTargetSwitch.setChecked(false);
        // Primary on and secondary off leaves only the 0x001 bit in the target.
        assertEquals(0x001, sheet.texture.getTarget());
        CompoundButton random = sheet.binding.rotationSlider.findViewById(R.id.random_rotation);
        // Flips whatever the current value is, so the check holds from either starting state.
        random.setChecked(!sheet.texture.getRandomRotation());
        assertEquals(random.isChecked(), sheet.texture.getRandomRotation());
        tap(sheet.binding.textureRv, 4);
        // Texture row 4 is named texture05, and the choice is already in config.json right after
        // the tap.
        assertEquals("texture05", sheet.texture.getName());
        assertTrue(saved(editor).contains("\"name\":\"texture05\""));

        importImage(editor, sheet.binding.importButton);
        sheet.dismiss();
        // Reopening the sheet lets the list load again. After the 20 bundled textures, the import
        // is the 21st entry, named with an "import_" prefix.
        TextureConfigFragment again = sheet(editor, R.id.studio_texture, "TextureConfigBottomSheetFragment");
        await(() -> again.getTextureAdapter().getItemCount() == 21);
        assertTrue(again.getTextureAdapter().getCurrentList().get(20).getName().startsWith("import_"));
    }

    /**
     * The decoration sheet's preset tap names the decoration; the strip adds,
     * selects and switches off decorations; a drag reorders them; the fill swatch picks the fill; all saved.
     */
    @Test
    public void decorationSheetEditsStripAndPresets() throws Exception {
        MainActivity editor = editor();
        // The loaded decoration list is replaced with two entries before the sheet opens; the
        // strip below shows them and then the add row.
        List<Decoration> decorations = ConfigStore.load(editor).getDecorations();
        decorations.clear();
        decorations.add(new Decoration());
        Decoration second = new Decoration();
        second.setName("decoration02");
        decorations.add(second);
        DecorationConfigFragment sheet = sheet(editor, R.id.studio_decoration, "DecorationConfigBottomSheetFragment");
        assertSame(editor.getIconPackManager(), sheet.iconPackManager);
        // The preset list holds six entries.
        assertEquals(6, sheet.decorationAdapter.getItemCount());
        tap(sheet.binding.presetRv, 2);
        // Preset row 2 names the selected decoration decoration03.
        assertEquals("decoration03", sheet.decoration.getName());

        RecyclerView strip = sheet.binding.decorationRv;
        ((DecorationViewHolder) row(strip, 2)).getBinding().addButton.performClick();
        assertEquals(3, sheet.decorations.size());
        assertSame(sheet.decorations.get(2), sheet.decoration);
        ((DecorationViewHolder) row(strip, 1)).getBinding().iconView.performClick();
        // Tapping row 1's icon selects the second decoration.
        assertEquals("decoration02", sheet.decoration.getName());
        ((DecorationViewHolder) row(strip, 1)).getBinding().editButton.performClick();
        // Row 1's edit button switches that decoration off.
        assertFalse(sheet.decorations.get(1).getEnabled());
        // Lays the strip out again so that positions 0 and 1 have holders for the drag callback.
        row(strip, 0);
        DecorationDragCallback drag = new DecorationDragCallback(sheet.decorationListAdapter, sheet.decorations, sheet);
        // Moving 0 onto 1 is accepted and swaps them, so decoration02 now leads. Moving onto
        // position 3, which is the add row, is refused.
        assertTrue(drag.onMove(strip, strip.findViewHolderForAdapterPosition(0), strip.findViewHolderForAdapterPosition(1)));
        assertFalse(drag.onMove(strip, strip.findViewHolderForAdapterPosition(0), strip.findViewHolderForAdapterPosition(3)));
        assertEquals("decoration02", sheet.decorations.get(0).getName());

        sheet.binding.fillColorView.performClick();
        ShadowLooper.idleMainLooper();
        // The fill swatch's picker lives in the activity's fragment manager, not in the sheet's
        // child manager.
        ColorPickerDialogFragment picker = (ColorPickerDialogFragment) editor.getSupportFragmentManager().findFragmentByTag("ColorSelectFragment");
        picker.getMHexVal().setText("#FF405060");
        picker.getMHexVal().onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals(0xFF405060, ((ColorDrawable) sheet.binding.colorPreview.getBackground()).getColor());
        String json = saved(editor);
        // The saved JSON keeps the dragged order and the disabled flag.
        assertTrue(json.indexOf("decoration02") < json.indexOf("decoration03"));
        assertTrue(json.contains("\"enabled\":false"));
    }

    /** A finger on the list at (x, y), as of now. */
    private static void finger(RecyclerView list, int action, float x, float y) {
        long now = android.os.SystemClock.uptimeMillis();
        // Down time and event time are both now, with a meta state of 0.
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, action, x, y, 0));
    }

    /** A new decoration held and dragged before the one left of it keeps its edit button, which switches it off. */
    @Test
    public void dragThenEditSwitchesTheDraggedDecoration() throws Exception {
        MainActivity editor = editor();
        DecorationConfigFragment sheet = sheet(editor, R.id.studio_decoration, "DecorationConfigBottomSheetFragment");
        RecyclerView strip = sheet.binding.decorationRv;
        // With n decorations the add row sits at position n, so its add button appends at index n.
        int n = sheet.decorations.size();
        ((DecorationViewHolder) row(strip, n)).getBinding().addButton.performClick();
        Decoration added = sheet.decorations.get(n);
        Decoration left = sheet.decorations.get(n - 1);
        boolean leftEnabled = left.getEnabled();
        // After the add, the new decoration's view is at position n and the add row moves to n +
        // 1.
        View moved = row(strip, n).itemView;
        float x = moved.getLeft() + moved.getWidth() / 2f, y = moved.getHeight() / 2f;
        finger(strip, android.view.MotionEvent.ACTION_DOWN, x, y);
        // Advancing the clock past the long-press timeout starts a drag on the held item.
        ShadowLooper.idleMainLooper(android.view.ViewConfiguration.getLongPressTimeout() + 50, java.util.concurrent.TimeUnit.MILLISECONDS);
        // Moves left in quarter-width steps from 10 pixels until past 1.25 widths, which carries
        // the item over its left neighbour; for a width of 100 the offsets are 10, 35, 60, 85 and
        // 110.
        for (float dx = 10; dx < moved.getWidth() * 1.25f; dx += moved.getWidth() / 4f) {
            finger(strip, android.view.MotionEvent.ACTION_MOVE, x - dx, y);
        }
        finger(strip, android.view.MotionEvent.ACTION_UP, x - moved.getWidth() * 1.25f, y);
        // Idling a second lets the drop settle, after which the added decoration sits at n - 1.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertSame(added, sheet.decorations.get(n - 1));

        DecorationViewHolder holder = (DecorationViewHolder) row(strip, n - 1);
        // The moved holder keeps the dragged view. Its edit button must switch off the dragged
        // decoration and leave the neighbour's enabled flag unchanged.
        assertSame(moved, holder.itemView);
        holder.getBinding().editButton.performClick();
        assertFalse(added.getEnabled());
        assertEquals(leftEnabled, left.getEnabled());
        // The edit button stays visible after it switches the decoration off.
        assertEquals(View.VISIBLE, ((DecorationViewHolder) row(strip, n - 1)).getBinding().editButton.getVisibility());
    }

    /** The start-up jobs read the studio's settings and fetch the icon-pack options; a failure is logged. */
    @Test
    public void startUpJobsLoadSettingsAndFetchPackOptions() throws Exception {
        // Clears ConfigStore's static saved value, so the settings file written next is read on
        // startup rather than an earlier value being reused.
        java.lang.reflect.Field saved = ConfigStore.class.getDeclaredField("saved");
        saved.setAccessible(true);
        saved.set(null, null);
        File settings = new File(app.getFilesDir(), "icon_studio/config.json");
        settings.getParentFile().mkdirs();
        Files.write(settings.toPath(), "{\"texture\":{\"name\":\"stone\"}}".getBytes());
        // optionsUrl is static, so it is saved here and restored in the finally block.
        String url = IconPackManager.optionsUrl;
        try (MockWebServer server = new MockWebServer()) {
            // Responses are served in order: the first editor gets the pack list and the second
            // gets a 500.
            server.enqueue(new MockResponse().setBody("{\"packs\":[\"Neon\"]}"));
            server.enqueue(new MockResponse().setResponseCode(500));
            IconPackManager.optionsUrl = server.url("/options.json").toString();
            MainActivity editor = editor();
            assertEquals("stone", ConfigStore.INSTANCE.getTexture().getName());
            await(() -> editor.getIconPackManager().options != null);
            assertEquals("{\"packs\":[\"Neon\"]}", editor.getIconPackManager().options);
            // takeRequest returns the first recorded request, the options fetch.
            assertEquals("/options.json", server.takeRequest().getPath());
            editor();
            // The second editor's fetch fails with the 500 and is logged once under
            // IconPackSectionCtrl.
            await(() -> ShadowLog.getLogsForTag("IconPackSectionCtrl").size() == 1);
        } finally {
            IconPackManager.optionsUrl = url;
        }
    }
}
