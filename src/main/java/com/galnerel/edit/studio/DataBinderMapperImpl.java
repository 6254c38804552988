/*
 * Maps this module's layout ids to data-binding classes. getDataBinder checks that the view's tag
 * names the expected layout before building DecorationDisplayItemBinding or IconPackSelectBinding,
 * and returns null for any other layout id. getLayoutId looks a tag up in LayoutIds.layoutNames.
 */
package com.galnerel.edit.studio;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.model.x.launcher.R;

import app.startup.LayoutIds;

import bindings.DecorationDisplayItemBinding;

import databinding.IconPackSelectBinding;

import lookup.NoLayoutsDataBinderMapper;

/**
 * Mapper of the com.galnerel.edit.studio module: its tags resolve through LayoutIds (22 layouts); the
 * icon-pack picker and the decoration strip's cells are the ones it binds.
 */
public class DataBinderMapperImpl extends NoLayoutsDataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        if (layoutId == R.layout.lib_decoration_display_item) {
            Object tag = view.getTag();
            // The tag must be exactly the layout's "_0" name; a view from another layout, or one
            // with no tag, fails here instead of binding the wrong views.
            if (!"layout/lib_decoration_display_item_0".equals(tag)) {
                throw new IllegalArgumentException("The tag for lib_decoration_display_item is invalid. Received: " + tag);
            }
            return new DecorationDisplayItemBinding(bindingComponent, view);
        }
        if (layoutId != R.layout.lib_iconpack_select_layout) {
            // Null tells the caller this mapper has no binding for the id.
            return null;
        }
        Object tag = view.getTag();
        if (!"layout/lib_iconpack_select_layout_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for lib_iconpack_select_layout is invalid. Received: " + tag);
        }
        return new IconPackSelectBinding(bindingComponent, view);
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag and an unknown tag both give 0.
        Object id = tag == null ? null : LayoutIds.layoutNames.get(tag);
        return id == null ? 0 : (Integer) id;
    }
}
