package app.jalrovik.listener2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnerel.edit.studio.MainActivity;
import com.galnerel.edit.studio.bean.ColorInfo;
import com.galnerel.edit.studio.bean.Stroke;
import com.jallevia.launcher.dialog.ColorIconEditBottomDialogFragment;
import com.welrovan.toolboxlib.views.ToolboxThemeView;
import com.welrovan.toolboxlib.views.ToolboxWallpaperView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.decor.ColorEditFragment;
import app.decor.StrokeBottomFragment;
import beans.LiveWallpaperItem;
import beans.ThemeDataBeans;
import toolbox.ThemeEntry;
import toolbox.WallpaperEntry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** Wallpaper and theme store actions, the colour fill sheet and the editor switches (knot files of helper h). */
@RunWith(RobolectricTestRunner.class)
public class WallpaperActionTest {

    /** J2-25: the toolbox picker hands the tapped theme or wallpaper back to its caller and closes. */
    @Test
    public void toolboxPickerReturnsTheEntry() {
        Activity picker = Robolectric.setupActivity(Activity.class);
        ThemeDataBeans t = theme("Ocean", 1);
        new ActionClickListener(new ToolboxThemeView(picker, null), 0, new ThemeEntry(t)).onClick(new View(picker));
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(picker).getResultCode());
        assertEquals("Ocean", ((ThemeDataBeans) Shadows.shadowOf(picker).getResultIntent().getSerializableExtra("theme_item")).themeName);
        assertTrue(picker.isFinishing());

        Activity picker2 = Robolectric.setupActivity(Activity.class);
        LiveWallpaperItem w = item("Sea", "blue");
        new ActionClickListener(5, new WallpaperEntry(w), new ToolboxWallpaperView(picker2, null)).onClick(new View(picker2));
        assertEquals("Sea", ((LiveWallpaperItem) Shadows.shadowOf(picker2).getResultIntent().getSerializableExtra("wallpaper_item")).wallpaperName);
        assertTrue(picker2.isFinishing());
    }

    /** J2-43, J3-06: the fill type spinner grows one colour to a gradient pair, shows its controls, and back. */
    @Test
    public void colourFillTypeSpinner() {
        MainActivity activity = studio();
        ColorEditFragment sheet = new ColorEditFragment();
        ColorInfo info = new ColorInfo();
        sheet.colorInfo = info;
        sheet.show(activity.getSupportFragmentManager(), "ColorEditBottomSheetFragment");
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        select(sheet, 2);
        assertEquals(Arrays.asList("#ffffffff", "#FF000000"), info.getHexCode());
        assertEquals(Arrays.asList(ColorInfo.FIXED, ColorInfo.FIXED), info.getColorSource());
        assertEquals(2, info.getType());
        assertEquals(View.VISIBLE, sheet.binding.radiusTitle.getVisibility());
        assertEquals(View.GONE, sheet.binding.angleTitle.getVisibility());
        assertEquals(View.VISIBLE, sheet.binding.v2.getVisibility());

        select(sheet, 0);
        assertEquals(List.of("#ffffffff"), info.getHexCode());
        assertEquals(View.GONE, sheet.binding.layoutGradient.getVisibility());
        assertEquals(View.GONE, sheet.binding.v2.getVisibility());
        assertEquals(0, info.getType());

        // An empty fill becomes white when set to Normal.
        info.setHexCode(new ArrayList<>());
        select(sheet, 0);
        assertEquals(List.of("#FFFFFFFF"), info.getHexCode());

        // The sliders write the fill: progress 90 on the angle slider is -90 degrees.
        sheet.binding.sliderAngle.sbSlider.setProgress(90);
        assertEquals(-90f, info.getAngle(), 0f);
    }

    /** J2-42: the stroke sheet's switch turns the stroke on and off, each time redrawing the studio's preview. */
    @Test
    public void strokeSwitchRedrawsPreview() {
        MainActivity activity = studio();
        Stroke stroke = activity.getIconConfig().getValue().getLogo().getStroke();
        int[] redraws = {0};
        activity.getIconConfig().observeForever(config -> redraws[0]++);
        redraws[0] = 0;
        StrokeBottomFragment sheet = new StrokeBottomFragment();
        sheet.stroke = stroke;
        sheet.show(activity.getSupportFragmentManager(), "StrokeBottomSheetFragment");
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        sheet.binding.enableSwitch.setChecked(true);
        assertTrue(stroke.getEnabled());
        assertEquals(1, redraws[0]);
        sheet.binding.enableSwitch.setChecked(false);
        assertFalse(stroke.getEnabled());
        assertEquals(2, redraws[0]);
    }

    /** J2-49: a colour configuration tap selects the row and hands its option on, but not while the sheet refreshes. */
    @Test
    public void colourConfigTap() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        ColorIconEditBottomDialogFragment sheet = new ColorIconEditBottomDialogFragment();
        List<ColorIconEditBottomDialogFragment.ColorOption> picked = new ArrayList<>();
        ColorIconEditBottomDialogFragment.ColorConfigAdapter adapter = new ColorIconEditBottomDialogFragment.ColorConfigAdapter(
                sheet, sheet.getColorConfigOptions(), option -> {
                    picked.add(option);
                    return kotlin.Unit.INSTANCE;
                });
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        layout(list);

        sheet.setRefreshLing(true);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(picked.isEmpty());
        sheet.setRefreshLing(false);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(1, adapter.getSelectedPosition());
        assertEquals("Adjacent", picked.get(0).getName());
    }

    private static MainActivity studio() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("config", "mine");
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    private static void select(ColorEditFragment sheet, int position) {
        sheet.binding.colorType.getOnItemSelectedListener().onItemSelected(sheet.binding.colorType, null, position, position);
    }

    private static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    private static LiveWallpaperItem item(String name, String... tags) {
        LiveWallpaperItem item = new LiveWallpaperItem();
        item.id = name;
        item.wallpaperName = name;
        item.tags.addAll(Arrays.asList(tags));
        return item;
    }

    private static ThemeDataBeans theme(String name, int likes) {
        ThemeDataBeans bean = new ThemeDataBeans();
        bean.themeName = name;
        bean.likeCount = likes;
        return bean;
    }
}
