package com.jallevia.launcher.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import binding.NoVariableBinding;

/** Binding of layout/folder_super_config_tab_layout: the layout declares no variables, so nothing is bound. */
public class FolderSuperConfigTabLayoutBindingImpl extends NoVariableBinding {
    public FolderSuperConfigTabLayoutBindingImpl(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root);
    }
}
