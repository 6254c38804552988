/*
 * Drives two tap handlers under Robolectric: ActionClickListener, built around either a theme
 * entry or a wallpaper entry, and the colour configuration adapter of the icon edit sheet. Each
 * test builds a real activity and its views, fires a click, and then reads the outcome from the
 * activity's shadow result or from a list filled by a callback. The static builders at the end
 * fill only a few bean fields and leave the rest at their defaults.
 */
package app.jalrovik.listener2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jallevia.launcher.dialog.ColorIconEditBottomDialogFragment;
import com.welrovan.toolboxlib.views.ToolboxThemeView;
import com.welrovan.toolboxlib.views.ToolboxWallpaperView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import beans.LiveWallpaperItem;
import beans.ThemeDataBeans;
import toolbox.ThemeEntry;
import toolbox.WallpaperEntry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** Wallpaper and theme store actions, the colour fill sheet and the editor switches (knot files of helper h). */
@RunWith(RobolectricTestRunner.class)
public class WallpaperActionTest {

    /** The toolbox picker hands the tapped theme or wallpaper back to its caller and closes. */
    @Test
    public void toolboxPickerReturnsTheEntry() {
        // The picker activity is the context of the toolbox view handed to the listener, and its
        // shadow is where the result code and result intent are read afterwards.
        Activity picker = Robolectric.setupActivity(Activity.class);
        ThemeDataBeans t = theme("Ocean", 1);
        // The theme form of ActionClickListener takes the view first, then a position, then the
        // entry; the wallpaper form below takes the position first and the view last.
        new ActionClickListener(new ToolboxThemeView(picker, null), 0, new ThemeEntry(t)).onClick(new View(picker));
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(picker).getResultCode());
        // The bean comes back through the serializable extra theme_item, so ThemeDataBeans must be
        // Serializable for this cast to succeed.
        assertEquals("Ocean", ((ThemeDataBeans) Shadows.shadowOf(picker).getResultIntent().getSerializableExtra("theme_item")).themeName);
        assertTrue(picker.isFinishing());

        Activity picker2 = Robolectric.setupActivity(Activity.class);
        LiveWallpaperItem w = item("Sea", "blue");
        // A second activity keeps the first picker's result and finishing state out of this check;
        // the extra key here is wallpaper_item rather than theme_item.
        new ActionClickListener(5, new WallpaperEntry(w), new ToolboxWallpaperView(picker2, null)).onClick(new View(picker2));
        assertEquals("Sea", ((LiveWallpaperItem) Shadows.shadowOf(picker2).getResultIntent().getSerializableExtra("wallpaper_item")).wallpaperName);
        assertTrue(picker2.isFinishing());
    }

    /** A colour configuration tap selects the row and hands its option on, but not while the sheet refreshes. */
    @Test
    public void colourConfigTap() {
        // setupActivity takes the activity through to resumed, so the RecyclerView set as content
        // below can be attached and laid out.
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        ColorIconEditBottomDialogFragment sheet = new ColorIconEditBottomDialogFragment();
        List<ColorIconEditBottomDialogFragment.ColorOption> picked = new ArrayList<>();
        // The adapter gets the sheet that the test later toggles between refreshing and idle, the
        // sheet's own option list, and a Kotlin function that records each option; returning
        // Unit.INSTANCE meets the function's return type from Java.
        ColorIconEditBottomDialogFragment.ColorConfigAdapter adapter = new ColorIconEditBottomDialogFragment.ColorConfigAdapter(
                sheet, sheet.getColorConfigOptions(), option -> {
                    picked.add(option);
                    return kotlin.Unit.INSTANCE;
                });
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        // Without a measure and layout pass the list binds no rows, and
        // findViewHolderForAdapterPosition would return null.
        layout(list);

        // While the sheet reports refreshing, the tap on row 1 must not reach the callback, which
        // the empty list then confirms.
        sheet.setRefreshing(true);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(picked.isEmpty());
        sheet.setRefreshing(false);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Row 1 becomes the selected position and carries the option named Adjacent in the sheet's
        // list.
        assertEquals(1, adapter.getSelectedPosition());
        assertEquals("Adjacent", picked.get(0).getName());
    }

    /**
     * Measures the list at exactly 1080 by 1920 and lays it out at that size, so the first rows
     * get view holders.
     */
    private static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    /**
     * The id and the name both take the given name; the tags are appended to the list the bean
     * already holds, so LiveWallpaperItem has to create that list non-null.
     */
    private static LiveWallpaperItem item(String name, String... tags) {
        LiveWallpaperItem item = new LiveWallpaperItem();
        item.id = name;
        item.wallpaperName = name;
        item.tags.addAll(Arrays.asList(tags));
        return item;
    }

    /**
     * Only the name and like count are set, and every other field keeps its default.
     */
    private static ThemeDataBeans theme(String name, int likes) {
        ThemeDataBeans bean = new ThemeDataBeans();
        bean.themeName = name;
        bean.likeCount = likes;
        return bean;
    }
}
