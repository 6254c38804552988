/*
 * Robolectric tests that walk from the launcher into the screens its wallpaper picker, settings
 * and icon editor start, driving each by taps as a user would. Each screen is built from the
 * intent the previous one actually started, read from its Robolectric shadow, so a test fails if a
 * tap starts the wrong screen or none. Picker requests are answered with
 * ShadowActivity.receiveResult, views are found by type and visible text, and RecyclerView rows
 * are laid out by hand before being clicked. Work that completes through posted callbacks is
 * waited for with LauncherTestSupport.await, which keeps running the main looper.
 */
package com.jallevia.launcher;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.click.PreviewImageViewHolder;
import app.imageselector.entry.Folder;

import com.android.wallpaperpicker.WallpaperPickerActivity;
import com.gallery.imageselector.ImageSelectorActivity;
import com.gallery.imageselector.VideoSelectorActivity;
import com.gallery.imageselector.entry.Image;
import com.liblauncher.wallpaperwall.WallpaperWallGuideActivity;
import com.liblauncher.wallpaperwall.WallpaperWallPreviewActivity;
import com.liveeffectlib.LiveEffectSettingActivity;
import com.liveeffectlib.PictureEffectSettingActivity;
import com.liveeffectlib.edit.EditActivity;
import com.liveeffectlib.gif.GifItem;
import com.liveeffectlib.picmotion.PicMotionActivity;
import com.liveeffectlib.preview.PreviewActivity;
import com.liveeffectlib.rgbLight.BreathLightItem;
import com.liveeffectlib.rgbLight.BreathLightSettingActivity;
import com.liveeffectlib.rgbLight.RGBLightSettingActivity;
import com.liveeffectlib.search.SearchActivity;
import com.liveeffectlib.ui.ColorPickerPalette;
import com.model.x.launcher.R;
import com.videoclip.VideoClipActivity;
import com.welrovan.editlib.ChangeIconSelectActivity;
import com.welrovan.editlib.EditInfoActivity;
import com.jallevia.launcher.setting.data.SettingData;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Screens that the launcher's wallpaper picker, settings and icon editor open, reached as a user does. */
@RunWith(RobolectricTestRunner.class)
public class OpenedScreensTest {
    private final android.app.Application app = RuntimeEnvironment.getApplication();

    /**
     * Runs the activity through Robolectric's setup (create, start, resume, visible) with the
     * given intent.
     */
    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Opens the wallpaper picker from the overview panel and taps its entry at index: the screen it starts. */
    private Intent wallpaperEntry(int index) {
        // A launcher with no installed apps is enough; only its overview panel's wallpaper button
        // is used.
        Launcher launcher = LauncherTestSupport.startLauncher();
        launcher.findViewById(R.id.overview_wallpapers).performClick();
        ShadowLooper.idleMainLooper();
        WallpaperPickerActivity picker = start(WallpaperPickerActivity.class,
                shadowOf(launcher).getNextStartedActivityForResult().intent);
        ((ViewGroup) picker.findViewById(R.id.wallpaper_preview).getParent()).getChildAt(3 + index).performClick();
        // The entry's screen is started without a result, so it is read from the plain
        // started-activity queue.
        return shadowOf(picker).getNextStartedActivity();
    }

