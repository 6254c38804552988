package app.decor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galnerel.edit.studio.MainActivity;
import com.galnerel.edit.studio.bean.Decoration;
import com.galnerel.edit.studio.bean.Texture;

import common.ConfigStore;

import iconpack.IconPackManager;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import w4.ImageSelectDialog;

/** The icon studio's decoration and texture sheets, opened on the studio screen with the saved settings. */
@RunWith(RobolectricTestRunner.class)
public class DecorationConfigTest {

    private static MainActivity studio() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static <T extends DialogFragment> T show(MainActivity activity, T sheet) {
        sheet.show(activity.getSupportFragmentManager(), "sheet");
        ShadowLooper.idleMainLooper();
        return sheet;
    }

    /** Lays a list out so its rows exist, and returns the view of row position. */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 2000, 200);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String saved(Context context) throws Exception {
        return new String(Files.readAllBytes(new File(context.getFilesDir(), "icon_studio/config.json").toPath()));
    }

    /** Opens the decoration sheet on two saved decorations, the first one edited. */
    private static DecorationConfigFragment decorationSheet(MainActivity activity) {
        ConfigStore store = ConfigStore.load(activity);
        store.getDecorations().clear();
        Decoration first = new Decoration();
        first.setTarget(0x001);
        first.setRotation(30f);
        store.getDecorations().add(first);
        Decoration second = new Decoration();
        second.setName("decoration02");
        store.getDecorations().add(second);
        store.getGlobal().setShuffle_decoration(false);
        DecorationConfigFragment sheet = new DecorationConfigFragment();
        sheet.setDecoration(first);
        sheet.setDecorations(store.getDecorations());
        sheet.setGlobal(store.getGlobal());
        sheet.setIconPackManager(new IconPackManager(activity));
        return show(activity, sheet);
    }

    /** J3-14: the sheet starts from the decoration; switches, sliders and a preset tap change it and are saved. */
    @Test
    public void decorationSheetEditsAndSavesTheDecoration() throws Exception {
        MainActivity activity = studio();
        DecorationConfigFragment sheet = decorationSheet(activity);
        Decoration decoration = sheet.decoration;
        assertEquals(210, sheet.binding.rotationSlider.getSeekLayout().getProgressBar().getProgress());
        assertEquals(50, sheet.binding.scaleSlider.getSeekLayout().getProgressBar().getProgress());
        assertTrue(sheet.binding.primaryTargetSwitch.isChecked());
        assertFalse(sheet.binding.secondaryTargetSwitch.isChecked());

        sheet.binding.secondaryTargetSwitch.setChecked(true);
        assertEquals(0x101, decoration.getTarget());
        sheet.binding.primaryTargetSwitch.setChecked(false);
        assertEquals(0x100, decoration.getTarget());
        sheet.binding.displayModeSwitch.setChecked(true);
        assertEquals(1, decoration.getDisplaymode());
        sheet.binding.fillColorSwitch.setChecked(true);
        assertTrue(decoration.getFillColor());
        sheet.binding.shuffleSwitch.setChecked(true);
        assertTrue(sheet.global.getShuffle_decoration());
        sheet.binding.rotationSlider.getSeekLayout().getProgressBar().setProgress(90);
        assertEquals(-90f, decoration.getRotation(), 0.001f);

        // Presets: decoration01-06 first; a tap names the edited decoration after the preset.
        assertEquals(6, sheet.decorationAdapter.getItemCount());
        row(sheet.binding.presetRv, 2).performClick();
        assertEquals("decoration03", decoration.getName());

        String json = saved(activity);
        assertTrue(json.contains("\"shuffle_decoration\":true"));
        assertTrue(json.contains("\"name\":\"decoration03\""));
        assertTrue(json.contains("\"target\":256"));
    }

    /** J3-16: the strip shows the decorations and an add cell; add, select and switch off a decoration. */
    @Test
    public void decorationStripAddsSelectsAndSwitchesOff() throws Exception {
        MainActivity activity = studio();
        DecorationConfigFragment sheet = decorationSheet(activity);
        RecyclerView strip = sheet.binding.decorationRv;
        DecorationListAdapter adapter = sheet.decorationListAdapter;
        assertEquals(3, adapter.getItemCount());
        row(strip, 2);
        DecorationViewHolder addCell = (DecorationViewHolder) strip.findViewHolderForAdapterPosition(2);
        assertEquals(View.VISIBLE, addCell.getBinding().addButton.getVisibility());

        addCell.getBinding().addButton.performClick();
        assertEquals(3, sheet.decorations.size());
        assertEquals(4, adapter.getItemCount());
        assertEquals(2, adapter.getSelectedPosition());
        assertTrue(sheet.decoration == sheet.decorations.get(2));

        row(strip, 1);
        DecorationViewHolder second = (DecorationViewHolder) strip.findViewHolderForAdapterPosition(1);
        second.getBinding().iconView.performClick();
        assertEquals(1, adapter.getSelectedPosition());
        assertEquals("decoration02", sheet.decoration.getName());

        row(strip, 1);
        second = (DecorationViewHolder) strip.findViewHolderForAdapterPosition(1);
        assertEquals(View.VISIBLE, second.getBinding().editButton.getVisibility());
        second.getBinding().editButton.performClick();
        assertFalse(sheet.decorations.get(1).getEnabled());
        row(strip, 1);
        second = (DecorationViewHolder) strip.findViewHolderForAdapterPosition(1);
        assertNotNull(second.getBinding().iconView.getColorFilter());
        assertTrue(saved(activity).contains("\"enabled\":false"));
    }

    /** J3-17: dragging swaps the decorations (both lists) and saves; the add cell stays put. */
    @Test
    public void dragReordersDecorationsButNotTheAddCell() throws Exception {
        MainActivity activity = studio();
        DecorationConfigFragment sheet = decorationSheet(activity);
        RecyclerView strip = sheet.binding.decorationRv;
        row(strip, 0);
        RecyclerView.ViewHolder first = strip.findViewHolderForAdapterPosition(0);
        RecyclerView.ViewHolder second = strip.findViewHolderForAdapterPosition(1);
        RecyclerView.ViewHolder add = strip.findViewHolderForAdapterPosition(2);
        DecorationDragCallback callback = new DecorationDragCallback(sheet.decorationListAdapter, sheet.decorations, sheet);

        assertEquals(0, callback.getMovementFlags(strip, add));
        assertFalse(callback.canDropOver(strip, first, add));
        assertFalse(callback.onMove(strip, first, add));

        assertTrue(callback.onMove(strip, first, second));
        assertEquals("decoration02", sheet.decorations.get(0).getName());
        assertEquals("decoration02", sheet.decorationListAdapter.getDecorations().get(0).getName());
        String json = saved(activity);
        assertTrue(json.indexOf("decoration02") < json.indexOf("decoration01"));
    }

    /** J3-15 + J3-07: import opens the image picker for decorations; the swatch opens the colour picker on the fill. */
    @Test
    public void importAndFillColourOpenTheirDialogs() {
        MainActivity activity = studio();
        DecorationConfigFragment sheet = decorationSheet(activity);
        sheet.binding.importButton.performClick();
        ShadowLooper.idleMainLooper();
        ImageSelectDialog picker = (ImageSelectDialog) activity.getSupportFragmentManager().findFragmentByTag("ImageSelectDialog");
        assertEquals("decoration", picker.getType());

        sheet.binding.fillColorView.performClick();
        ShadowLooper.idleMainLooper();
        ColorPickerDialogFragment colours =
                (ColorPickerDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("ColorSelectFragment");
        assertTrue(colours.getColorInfo() == sheet.decoration.getFill());
    }

    /** J3-13: the texture sheet's switches change the texture; a tap on a listed texture selects it; all saved. */
    @Test
    public void textureSheetEditsAndSavesTheTexture() throws Exception {
        MainActivity activity = studio();
        File userTexture = new File(activity.getExternalFilesDir(null), "icon_studio/texture/mine");
        userTexture.mkdirs();
        Texture texture = ConfigStore.load(activity).getTexture();
        texture.setTarget(0x100);
        texture.setEnabled(false);
        TextureConfigFragment sheet = new TextureConfigFragment();
        sheet.setTexture(texture);
        show(activity, sheet);
        assertFalse(sheet.binding.primaryTargetSwitch.isChecked());
        assertTrue(sheet.binding.secondaryTargetSwitch.isChecked());

        sheet.binding.enabledSwitch.setChecked(true);
        assertTrue(texture.getEnabled());
        CompoundButton random = sheet.binding.rotationSlider.findViewById(com.model.x.launcher.R.id.random_rotation);
        random.setChecked(!texture.getRandomRotation());
        assertEquals(random.isChecked(), texture.getRandomRotation());
        sheet.binding.primaryTargetSwitch.setChecked(true);
        sheet.binding.secondaryTargetSwitch.setChecked(false);
        assertEquals(0x001, texture.getTarget());

        // The 20 bundled textures, then the user's folders.
        assertEquals(21, sheet.getTextureAdapter().getItemCount());
        assertEquals("mine", sheet.getTextureAdapter().getCurrentList().get(20).getName());
        row(sheet.binding.textureRv, 4).performClick();
        assertEquals("texture05", texture.getName());
        assertTrue(saved(activity).contains("\"name\":\"texture05\""));
    }
}
