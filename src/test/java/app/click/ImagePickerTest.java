package app.click;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.checklist.CheckItem;
import app.checklist.CheckItemAdapter;
import app.colorpicker.ColorPickerHolder;
import app.imageselector.adapter.ActionClickListener;
import app.imageselector.adapter.ImageAdapter;
import app.imageselector.entry.Folder;
import app.prefs.SettingsStore;
import app.state.TriggerFlag;
import app.task.StatusRunnable;
import app.task.StatusTracker;
import app.task.TaskStatus;
import app.themelist.ThemeOnlineAdapter;
import app.themelist.ThemeViewHolder;

import beans.ThemeDataBeans;

import com.example.search.SearchActivity;
import com.gallery.imageselector.ImageSelectorActivity;
import com.gallery.imageselector.entry.Image;
import com.jallevia.launcher.LauncherTestSupport;
import com.jallevia.launcher.dialog.MaterialDialog;
import com.liblauncher.wallpaperwall.WallpaperWallPreviewActivity;
import com.liveeffectlib.colorpicker.ColorPickerLayout;
import com.material.widget.Switch;
import com.model.x.launcher.R;
import com.welrovan.select.activities.ChoseAppsActivity;
import com.welrovan.select.activities.SelectAppsActivity;
import com.welrovan.theme.ThemeFileUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The image picker, the wallpaper wall, the app pickers and the small jobs of TaskRunnable. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ImagePickerTest {

    /** Lays the list out so its rows exist as children. */
    private static void layout(RecyclerView list) {
        list.setItemAnimator(null);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    private static View row(RecyclerView list, int position) {
        layout(list);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static Intent intent(Class<?> cls) {
        return new Intent(RuntimeEnvironment.getApplication(), cls);
    }

    @Test
    public void wallpaperWallShowsAddTileAndRemovesAPhoto() throws Exception {
        File photo = new File(RuntimeEnvironment.getApplication().getFilesDir(), "wall1.png");
        Files.write(photo.toPath(), new byte[]{1});
        WallpaperWallPreviewActivity wall = Robolectric.buildActivity(WallpaperWallPreviewActivity.class,
                intent(WallpaperWallPreviewActivity.class).putStringArrayListExtra("photos",
                        new ArrayList<>(List.of(photo.getPath(), "/other.png")))).setup().get();
        RecyclerView list = wall.binding.wallpaperList;
        assertEquals(3, wall.adapter.getItemCount());
        layout(list);
        PreviewImageViewHolder add = (PreviewImageViewHolder) list.findViewHolderForAdapterPosition(0);
        assertEquals(View.GONE, add.binding.deleteButton.getVisibility());
        add.binding.image.performClick();
        assertNotNull(shadowOf(wall).getNextStartedActivity());
        // J2-99: the picked photo is imported off the main thread, then listed
        new app.core.CallbackDispatcher(wall, 1).onActivityResult(List.of(Uri.parse("content://media/9")));
        for (int i = 0; i < 500 && wall.photos.size() < 3; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals("content://media/9", wall.photos.get(2));
        assertEquals(4, wall.adapter.getItemCount());
        assertEquals(View.GONE, wall.binding.loadingView.getVisibility());
        wall.photos.remove(2);

        ((PreviewImageViewHolder) list.findViewHolderForAdapterPosition(1)).binding.deleteButton.performClick();
        assertFalse(photo.exists());
        assertEquals(List.of("/other.png"), wall.photos);
        assertEquals("1 images selected", wall.binding.selectCountLabel.getText().toString());
        assertTrue(wall.binding.previewContent.model.changed);
    }

    @Test
    public void imageSelectorChoosesFolderAndSelectsUpToTheLimit() throws Exception {
        ImageSelectorActivity picker = Robolectric.buildActivity(ImageSelectorActivity.class,
                intent(ImageSelectorActivity.class).putExtra(ImageSelectorActivity.EXTRA_MAX_SELECT_COUNT, 2))
                .setup().get();
        for (int i = 0; i < 500 && picker.folders == null; i++) {
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();
        Folder all = new Folder("All");
        Folder camera = new Folder("Camera");
        for (int i = 0; i < 3; i++) {
            Image image = new Image();
            image.path = "/dcim/" + i + ".jpg";
            camera.images.add(image);
        }
        all.images.add(camera.images.get(0));
        picker.folders = new ArrayList<>(List.of(all, camera));
        new TaskRunnable(picker.callback, 17).run();
        assertSame(all, picker.currentFolder);

        row(picker.folderList, 1).performClick();
        assertSame(camera, picker.currentFolder);
        assertEquals(1, picker.folderAdapter.selectedPosition);

        ImageAdapter images = picker.imageAdapter;
        row(picker.imageList, 0).performClick();
        row(picker.imageList, 1).performClick();
        assertEquals(2, images.selectedImages.size());
        assertEquals(View.VISIBLE, picker.bottomBar.getVisibility());
        row(picker.imageList, 2).performClick();
        assertEquals("You can select up to 2 pictures", ShadowToast.getTextOfLatestToast());
        assertEquals(2, images.selectedImages.size());

        row(picker.imageList, 0).performClick();
        assertEquals(List.of(camera.images.get(1)), images.selectedImages);
        assertEquals("Done (1)", picker.confirmButton.getText().toString());
        images.removeImage(camera.images.get(1));
        assertTrue(images.selectedImages.isEmpty());

        // Select mode with a single pick: a new tap replaces the chosen picture.
        images.selectMode = true;
        images.maxCount = 1;
        images.notifyDataSetChanged();
        row(picker.imageList, 0).performClick();
        row(picker.imageList, 2).performClick();
        assertEquals(List.of(camera.images.get(2)), images.selectedImages);
    }

    @Test
    public void appPickersTickUpToTheirLimits() {
        LauncherTestSupport.installApp("Mail");
        LauncherTestSupport.installApp("Maps");
        ChoseAppsActivity chose = Robolectric.buildActivity(ChoseAppsActivity.class,
                intent(ChoseAppsActivity.class).putExtra("extra_max_count", 1)).setup().get();
        RecyclerView choseList = (RecyclerView) ((ViewGroup) ((ViewGroup) chose.findViewById(android.R.id.content))
                .getChildAt(0)).getChildAt(1);
        row(choseList, 0).performClick();
        assertEquals(1, chose.selectedApps.size());
        row(choseList, 1).performClick();
        assertEquals("You can select up to 1 apps", ShadowToast.getTextOfLatestToast());
        assertEquals(1, chose.selectedApps.size());
        row(choseList, 0).performClick();
        assertTrue(chose.selectedApps.isEmpty());

        SelectAppsActivity select = Robolectric.buildActivity(SelectAppsActivity.class,
                intent(SelectAppsActivity.class).putExtra("extra_max_count", 1)).setup().get();
        select.setTitle("Apps");
        ViewGroup column = (ViewGroup) ((ViewGroup) ((ViewGroup) select.findViewById(android.R.id.content))
                .getChildAt(0)).getChildAt(0);
        RecyclerView selectList = (RecyclerView) column.getChildAt(2);
        int total = SelectAppsActivity.allApps.size();
        row(selectList, 0).performClick();
        assertEquals("Apps (1/" + total + ")", select.titleView.getText().toString());
        row(selectList, 1).performClick();
        assertEquals("Over max limit", ShadowToast.getTextOfLatestToast());
        row(selectList, 0).findViewById(R.id.check_icon).performClick();
        assertEquals("Apps (0/" + total + ")", select.titleView.getText().toString());

        // Without a limit the tick icon goes through DispatchClickListener kind 4.
        select.maxSelectCount = 0;
        selectList.getAdapter().notifyDataSetChanged();
        row(selectList, 0).findViewById(R.id.check_icon).performClick();
        row(selectList, 1).findViewById(R.id.check_icon).performClick();
        assertEquals("Apps (2/" + total + ")", select.titleView.getText().toString());
    }

    @Test
    public void checkListRowAndThemeLikeToggle() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<CheckItem> items = Arrays.asList(new CheckItem("A", false), new CheckItem("B", true));
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new CheckItemAdapter(items));
        row(list, 0).performClick();
        assertTrue(items.get(0).checked);
        assertTrue(items.get(1).checked);

        ThemeOnlineAdapter themes = new ThemeOnlineAdapter(activity, new ArrayList());
        ThemeViewHolder holder = (ThemeViewHolder) themes.onCreateViewHolder(new FrameLayout(activity), 0);
        ThemeDataBeans theme = new ThemeDataBeans();
        theme.themeName = "Neon";
        theme.likeCount = 10;
        ActionClickListener like = new ActionClickListener(themes, 4, theme, holder);
        like.onClick(holder.likeIcon);
        assertEquals("11", holder.likeCountView.getText().toString());
        assertTrue(ThemeFileUtils.isLiked(activity, "Neon"));
        like.onClick(holder.likeIcon);
        assertEquals("10", holder.likeCountView.getText().toString());
        assertEquals(10, ThemeFileUtils.getLikeCount(activity, 0, "Neon"));
    }

    @Test
    public void searchShowsTopSitesFromFile() throws Exception {
        Files.write(new File(RuntimeEnvironment.getApplication().getFilesDir(), "TopSites.txt").toPath(),
                "google.com\nwikipedia.org\n".getBytes());
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, search.binding.topSitesView.getVisibility());
        assertEquals(List.of("google.com", "wikipedia.org"), search.topSitesAdapter.items);
    }

    @Test
    public void smallTasksFinishTriggerReadAndAnimate() {
        StatusTracker tracker = new StatusTracker();
        new TaskRunnable(new StatusRunnable(tracker), 1).run();
        assertEquals(TaskStatus.FINISHED, tracker.status);
        TriggerFlag flag = new TriggerFlag();
        new TaskRunnable(flag, 26).run();
        assertTrue(flag.triggered);
        android.preference.PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putInt("grid_columns", 5).commit();
        new TaskRunnable(RuntimeEnvironment.getApplication(), 13).run();
        assertEquals(5, SettingsStore.current.get("grid_columns"));

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Switch toggle = new Switch(activity, null);
        activity.setContentView(toggle);
        toggle.performClick();
        assertTrue(toggle.isAnimating);
        ShadowLooper.idleMainLooper(400, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertFalse(toggle.isAnimating);
        assertEquals(1f, toggle.thumbPosition, 0.001f);
    }
}