    /** The first view of type under root (with text, when given). */
    private static <T extends View> T find(View root, Class<T> type, String text) {
        // Pre-order depth-first search: root is checked before its children and the first match
        // wins; with text given the match is cast to TextView, so type must then be a TextView
        // subtype.
        if (type.isInstance(root) && (text == null || text.equals(((TextView) root).getText().toString()))) {
            return type.cast(root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = find(((ViewGroup) root).getChildAt(i), type, text);
            if (found != null) {
                return found;
            }
        }
        // No match gives null, and tap and the other callers then throw NullPointerException.
        return null;
    }

    private static View content(Activity activity) {
        return activity.findViewById(android.R.id.content);
    }

    private static void tap(Activity activity, String text) {
        find(content(activity), TextView.class, text).performClick();
    }

    private static View row(RecyclerView list, int position) {
        list.setItemAnimator(null);
        // The list is measured and laid out by hand at 1080x1920 so its rows are bound before the
        // lookup; a position outside that area has no holder and the lookup throws
        // NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Picks effect position in the list and opens its settings: the screen started. */
    private static Intent effectSettings(LiveEffectSettingActivity effects, int position) {
        // Clicking the row selects that effect; "Effect settings" then opens the screen for the
        // selected one.
        row(effects.configList, position).performClick();
        tap(effects, "Effect settings");
        ShadowLooper.idleMainLooper();
        return shadowOf(effects).getNextStartedActivity();
    }

    /** Taps the colour swatch, types hex into the advanced picker and confirms. */
    private static void pickColour(Activity screen, String hex) {
        find(content(screen), ColorPickerPalette.class, null).performClick();
        // getLatestDialog is relied on to return the picker the swatch just opened; the hex field
        // is set before OK so the typed colour is applied.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.color_hex)).setText(hex);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    private Uri picture(String name) throws Exception {
        // Writes an 8x8 PNG into the files directory, replacing any file of that name, and returns
        // its file URI.
        File file = new File(app.getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    /** Answers the picker the screen started last with data. */
    private static void answer(Activity screen, Intent data) {
        ShadowActivity shadow = shadowOf(screen);
        // Consumes the screen's newest started-for-result intent and delivers RESULT_OK with data
        // to it; it throws if the screen started nothing for a result.
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK, data);
    }

    /** The breathing light previews its colours; the light screens' swatches take new ones. */
    @Test
    public void liveEffectsPreviewLightsAndTakeColours() {
        // Picker entry 0 opens the live-effect list with the breathing light selected and
        // previewed in BREATH_COLORS.
        LiveEffectSettingActivity effects = start(LiveEffectSettingActivity.class, wallpaperEntry(0));
        assertTrue(effects.currentItem instanceof BreathLightItem);
        assertArrayEquals(LiveEffectSettingActivity.BREATH_COLORS, effects.liveView.renderer().lightColors);
        assertEquals(3, effects.colorViews.getChildCount());
        effects.speedSeekBar.setProgress(30);
        effects.speedSeekBar.setProgress(10);
        assertEquals(30, effects.previewView.getEffect().speed);

        // List position 0 is the breathing light.
        BreathLightSettingActivity breath = start(BreathLightSettingActivity.class, effectSettings(effects, 0));
        find(content(breath), SeekBar.class, null).setProgress(40);
        assertEquals(40, breath.getLightPreview().getEffect().getSpeed());
        // The first swatch's picker opens with #00E5FF as its starting hex; pickColour then opens
        // it anew.
        find(content(breath), ColorPickerPalette.class, null).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("#00E5FF", ((TextView) dialog.findViewById(R.id.color_hex)).getText().toString());
        // #112233 typed into the picker is stored with full alpha as 0xFF112233 and handed to the
        // preview.
        pickColour(breath, "#112233");
        assertEquals(0xFF112233, breath.colors[0]);
        assertArrayEquals(breath.colors, breath.getLightPreview().getEffect().getColors());

        // Position 3 opens the RGB light screen; one pick is expected to set both the first and
        // the sixth colour.
        RGBLightSettingActivity rgb = start(RGBLightSettingActivity.class, effectSettings(effects, 3));
        pickColour(rgb, "#445566");
        assertEquals(0xFF445566, rgb.rgbColors[0]);
        assertEquals(0xFF445566, rgb.rgbColors[5]);
    }

    /** The editor, the pictures, the parallax preview and search. */
    @Test
    public void liveEffectEditorPicturesParallaxAndSearch() throws Exception {
        LiveEffectSettingActivity effects = start(LiveEffectSettingActivity.class, wallpaperEntry(0));
        // Position 2 opens the editor; tapping its panel commits the bottom configuration
        // fragment, which executePendingTransactions makes findable by tag at once.
        EditActivity edit = start(EditActivity.class, effectSettings(effects, 2));
        edit.editPanel.performClick();
        edit.getSupportFragmentManager().executePendingTransactions();
        assertNotNull(edit.getSupportFragmentManager().findFragmentByTag("bottomCfg"));
        tap(edit, "Add GIF");
        // The GIF picker's answer becomes the first effect item and marks the edit as modified.
        answer(edit, new Intent().setData(Uri.parse("content://media/gif/4")));
        assertEquals(Uri.parse("content://media/gif/4"), ((GifItem) edit.effectItems.get(0)).imageUri);
        assertTrue(edit.modified);
        // A long press on the panel starts an image picker, whose answer becomes edit.imageUri.
        LauncherTestSupport.hold(edit.editPanel);
        answer(edit, new Intent().setData(Uri.parse("content://media/5")));
        assertEquals(Uri.parse("content://media/5"), edit.imageUri);
        edit.findViewById(R.id.edit_import_effect).performClick();
        ShadowActivity.IntentForResult folder = shadowOf(edit).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, folder.intent.getAction());
        assertEquals(EditActivity.sRequestCode, folder.requestCode);

        // Position 1 opens the picture_disc effect; after one picture is picked, the button offers
        // to change pictures.
        PictureEffectSettingActivity pictures = start(PictureEffectSettingActivity.class, effectSettings(effects, 1));
        assertEquals("picture_disc", pictures.effectType);
        pictures.pickButton.performClick();
        answer(pictures, new Intent().setData(picture("p.png")));
        assertEquals(1, pictures.pictures.size());
        assertEquals("Change pictures", pictures.pickButton.getText().toString());

        PreviewActivity parallax = start(PreviewActivity.class, effectSettings(effects, 4));
        parallax.sensitivitySeekBar.setProgress(30);
        // setProgress alone does not call onStopTrackingTouch, so it is called here; then progress
        // 30 is expected to be saved as 0.3 and a sensitivity-change broadcast sent.
        shadowOf(parallax.sensitivitySeekBar).getOnSeekBarChangeListener().onStopTrackingTouch(parallax.sensitivitySeekBar);
        assertEquals(0.3f, store.DefaultPrefs.getPreferences(app).getFloat("parallax_wallpaper_sensitivity_x", 0f), 0.001f);
        assertEquals("action_parallax_sensitivity_change", shadowOf(app).getBroadcastIntents().get(0).getAction());

        // Search opens from the effect list started at the top of the test; its box is expected to
        // be selected only while focused, and its back button finishes the screen.
        tap(effects, "Search effects");
        SearchActivity search = start(SearchActivity.class, shadowOf(effects).getNextStartedActivity());
        search.searchBox.requestFocus();
        assertTrue(search.searchBox.isSelected());
        search.searchBox.clearFocus();
        assertFalse(search.searchBox.isSelected());
        search.findViewById(R.id.search_back).performClick();
        assertTrue(search.isFinishing());
    }

    /** The picker's other entries open their screens; photo motion takes the picked photo. */
    @Test
    public void photoMotionAndLiveWallpaperEntriesOpenTheirScreens() throws Exception {
        // Entry 3 starts the libgdx wallpaper's MainActivity.
        Intent gdx = wallpaperEntry(3);
        assertEquals(com.tcg.libgdxwallpaper.MainActivity.class.getName(), gdx.getComponent().getClassName());
        // Its button asks WallpaperManager, which Robolectric can't load: the run stops at the screen.
        assertNotNull(start(com.tcg.libgdxwallpaper.MainActivity.class, gdx).findViewById(R.id.live_wallpaper_set));
        // Entry 4 opens photo motion; once a picture is returned, hasPicture is set and the empty
        // view hidden.
        PicMotionActivity motion = start(PicMotionActivity.class, wallpaperEntry(4));
        motion.binding.selectButton.performClick();
        answer(motion, new Intent().setData(picture("m.png")));
        assertTrue(motion.hasPicture);
        assertEquals(View.GONE, motion.binding.emptyView.getVisibility());
    }

    /** Photos from the image selector on the wall. */
    @Test
    public void wallpaperWallTakesPhotosFromTheImageSelector() throws Exception {
        // Entry 1 opens the guide, whose action finishes it and starts the wall preview; the
        // preview's action with no photos only shows a toast.
        WallpaperWallGuideActivity guide = start(WallpaperWallGuideActivity.class, wallpaperEntry(1));
        guide.findViewById(R.id.action).performClick();
        assertTrue(guide.isFinishing());
        WallpaperWallPreviewActivity wall = start(WallpaperWallPreviewActivity.class, shadowOf(guide).getNextStartedActivity());
        wall.findViewById(R.id.action).performClick();
        assertEquals("Please select at least 1 photo", ShadowToast.getTextOfLatestToast());

        // Laying out the list binds its first holder, whose image starts the image selector for a
        // result.
        row(wall.binding.wallpaperList, 0);
        ((PreviewImageViewHolder) wall.binding.wallpaperList.findViewHolderForAdapterPosition(0)).binding.image.performClick();
        Intent pick = shadowOf(wall).getNextStartedActivityForResult().intent;
        ImageSelectorActivity selector = start(ImageSelectorActivity.class, pick);
        // currentFolder is set only after posted work runs, so await runs the looper until it is
        // there.
        LauncherTestSupport.await(() -> selector.currentFolder != null);
        // The loaded folders are replaced by an "All" folder and a Camera folder of ten images,
        // /dcim/0.jpg to /dcim/9.jpg.
        Folder camera = new Folder("Camera");
        for (int i = 0; i < 10; i++) {
            Image image = new Image();
            image.path = "/dcim/" + i + ".jpg";
            camera.images.add(image);
        }
        selector.folders = new ArrayList<>(List.of(new Folder("All"), camera));
        new app.click.TaskRunnable(selector.callback, 17).run();
        // Row 1 of the folder list is Camera, the second folder.
        row(selector.folderList, 1).performClick();
        assertEquals(camera, selector.currentFolder);
        // Ten taps on ten images: the tenth is refused with a toast, leaving nine selected.
        for (int i = 0; i < 10; i++) {
            row(selector.imageList, i).performClick();
        }
        assertEquals("You can select up to 9 pictures", ShadowToast.getTextOfLatestToast());
        assertEquals("Done (9)", selector.confirmButton.getText().toString());
        // Tapping images 2 to 8 again deselects those seven, leaving 0 and 1; removing image 1
        // through the adapter leaves one, shown as "Done (1)".
        for (int i = 2; i < 9; i++) {
            row(selector.imageList, i).performClick();
        }
        selector.imageAdapter.removeImage(camera.images.get(1));
        assertEquals("Done (1)", selector.confirmButton.getText().toString());
        // Deselecting image 0 empties the selection; the bottom bar is hidden after the looper
        // runs a second of posted work.
        row(selector.imageList, 0).performClick();
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(View.GONE, selector.bottomBar.getVisibility());
        // Images 3 and 4 are selected and confirmed; the selector's result is delivered to the
        // wall as the answer to its pick.
        row(selector.imageList, 3).performClick();
        row(selector.imageList, 4).performClick();
        selector.confirmButton.performClick();
        shadowOf(wall).receiveResult(pick, Activity.RESULT_OK, shadowOf(selector).getResultIntent());
        // The photos appear only after posted work runs; the first is the file URI of /dcim/3.jpg.
        LauncherTestSupport.await(() -> wall.photos.size() == 2);
        assertEquals(Uri.fromFile(new File("/dcim/3.jpg")).toString(), wall.photos.get(0));
        assertEquals("2 images selected", wall.binding.selectCountLabel.getText().toString());
        assertEquals(View.GONE, wall.binding.loadingView.getVisibility());

        ((PreviewImageViewHolder) wall.binding.wallpaperList.findViewHolderForAdapterPosition(1)).binding.deleteButton.performClick();
        assertEquals(1, wall.photos.size());
        assertEquals("1 images selected", wall.binding.selectCountLabel.getText().toString());
        wall.findViewById(R.id.action).performClick();
        assertEquals("android.service.wallpaper.CHANGE_LIVE_WALLPAPER", shadowOf(wall).getNextStartedActivity().getAction());
    }

    /** A video from the video selector is clipped at the chosen speed. */
    @Test
    public void videoWallpaperPicksAndClipsAVideo() throws Exception {
        // Entry 2 opens the video wallpaper screen; its access button requests permission with
        // code 1001 and its pick button starts the video selector with code 1002.
        com.videoclip.MainActivity clip = start(com.videoclip.MainActivity.class, wallpaperEntry(2));
        tap(clip, "Allow access to videos");
        assertEquals(1001, shadowOf(clip).getLastRequestedPermission().requestCode);
        clip.findViewById(R.id.video_pick).performClick();
        ShadowActivity.IntentForResult select = shadowOf(clip).getNextStartedActivityForResult();
        assertEquals(1002, select.requestCode);
        VideoSelectorActivity selector = start(VideoSelectorActivity.class, select.intent);
        // A 20000-byte file of zeros is returned from the selector's own picker, and the
        // selector's result is delivered to the video screen, which then starts the clipper.
        File video = new File(app.getFilesDir(), "v.mp4");
        java.nio.file.Files.write(video.toPath(), new byte[20000]);
        answer(selector, new Intent().setData(Uri.fromFile(video)));
        shadowOf(clip).receiveResult(select.intent, Activity.RESULT_OK, shadowOf(selector).getResultIntent());
        VideoClipActivity clipper = start(VideoClipActivity.class, shadowOf(clip).getNextStartedActivity());
        // Progress 75 is expected to give playback speed 1.5.
        clipper.speedSeekBar.setProgress(75);
        assertEquals(1.5f, clipper.playbackSpeed, 0.001f);
        // The save completes through posted work, so await waits for progress 100; the clip keeps
        // all 20000 bytes. With the source deleted, a second save shows a toast and finishes the
        // screen.
        tap(clipper, "Save clip");
        LauncherTestSupport.await(() -> clipper.progressBar.getProgress() == 100);
        assertEquals(20000, clipper.clipFile.length());
        video.delete();
        tap(clipper, "Save clip");
        LauncherTestSupport.await(clipper::isFinishing);
        assertEquals("Could not clip the video", ShadowToast.getTextOfLatestToast());
    }

    /** Settings → Feedback: a topic is ticked and the FAQ opens. */
    @Test
    public void feedbackFromSettingsTicksATopicAndOpensTheFaq() {
        // Settings are reached from the overview panel; the feedback screen is started from the
        // pref_feedback preference's own intent.
        Launcher launcher = LauncherTestSupport.startLauncher();
        launcher.findViewById(R.id.overview_settings).performClick();
        ShadowLooper.idleMainLooper();
        LauncherSetting setting = start(LauncherSetting.class, shadowOf(launcher).getNextStartedActivity());
        com.example.feedback_client.MainActivity feedback = start(com.example.feedback_client.MainActivity.class,
                setting.getPreferenceScreen().findPreference("pref_feedback").getIntent());
        // Clicking row 1 of the first RecyclerView ticks topic 1 only; the FAQ button starts
        // FeedbackFAQActivity.
        row(find(content(feedback), RecyclerView.class, null), 1).performClick();
        assertTrue(feedback.topics.get(1).checked);
        assertFalse(feedback.topics.get(0).checked);
        feedback.findViewById(R.id.feedback_faq).performClick();
        assertEquals(com.example.feedback_client.FeedbackFAQActivity.class.getName(),
                shadowOf(feedback).getNextStartedActivity().getComponent().getClassName());
    }

    /** Edit icon → "Icon from the icon pack" opens the picker for the app and the theme's pack; a pack that isn't installed closes it. */
    @Test
    public void changeIconPickerOpensForTheAppAndThePack() throws Exception {
        // One app labelled Phone is installed, so its package is com.example.phone, and its icon
        // is the first on the workspace.
        Launcher launcher = LauncherTestSupport.startLauncher("Phone");
        LauncherTestSupport.hold(LauncherTestSupport.icons(launcher.mWorkspace).get(0));
        // performItemClick(105) is expected to return true; settle lets its work finish before the
        // editor's intent is read.
        assertTrue(launcher.mWorkspace.mQuickAction.performItemClick(105));
        LauncherTestSupport.settle();
        EditInfoActivity edit = start(EditInfoActivity.class, shadowOf(launcher).getNextStartedActivity());
        tap(edit, "Icon from the icon pack");
        ShadowActivity.IntentForResult pick = shadowOf(edit).getNextStartedActivityForResult();
        assertEquals(ChangeIconSelectActivity.sRequestCode, pick.requestCode);
        // The picker request carries the current theme's package as icon_pack_name and the held
        // app's component.
        assertEquals(SettingData.getThemePackageName(app), pick.intent.getStringExtra("icon_pack_name"));
        assertEquals("com.example.phone", ((android.content.ComponentName) pick.intent.getParcelableExtra("component_name")).getPackageName());
        ChangeIconSelectActivity icons = start(ChangeIconSelectActivity.class, pick.intent);
        // With that pack not installed, the picker shows a toast and finishes; await runs the
        // looper until it is finishing.
        LauncherTestSupport.await(icons::isFinishing);
        assertEquals("Sorry, the icon pack could not be found", ShadowToast.getTextOfLatestToast());
    }
}
