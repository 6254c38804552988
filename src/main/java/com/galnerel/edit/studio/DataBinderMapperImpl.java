package com.galnerel.edit.studio;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.model.x.launcher.R;

import databinding.IconPackSelectBinding;

import lookup.NoLayoutsDataBinderMapper;

/** Mapper of the com.galnerel.edit.studio module: its one data-binding layout is the icon-pack picker. */
public class DataBinderMapperImpl extends NoLayoutsDataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        if (layoutId != R.layout.lib_iconpack_select_layout) {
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
        return "layout/lib_iconpack_select_layout_0".equals(tag) ? R.layout.lib_iconpack_select_layout : 0;
    }
}
