/*
 * Binds the dialog_common layout. mapBindings walks the inflated view tree once and fills a
 * five-slot array: slot 0 holds the root ConstraintLayout and slots 1 to 4 hold the views listed
 * in sViewsWithIds, which the constructor hands to the superclass. With no variables or
 * expressions, the only state is mDirtyFlags: invalidateAll sets it and executeBindings clears it.
 */
package com.jalnozo.app.hackersmp3.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalnozo.app.hackersmp3.R;

/**
 * The dialog_common layout has no expressions, so this binding only holds view references:
 * the message, the two buttons and the checkbox, found by id.
 */
public class DialogCommonBindingImpl extends DialogCommonBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; e.g. today_check goes to slot 2,
        // which the constructor casts to CheckBox.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.content_tv, 1);
        sViewsWithIds.put(R.id.today_check, 2);
        sViewsWithIds.put(R.id.negative_btn, 3);
        sViewsWithIds.put(R.id.positive_btn, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Starts at -1; the constructor's invalidateAll sets it to 1, and executeBindings sets it to
     * 0.
     */
    private long mDirtyFlags = -1L;

    public DialogCommonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogCommonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed in the order 1, 3, 4, 2, which is the superclass parameter order:
        // message TextView, negative Button, positive Button, CheckBox.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.CheckBox) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding in the root view's tag, so the binding can later be retrieved from
        // the view.
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables, so nothing is stored.
        boolean variableSet = true;
            // Returns true for any id and value.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // No expressions: only the invalidation bit is cleared.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
