package com.jallevia.launcher.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import binding.NoVariableBinding;

/** Binding of layout/folder_expand_layout: the layout declares no variables, so nothing is bound. */
public class FenriRaLayoutBindingImpl extends NoVariableBinding {
    public FenriRaLayoutBindingImpl(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root);
    }
}
