/*
 * Binds a FrameLayout-rooted item layout with a single id'd view, shape_icon, mapping both into a
 * two-slot array and keeping the root plus a dirty flag.
 */
package com.jallevia.launcher.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.model.x.launcher.R;

import u5.IconSheetBinding;

public final class ItemShapeOptionBindingImpl extends IconSheetBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The only mapped id; it takes slot 1 because slot 0 is the root.
        sViewsWithIds.put(R.id.shape_icon, 1);
    }

    /**
     * Starts at -1 so the binding is pending from creation; only executeBindings sets it to 0.
     */
    private long mDirtyFlags = -1L;

    public ItemShapeOptionBindingImpl(@NonNull final View root, @Nullable final androidx.databinding.DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0);
        // 2 slots cover the root and shape_icon; mapping a second id at slot 2 would need 3.
        final Object[] bindings = androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = ((android.widget.FrameLayout) bindings[0]);
        // Clears the root's plain tag once mapBindings has used it, before setRootTag attaches
        // this binding.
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
        // Reports no observable field change, so no rebind follows from one.
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, @Nullable final Object variable) {
        return true;
    }

    @NonNull
    private final android.widget.FrameLayout mboundView0;

}
