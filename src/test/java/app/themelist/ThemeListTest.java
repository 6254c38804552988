package app.themelist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.PopupWindow;

import com.model.x.launcher.R;
import com.welrovan.theme.store.NewThemeTabActivity;
import com.welrovan.theme.store.TransformSetImageView;
import com.welrovan.theme.store.WallpaperLocalView;
import com.welrovan.theme.store.util.FlowLayout;

import java.io.File;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;

/** The store's list pieces: filter popup, wallpaper preview gestures, saved wallpapers. */
@RunWith(RobolectricTestRunner.class)
public class ThemeListTest {

    private static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    private static FlowLayout flow(NewThemeTabActivity activity, java.util.List<String> tags, String selected) {
        FlowLayout flow = new FlowLayout(activity);
        activity.addTagViews(tags, flow, selected);
        return flow;
    }

    /** J3-27: confirming the filter popup merges each category's pick into the chips, keeps them, fades back and closes. */
    @Test
    public void filterPopupAppliesPicks() throws Exception {
        NewThemeTabActivity activity = Robolectric.buildActivity(NewThemeTabActivity.class).setup().get();
        activity.selectedColor = "1";
        FlowLayout style = flow(activity, activity.styleTags, null);
        FlowLayout shape = flow(activity, activity.shapeTags, null);
        FlowLayout color = flow(activity, activity.colorTags, activity.selectedColor);
        FlowLayout life = flow(activity, activity.lifeTags, null);
        style.getChildAt(2).performClick();          // pick "Cool"
        life.getChildAt(0).performClick();           // pick, then tap off: the category is cleared
        life.getChildAt(0).performClick();
        PopupWindow popup = new PopupWindow(new View(activity), 10, 10);
        popup.showAtLocation(activity.rootView, 0, 0, 0);
        new ThemeFilterApplyListener(activity, style, shape, color, life, popup).onClick(null);
        // Colour kept its earlier pick (no new one), shape had none, life was cleared.
        assertEquals(Arrays.asList("Cool", "Blue"), activity.selectedTags);
        assertNull(activity.selectedLife);
        assertEquals(View.VISIBLE, activity.tagContainer.getVisibility());
        assertFalse(popup.isShowing());
        idle();
        assertEquals(2, activity.getSharedPreferences(NewThemeTabActivity.PREF_FILE, 0)
                .getStringSet(NewThemeTabActivity.KEY_FILTER_TAGS, null).size());
        // With every category cleared the chip row hides.
        style.getChildAt(2).performClick();
        color.getChildAt(1).performClick();
        new ThemeFilterApplyListener(activity, style, shape, color, life, new PopupWindow()).onClick(null);
        assertTrue(activity.selectedTags.isEmpty());
        assertEquals(View.GONE, activity.tagContainer.getVisibility());
        // Opening the popup fades the screen to half; closing it fades back.
        new ProgressRunnable(activity, true).run();
        idle();
        assertEquals(0.5f, activity.getWindow().getAttributes().alpha, 0.02f);
        new PopupDismissListener(activity).onDismiss();
        for (int i = 0; i < 500 && activity.getWindow().getAttributes().alpha < 0.98f; i++) {
            Thread.sleep(20);
            idle();
        }
        assertEquals(0.99f, activity.getWindow().getAttributes().alpha, 0.02f);
    }

