/*
 * Creates data-binding objects for the twelve layouts of this module. getDataBinder translates a
 * framework layout id into a local number through layoutIds, checks the view's tag against the one
 * expected for that layout, and builds the matching binding class. collectDependencies supplies
 * the mappers of four other modules alongside this one. getLayoutId and convertBrIdToString answer
 * the reverse lookups from the LayoutIds and BrIdNames tables.
 */
package com.android.wallpaper;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.model.x.launcher.R;

import java.util.ArrayList;
import java.util.List;

import lookup.BrIdNames;
import lookup.LayoutIds;

import binding.IconStrokeEditItemBinding;
import binding.ColorPickerHueBinding;
import binding.ColorSchemeDialogBinding;
import binding.ColorSchemeItemBinding;
import binding.DownloadProgressBinding;
import binding.IconBackItemBinding;
import binding.IconDecItemBinding;
import binding.IconDecLocationBottomBinding;
import binding.IconMaskItemBinding;
import binding.IconPackEditItemBinding;
import binding.IconShadowEditBottomBinding;
import binding.IconShapeEditItemBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps each R.layout id to a local number from 1 to 12, which the switch in getDataBinder
     * uses. It is sized for the twelve entries and filled once, when the class loads.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(12);

    static {
        layoutIds.put(R.layout.color_picker_hue_bottom_layout, 1);
        layoutIds.put(R.layout.color_scheme_dialog_test_layout, 2);
        layoutIds.put(R.layout.color_scheme_dialog_test_layout_item, 3);
        layoutIds.put(R.layout.dialog_download_progress, 4);
        layoutIds.put(R.layout.icon_back_layout_item, 5);
        layoutIds.put(R.layout.icon_dec_layout_item, 6);
        layoutIds.put(R.layout.icon_dec_location_bottom_layout, 7);
        layoutIds.put(R.layout.icon_mask_layout_item, 8);
        layoutIds.put(R.layout.icon_pack_edit_item, 9);
        layoutIds.put(R.layout.icon_shadow_edit_bottom_layout, 10);
        layoutIds.put(R.layout.icon_shape_edit_item, 11);
        layoutIds.put(R.layout.icon_stroke_edit_item, 12);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Builds a fresh list on every call, holding the androidx base-adapters mapper and three
        // module mappers.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.extra.iconshape.DataBinderMapperImpl());
        result.add(new com.galnerel.edit.studio.DataBinderMapperImpl());
        result.add(new com.liblauncher.util.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get returns 0 for an id that is not in the table, so any layout this
        // mapper does not own fails the > 0 test and the method returns null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // For a known layout, an untagged view is an error rather than a miss: the method
            // throws instead of falling through to null.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case accepts only the tag "layout/<name>_0" for its layout. For example,
            // R.layout.icon_dec_layout_item maps to 6; a view tagged
            // "layout/icon_dec_layout_item_0" yields IconDecItemBinding, while any other tag
            // throws an IllegalArgumentException naming the layout and the tag received.
            switch(localizedLayoutId) {
                case  1: {
                    if ("layout/color_picker_hue_bottom_layout_0".equals(tag)) {
                        return new ColorPickerHueBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for color_picker_hue_bottom_layout is invalid. Received: " + tag);
                }
                case  2: {
                    if ("layout/color_scheme_dialog_test_layout_0".equals(tag)) {
                        return new ColorSchemeDialogBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for color_scheme_dialog_test_layout is invalid. Received: " + tag);
                }
                case  3: {
                    if ("layout/color_scheme_dialog_test_layout_item_0".equals(tag)) {
                        return new ColorSchemeItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for color_scheme_dialog_test_layout_item is invalid. Received: " + tag);
                }
                case  4: {
                    if ("layout/dialog_download_progress_0".equals(tag)) {
                        return new DownloadProgressBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_download_progress is invalid. Received: " + tag);
                }
                case  5: {
                    if ("layout/icon_back_layout_item_0".equals(tag)) {
                        return new IconBackItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for icon_back_layout_item is invalid. Received: " + tag);
                }
                case  6: {
                    if ("layout/icon_dec_layout_item_0".equals(tag)) {
                        return new IconDecItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for icon_dec_layout_item is invalid. Received: " + tag);
                }
                case  7: {
                    if ("layout/icon_dec_location_bottom_layout_0".equals(tag)) {
                        return new IconDecLocationBottomBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for icon_dec_location_bottom_layout is invalid. Received: " + tag);
                }
                case  8: {
                    if ("layout/icon_mask_layout_item_0".equals(tag)) {
                        return new IconMaskItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for icon_mask_layout_item is invalid. Received: " + tag);
                }
                case  9: {
                    if ("layout/icon_pack_edit_item_0".equals(tag)) {
                        return new IconPackEditItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for icon_pack_edit_item is invalid. Received: " + tag);
                }
                case  10: {
                    if ("layout/icon_shadow_edit_bottom_layout_0".equals(tag)) {
                        return new IconShadowEditBottomBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for icon_shadow_edit_bottom_layout is invalid. Received: " + tag);
                }
                case  11: {
                    if ("layout/icon_shape_edit_item_0".equals(tag)) {
                        return new IconShapeEditItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for icon_shape_edit_item is invalid. Received: " + tag);
                }
                case  12: {
                    if ("layout/icon_stroke_edit_item_0".equals(tag)) {
                        return new IconStrokeEditItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for icon_stroke_edit_item is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for layout ids missing from layoutIds, because every local number from 1 to
        // 12 returns or throws in its case.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array yields null before any lookup is made.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        // Only the first view's tag is checked. For a known layout a missing tag throws; otherwise
        // the method still returns null, since no layout here has a multi-view binding case.
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag gives 0, the same value as an unknown tag, so callers see 0 for either kind
        // of miss.
        if (tag == null) {
            return 0;
        }
        // The lookup uses the full tag string. Unboxing a null Integer would throw, which is why
        // the result is checked for null first.
        Integer tmpVal = LayoutIds.keys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Returns the BrIdNames.keys entry for localId unchanged, with no fallback value.
        String tmpVal = BrIdNames.keys.get(localId);
        return tmpVal;
    }
}
