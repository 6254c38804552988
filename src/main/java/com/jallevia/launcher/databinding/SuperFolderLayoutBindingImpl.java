package com.jallevia.launcher.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import binding.NoVariableBinding;

/** Binding of layout/super_folder_layout: the layout declares no variables, so nothing is bound. */
public class SuperFolderLayoutBindingImpl extends NoVariableBinding {
    public SuperFolderLayoutBindingImpl(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root);
    }
}
