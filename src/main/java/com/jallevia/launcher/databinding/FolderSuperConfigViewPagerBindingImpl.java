package com.jallevia.launcher.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import binding.NoVariableBinding;

/** Binding of layout/folder_super_config_view_pager: the layout declares no variables, so nothing is bound. */
public class FolderSuperConfigViewPagerBindingImpl extends NoVariableBinding {
    public FolderSuperConfigViewPagerBindingImpl(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root);
    }
}
