/*
 * Holds the views of the theme icon config panel and hands them out through the getters that
 * databinding.ThemePreviewConfigBinding declares. Through them, code typed against that base
 * reaches the close and apply buttons, a shape list and pager, an icon size seek bar, a cover mode
 * radio group and a five-way stroke type group. The constructor stores the eighteen views it is
 * passed, then looks up two more, the clear button and the page indicator, with findViewById on
 * root. Each getter returns one of these fields under the base's name for it.
 */
package u5;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.model.x.launcher.R;

/** Binding of theme_preview_config_layout: the views its mapper hands over. */
public class ThemePreviewConfigLayoutBinding extends databinding.ThemePreviewConfigBinding {
    /**
     * Nineteen ids get the indexes 1 to 19; clear_shape and page_indicator_layout are not among
     * them.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.theme_preview_config_layout_config_layout, 1);
        sViewsWithIds.put(R.id.theme_preview_config_layout_close_button, 2);
        sViewsWithIds.put(R.id.theme_preview_config_layout_apply_button, 3);
        sViewsWithIds.put(R.id.theme_preview_config_layout_shape_list, 4);
        sViewsWithIds.put(R.id.theme_preview_config_layout_scroll_view, 5);
        sViewsWithIds.put(R.id.theme_preview_config_layout_view_pager, 6);
        sViewsWithIds.put(R.id.theme_preview_config_layout_option_layout, 7);
        sViewsWithIds.put(R.id.theme_preview_config_layout_seek_bar, 8);
        sViewsWithIds.put(R.id.theme_preview_config_layout_seek_title, 9);
        sViewsWithIds.put(R.id.theme_preview_config_layout_mode_group, 10);
        // Indexes 11 and 12 are the cover-by-theme and all-apps radios, which the getters return
        // as the default and all-apps choices.
        sViewsWithIds.put(R.id.cover_by_theme, 11);
        sViewsWithIds.put(R.id.all_apps_radio, 12);
        sViewsWithIds.put(R.id.theme_preview_config_layout_type_title, 13);
        sViewsWithIds.put(R.id.theme_preview_config_layout_type_group, 14);
        // Indexes 15 to 19 are the stroke types, in the same order as type1 to type5 in the
        // getters below.
        sViewsWithIds.put(R.id.stroke_auto_fit, 15);
        sViewsWithIds.put(R.id.none, 16);
        sViewsWithIds.put(R.id.translucent, 17);
        sViewsWithIds.put(R.id.stroke_white, 18);
        sViewsWithIds.put(R.id.stroke_more, 19);
    }

    /**
     * Field order follows neither the table nor the getters.
     */
    public final android.widget.RadioButton modeFirst;
    public final android.widget.ImageView applyButton;
    public final android.widget.ImageView closeButton;
    public final androidx.constraintlayout.widget.ConstraintLayout configLayout;
    public final android.widget.RadioButton modeSecond;
    public final androidx.recyclerview.widget.RecyclerView shapeList;
    public final android.widget.TextView seekTitle;
    public final android.widget.TextView typeTitle;
    public final androidx.viewpager2.widget.ViewPager2 viewPager;
    public final android.widget.LinearLayout optionLayout;
    public final androidx.appcompat.widget.AppCompatRadioButton type1;
    public final android.widget.RadioGroup typeGroup;
    public final android.widget.RadioGroup modeGroup;
    public final androidx.appcompat.widget.AppCompatSeekBar seekBar;
    public final androidx.appcompat.widget.AppCompatRadioButton type4;
    public final androidx.appcompat.widget.AppCompatRadioButton type5;
    public final androidx.appcompat.widget.AppCompatRadioButton type3;
    public final androidx.appcompat.widget.AppCompatRadioButton type2;
    public final android.widget.ImageView clearShape;
    public final android.widget.LinearLayout pageIndicatorLayout;

