package com.jallevia.launcher.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import binding.NoVariableBinding;

/** Binding of layout/download_progress_content_dialog: the layout declares no variables, so nothing is bound. */
public class DownloadProgressContentDialogBindingImpl extends NoVariableBinding {
    public DownloadProgressContentDialogBindingImpl(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root);
    }
}
