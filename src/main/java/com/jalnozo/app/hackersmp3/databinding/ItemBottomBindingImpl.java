/*
 * Concrete binding for item_bottom, which has no variables or expressions. mDirtyFlags only
 * records that a rebind was requested, and executeBindings just clears it. The constructor maps
 * the single view, tags the root and then invalidates, so the first pass runs.
 */
package com.jalnozo.app.hackersmp3.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemBottomBindingImpl extends ItemBottomBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Starts with all bits set, so hasPendingBindings is true even before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;


    public ItemBottomBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // With a count of 1 and no id table, the array has one slot, and slot 0 is the root
        // CheckedTextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemBottomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckedTextView) bindings[0]
            );
        // The tag used to find the view during mapping is cleared before setRootTag stores this
        // binding on the root.
        this.text1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value makes hasPendingBindings true until executeBindings resets
                // it.
                mDirtyFlags = 0x1L;
        }
        // The rebind is scheduled rather than run here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view has a value to set, so clearing the flags is the whole pass.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id is reported as accepted, and the value is not stored.
        boolean variableSet = true;
            return variableSet;
    }
}
