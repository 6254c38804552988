package com.jallevia.launcher.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import binding.NoVariableBinding;

/** Binding of layout/activity_prime_sub_section_removead: the layout declares no variables, so nothing is bound. */
public class ActivityPrimeSubSectionRemoveadBindingImpl extends NoVariableBinding {
    public ActivityPrimeSubSectionRemoveadBindingImpl(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root);
    }
}
