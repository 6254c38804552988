/*
 * Holds the view tree of an item layout rooted at a LinearLayout: the constructor maps the root
 * and two id'd views into one array, attaches this binding to the root, then marks it dirty so the
 * requested rebind clears the flag through executeBindings.
 */
package com.jallevia.launcher.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.model.x.launcher.R;

import u5.IconSheetBinding;

public final class ItemColorConfigOptionBindingImpl extends IconSheetBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Each id gets its slot in the array that mapBindings returns; slot 0 is the root, so
        // these take 1 and 2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.color_config_icon, 1);
        sViewsWithIds.put(R.id.color_config_name, 2);
    }

    /**
     * All bits are set at first, so hasPendingBindings is true even before invalidateAll;
     * afterwards 1 means dirty and 0 means bound.
     */
    private long mDirtyFlags = -1L;

    public ItemColorConfigOptionBindingImpl(@NonNull final View root, @Nullable final androidx.databinding.DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0);
        // Count 3 is the root plus the two ids; a new id at slot 3 would need 4 here.
        final Object[] bindings = androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = ((android.widget.LinearLayout) bindings[0]);
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * This layout has no binding expressions; only the dirty flag is cleared.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Read under the same lock that executeBindings and invalidateAll write under.
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    /**
     * Marks the binding dirty and requests a rebind.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Returns true for every variableId and stores nothing.
        return true;
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

}
