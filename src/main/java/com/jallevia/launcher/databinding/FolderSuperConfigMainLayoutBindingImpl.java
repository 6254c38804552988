package com.jallevia.launcher.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import binding.NoVariableBinding;

/** Binding of layout/folder_super_config_main_layout: the layout declares no variables, so nothing is bound. */
public class FolderSuperConfigMainLayoutBindingImpl extends NoVariableBinding {
    public FolderSuperConfigMainLayoutBindingImpl(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root);
    }
}
