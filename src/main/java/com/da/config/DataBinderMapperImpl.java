/*
 * Maps layout resource ids to generated data-binding classes for two ad layouts, and leaves every
 * other layout to the mappers returned by collectDependencies. The static table turns a layout
 * resource id into a local index of 1 or 2. Both getDataBinder overloads look up that index, check
 * the root view's tag against the one expected layout tag, and construct the matching binding. An
 * unknown layout id yields null rather than an error, while a known id with a missing or wrong tag
 * throws. BR ids and layout names are resolved through separate shared lookup tables.
 */
package com.da.config;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.task.BrIdLookup;
import app.task.LayoutIdLookup;

import com.model.x.launcher.R;

import messages.InvalidTagMessages;

import bindings.GntAdNativeLayoutBinding;
import bindings.GntMediumTemplateViewBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    public static final SparseIntArray layoutIds;

    static {
        // Capacity 2 matches the two entries. The local indexes start at 1 because
        // SparseIntArray.get returns 0 for absent keys, so 0 means the layout is not handled here.
        SparseIntArray map = new SparseIntArray(2);
        layoutIds = map;
        map.put(R.layout.gnt_ad_native_layout, 1);
        map.put(R.layout.gnt_medium_template_view, 2);
    }

    @Override
    public final List collectDependencies() {
        ArrayList result = new ArrayList(2);
        // These mappers cover the layouts not listed in layoutIds, such as those of the base
        // adapters and the launcher utility library.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.liblauncher.util.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final String convertBrIdToString(int localId) {
        return BrIdLookup.ids.get(localId);
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Only the exact tag string ending in _0 is accepted for each layout. Any other
            // non-null tag throws with a message that includes the received tag.
            if (localizedLayoutId == 1) {
                if ("layout/gnt_ad_native_layout_0".equals(tag)) {
                    return new GntAdNativeLayoutBinding(bindingComponent, new View[]{view});
                }
                throw new IllegalArgumentException(InvalidTagMessages.messageFor(tag, "The tag for gnt_ad_native_layout is invalid. Received: "));
            }
            if (localizedLayoutId == 2) {
                if ("layout/gnt_medium_template_view_0".equals(tag)) {
                    return new GntMediumTemplateViewBinding(bindingComponent, new View[]{view});
                }
                throw new IllegalArgumentException(InvalidTagMessages.messageFor(tag, "The tag for gnt_medium_template_view is invalid. Received: "));
            }
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] viewArray, int layoutId) {
        // Null or empty arrays return null before the lookup, because the tag is read from the
        // first view and the array is passed whole to the binding.
        if (viewArray == null || viewArray.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = viewArray[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            if (localizedLayoutId == 1) {
                if ("layout/gnt_ad_native_layout_0".equals(tag)) {
                    return new GntAdNativeLayoutBinding(bindingComponent, viewArray);
                }
                throw new IllegalArgumentException(InvalidTagMessages.messageFor(tag, "The tag for gnt_ad_native_layout is invalid. Received: "));
            }
            if (localizedLayoutId == 2) {
                if ("layout/gnt_medium_template_view_0".equals(tag)) {
                    return new GntMediumTemplateViewBinding(bindingComponent, viewArray);
                }
                throw new IllegalArgumentException(InvalidTagMessages.messageFor(tag, "The tag for gnt_medium_template_view is invalid. Received: "));
            }
        }
        return null;
    }

    @Override
    public final int getLayoutId(String layoutName) {
        // A null name maps to 0, the same value returned for a name absent from the lookup table.
        if (layoutName == null) {
            return 0;
        }
        Integer num = LayoutIdLookup.ids.get(layoutName);
        if (num != null) {
            return num.intValue();
        }
        return 0;
    }
}