    /**
     * Arguments follow this order, not the table's. type4, type5, type3 and type2 come in that
     * order and share a type, so a wrong order compiles but swaps stroke options.
     */
    public ThemePreviewConfigLayoutBinding(DataBindingComponent component, View root, android.widget.RadioButton modeFirst, android.widget.ImageView applyButton, android.widget.ImageView closeButton, androidx.constraintlayout.widget.ConstraintLayout configLayout, android.widget.RadioButton modeSecond, androidx.recyclerview.widget.RecyclerView shapeList, android.widget.TextView seekTitle, android.widget.TextView typeTitle, androidx.viewpager2.widget.ViewPager2 viewPager, android.widget.LinearLayout optionLayout, androidx.appcompat.widget.AppCompatRadioButton type1, android.widget.RadioGroup typeGroup, android.widget.RadioGroup modeGroup, androidx.appcompat.widget.AppCompatSeekBar seekBar, androidx.appcompat.widget.AppCompatRadioButton type4, androidx.appcompat.widget.AppCompatRadioButton type5, androidx.appcompat.widget.AppCompatRadioButton type3, androidx.appcompat.widget.AppCompatRadioButton type2) {
        super(component, root);
        this.modeFirst = modeFirst;
        this.applyButton = applyButton;
        this.closeButton = closeButton;
        this.configLayout = configLayout;
        this.modeSecond = modeSecond;
        this.shapeList = shapeList;
        this.seekTitle = seekTitle;
        this.typeTitle = typeTitle;
        this.viewPager = viewPager;
        this.optionLayout = optionLayout;
        this.type1 = type1;
        this.typeGroup = typeGroup;
        this.modeGroup = modeGroup;
        this.seekBar = seekBar;
        this.type4 = type4;
        this.type5 = type5;
        this.type3 = type3;
        this.type2 = type2;
        // findViewById returns null when root has no view with that id, so these two fields, and
        // getClearShape() and getPageIndicatorLayout(), can give null.
        this.clearShape = root.findViewById(R.id.clear_shape);
        this.pageIndicatorLayout = root.findViewById(R.id.page_indicator_layout);
    }

    /**
     * The pager getter returns the config ConstraintLayout, not a ViewPager; the ViewPager2 comes
     * from getShapePager().
     */
    @Override public View getPager() { return configLayout; }
    @Override public androidx.viewpager2.widget.ViewPager2 getShapePager() { return viewPager; }
    @Override public android.widget.LinearLayout getPageIndicatorLayout() { return pageIndicatorLayout; }
    @Override public androidx.recyclerview.widget.RecyclerView getAdaptiveShapeRecycler() { return shapeList; }
    /**
     * The AppCompatSeekBar is handed out as a plain SeekBar.
     */
    @Override public android.widget.SeekBar getIconSizeSeekBar() { return seekBar; }
    @Override public android.widget.LinearLayout getOptionsLayout() { return optionLayout; }
    /**
     * The stroke group and its radios: type1 is auto fit, type2 none, type3 translucent, type4
     * white and type5 more.
     */
    @Override public android.widget.RadioGroup getMRoundStrokeRadioGroup() { return typeGroup; }
    @Override public androidx.appcompat.widget.AppCompatRadioButton getMStrokeAutoFit() { return type1; }
    @Override public androidx.appcompat.widget.AppCompatRadioButton getNone() { return type2; }
    @Override public androidx.appcompat.widget.AppCompatRadioButton getTranslucent() { return type3; }
    @Override public androidx.appcompat.widget.AppCompatRadioButton getStrokeWhite() { return type4; }
    @Override public androidx.appcompat.widget.AppCompatRadioButton getStrokeMore() { return type5; }
    /**
     * The mode group, with modeFirst as the default radio and modeSecond as the all-apps radio.
     */
    @Override public android.widget.RadioGroup getPackOrDefaulRadioGroup() { return modeGroup; }
    @Override public android.widget.RadioButton getDefaultRadio() { return modeFirst; }
    @Override public android.widget.RadioButton getAllAppsRadio() { return modeSecond; }
    /**
     * The save getter returns the apply button, and the dispatch getter returns the close button.
     */
    @Override public View getSaveShape() { return applyButton; }
    @Override public View getClearShape() { return clearShape; }
    @Override public View getDispatchLayout() { return closeButton; }
}
