package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import u5.StoreBinding;

/**
 * The shape editor's view of theme_preview_config_layout. The theme store's mapper builds
 * u5.ThemePreviewConfigLayoutBinding for that layout, which names the same views so.
 */
public abstract class ThemePreviewConfigBinding extends StoreBinding {
    protected ThemePreviewConfigBinding(DataBindingComponent component, View root) {
        super(component, root);
    }

    /** The top container, padded below the status bar. */
    public abstract View getPager();

    public abstract ViewPager2 getShapePager();

    public abstract LinearLayout getPageIndicatorLayout();

    /** The icon previews with the edited shape. */
    public abstract RecyclerView getAdaptiveShapeRecycler();

    /** The same icon preview list (refreshed after a reload). */
    public RecyclerView getAdapter() {
        return getAdaptiveShapeRecycler();
    }

    public abstract SeekBar getIconSizeSeekBar();

    public abstract LinearLayout getOptionsLayout();

    public abstract RadioGroup getMRoundStrokeRadioGroup();

    public abstract AppCompatRadioButton getMStrokeAutoFit();

    public abstract AppCompatRadioButton getNone();

    public abstract AppCompatRadioButton getTranslucent();

    public abstract AppCompatRadioButton getStrokeWhite();

    public abstract AppCompatRadioButton getStrokeMore();

    public abstract RadioGroup getPackOrDefaulRadioGroup();

    public abstract RadioButton getDefaultRadio();

    public abstract RadioButton getAllAppsRadio();

    public abstract View getSaveShape();

    public abstract View getClearShape();

    /** The back area. */
    public abstract View getDispatchLayout();
}
