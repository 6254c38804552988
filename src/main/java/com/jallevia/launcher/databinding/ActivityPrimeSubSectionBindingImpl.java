package com.jallevia.launcher.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import binding.NoVariableBinding;

/** Binding of layout/activity_prime_sub_section: the layout declares no variables, so nothing is bound. */
public class ActivityPrimeSubSectionBindingImpl extends NoVariableBinding {
    public ActivityPrimeSubSectionBindingImpl(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root);
    }
}
