package com.jallevia.launcher.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import binding.NoVariableBinding;

/** Binding of layout/folder_super_config_section_swipe_action: the layout declares no variables, so nothing is bound. */
public class FolderSuperConfigSectionSwipeActionBindingImpl extends NoVariableBinding {
    public FolderSuperConfigSectionSwipeActionBindingImpl(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root);
    }
}
