package com.jallevia.launcher.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import binding.NoVariableBinding;

/** Binding of layout/search_bar_picture_layout: the layout declares no variables, so nothing is bound. */
public class SearchBarPictureLayoutBindingImpl extends NoVariableBinding {
    public SearchBarPictureLayoutBindingImpl(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root);
    }
}