    /** J3-32: a wide wallpaper pans within its bounds, a left fling animates toward the right edge, a pinch zooms. */
    @Test
    public void wallpaperPreviewPansFlingsAndZooms() {
        NewThemeTabActivity activity = Robolectric.buildActivity(NewThemeTabActivity.class).setup().get();
        TransformSetImageView view = new TransformSetImageView(activity);
        view.layout(0, 0, 100, 100);
        view.setImageBitmap(Bitmap.createBitmap(400, 100, Bitmap.Config.ARGB_8888));
        assertEquals(-300f, view.minTranslateX, 0.01f);
        float[] values = new float[9];
        ImageFlingListener gestures = new ImageFlingListener(view);
        gestures.onScroll(null, null, 50f, 0f);
        view.transformMatrix.getValues(values);
        assertEquals(-50f, values[Matrix.MTRANS_X], 0.01f);
        // Past the left edge the pan is refused.
        gestures.onScroll(null, null, -80f, 0f);
        view.transformMatrix.getValues(values);
        assertEquals(-50f, values[Matrix.MTRANS_X], 0.01f);
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 90, 50, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 50, 0);
        gestures.onFling(down, up, -4000f, 0f);
        assertTrue(view.animator.isRunning());
        view.animator.end();
        assertEquals(1f, view.progress, 0.001f);
        assertNull(view.animator);
        view.transformMatrix.getValues(values);
        assertEquals(-300f, values[Matrix.MTRANS_X], 0.01f);
        // A slow fling does nothing.
        gestures.onFling(up, down, 1000f, 0f);
        assertNull(view.animator);
        android.view.ScaleGestureDetector detector = new android.view.ScaleGestureDetector(activity,
                new ImageScaleListener(view));
        assertTrue(new ImageScaleListener(view).onScale(detector));
    }

    /** J3-25 / J3-26: saved wallpapers follow the "choose" cell; a long press deletes one, never the choose cell. */
    @Test
    public void savedWallpapersListAndDelete() throws Exception {
        NewThemeTabActivity activity = Robolectric.buildActivity(NewThemeTabActivity.class).setup().get();
        File dir = new File(activity.getCacheDir(), "wallpapers");
        dir.mkdirs();
        e6.FavoriteStore.sWallpaperDir = dir;
        for (String name : new String[]{"a.png", "a.jpg", "b.png"}) {
            new File(dir, name).createNewFile();
        }
        WallpaperLocalView local = new WallpaperLocalView(activity);
        GridView grid = local.gridView;
        assertEquals(3, local.adapter.getCount());
        ViewGroup parent = new android.widget.FrameLayout(activity);
        View choose = local.adapter.getView(0, null, parent);
        assertEquals(R.id.local_wallpaper_choose_item, choose.getId());
        View first = local.adapter.getView(1, null, parent);
        assertEquals("a", first.getTag());
        assertEquals(local.adapter.itemHeight, first.getLayoutParams().height);
        // A recycled choose cell is not reused for a wallpaper.
        assertEquals(R.id.local_wallpaper_item, local.adapter.getView(2, choose, parent).getId());
        WallpaperLongClickListener longClick = new WallpaperLongClickListener(local);
        assertTrue(longClick.onItemLongClick(grid, choose, 0, 0));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(longClick.onItemLongClick(grid, first, 1, 1));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("deletewallpaper", Shadows.shadowOf(dialog).getTitle().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(new File(dir, "a.png").exists());
        assertFalse(new File(dir, "a.jpg").exists());
        assertEquals(2, local.adapter.getCount());
        assertFalse(dialog.isShowing());
    }

    /** J3-24: a category's wallpapers fill a grid of square cells; a tap opens that wallpaper; no list shows nothing. */
    @Test
    public void wallpaperCategoryGrid() {
        java.util.ArrayList<themedata.WallpaperEntry> list = new java.util.ArrayList<>();
        for (String name : new String[] {"Sea", "Sky"}) {
            themedata.WallpaperEntry entry = new themedata.WallpaperEntry();
            entry.name = name;
            entry.thumbnailUrl = "http://127.0.0.1:1/" + name + ".jpg";
            list.add(entry);
        }
        android.content.Intent intent = new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(),
                com.welrovan.theme.store.WallpaperEachCategoryActivity.class).putExtra("category", "Nature").putExtra("wallpapers", list);
        com.welrovan.theme.store.WallpaperEachCategoryActivity activity =
                Robolectric.buildActivity(com.welrovan.theme.store.WallpaperEachCategoryActivity.class, intent).setup().get();
        idle();
        androidx.recyclerview.widget.RecyclerView grid = activity.binding.list;
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        assertEquals(2, grid.getChildCount());
        View cell = grid.getChildAt(1);
        assertEquals(activity.adapter.itemSize, cell.getLayoutParams().width);
        assertEquals(activity.adapter.itemSize, cell.getLayoutParams().height);
        cell.performClick();
        android.content.Intent started = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(com.welrovan.theme.store.WallpaperSetActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("Sky", ((themedata.WallpaperEntry) started.getSerializableExtra("wallpaper_item")).name);
        assertEquals(0, new WallpaperGridAdapter(activity, null).getItemCount());
    }

    /** J3-30: the download screen sizes its preview pages 13:6 inside the list once, and blurs a loaded bitmap behind them. */
    @Test
    public void themeDownloadScreenVisuals() {
        beans.ThemeDataBeans theme = new beans.ThemeDataBeans();
        theme.previews.addAll(Arrays.asList("http://127.0.0.1:1/a.jpg", "http://127.0.0.1:1/b.jpg"));
        android.content.Intent intent = new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(),
                com.welrovan.theme.store.ThemeDownloadActivity.class).putExtra("theme_data", theme);
        com.welrovan.theme.store.ThemeDownloadActivity activity =
                Robolectric.buildActivity(com.welrovan.theme.store.ThemeDownloadActivity.class, intent).setup().get();
        idle();
        wallpaperlist.WallpaperDataAdapter adapter = activity.adapter;
        assertTrue(adapter.itemWidth > 0 && adapter.itemWidth < activity.previewList.getMeasuredWidth());
        assertEquals(13f / 6f, (float) adapter.itemHeight / adapter.itemWidth, 0.02f);
        int width = adapter.itemWidth;
        activity.previewList.getViewTreeObserver().dispatchOnPreDraw();   // removed after its one pass
        assertEquals(width, adapter.itemWidth);

        ImageLoadTarget target = new ImageLoadTarget(activity, 0);
        target.onResourceReady(new android.graphics.drawable.ColorDrawable(0xff00ff00), null);   // not a bitmap: ignored
        assertNull(activity.backgroundView.getDrawable());
        target.onResourceReady(new android.graphics.drawable.BitmapDrawable(activity.getResources(),
                Bitmap.createBitmap(80, 160, Bitmap.Config.ARGB_8888)), null);
        assertEquals(10, ((android.graphics.drawable.BitmapDrawable) activity.backgroundView.getDrawable()).getBitmap().getWidth());
    }

    /** J3-31: a tall image pre-selects the one-screen crop, a square one the scrolling crop; the cropper shows it. */
    @Test
    public void cropperPreselectsByShape() {
        com.welrovan.theme.store.WallpaperCropperActivity activity =
                Robolectric.buildActivity(com.welrovan.theme.store.WallpaperCropperActivity.class).setup().get();
        ImageLoadTarget target = new ImageLoadTarget(activity, 1);
        Bitmap tall = Bitmap.createBitmap(108, 192, Bitmap.Config.ARGB_8888);
        target.onResourceReady(new android.graphics.drawable.BitmapDrawable(activity.getResources(), tall), null);
        assertTrue(activity.narrowOption.isChecked());
        assertEquals(tall, activity.cropView.bitmap);
        target.onResourceReady(new android.graphics.drawable.BitmapDrawable(activity.getResources(),
                Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)), null);
        assertTrue(activity.wideOption.isChecked());
    }
}
