package com.jallevia.launcher.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import binding.NoVariableBinding;

/** Binding of layout/folder_super_config_section_background: the layout declares no variables, so nothing is bound. */
public class FolderSuperConfigSectionBackgroundBindingImpl extends NoVariableBinding {
    public FolderSuperConfigSectionBackgroundBindingImpl(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root);
    }
}
