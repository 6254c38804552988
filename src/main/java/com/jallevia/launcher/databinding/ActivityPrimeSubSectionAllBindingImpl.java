package com.jallevia.launcher.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import binding.NoVariableBinding;

/** Binding of layout/activity_prime_sub_section_all: the layout declares no variables, so nothing is bound. */
public class ActivityPrimeSubSectionAllBindingImpl extends NoVariableBinding {
    public ActivityPrimeSubSectionAllBindingImpl(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root);
    }
}
