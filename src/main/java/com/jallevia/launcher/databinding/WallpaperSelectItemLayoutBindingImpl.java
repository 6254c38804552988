package com.jallevia.launcher.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import binding.NoVariableBinding;

/** Binding of layout/wallpaper_select_item_layout: the layout declares no variables, so nothing is bound. */
public class WallpaperSelectItemLayoutBindingImpl extends NoVariableBinding {
    public WallpaperSelectItemLayoutBindingImpl(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root);
    }
}
