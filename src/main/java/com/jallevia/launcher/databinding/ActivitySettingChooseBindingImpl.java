package com.jallevia.launcher.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import binding.NoVariableBinding;

/** Binding of layout/activity_setting_choose: the layout declares no variables, so nothing is bound. */
public class ActivitySettingChooseBindingImpl extends NoVariableBinding {
    public ActivitySettingChooseBindingImpl(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root);
    }
}
