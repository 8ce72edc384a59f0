/*
 * Fills the DialogMpaddBinding fields from an eleven-slot array built by mapBindings. Slot 0 holds
 * the ConstraintLayout root, and slots 1 to 10 hold the views registered by id. The layout has no
 * expressions, so the only state is one dirty bit: the constructor and invalidateAll set it and
 * request a rebind, hasPendingBindings tests it, and executeBindings resets it. No variables are
 * stored and no fields are observed.
 */
package com.jalnozo.app.hackersmp3.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalnozo.app.hackersmp3.R;

/**
 * The dialog_mpadd layout has no expressions, so this binding only holds view references.
 */
public class DialogMpaddBindingImpl extends DialogMpaddBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots run from close_btn at 1 to japan_btn at 10. The constructor casts hide_ll (slot 2)
        // and site_ll (slot 6) to LinearLayout and every other slot to TextView, so changing a
        // view's type in the layout means changing that cast too.
        sViewsWithIds.put(R.id.close_btn, 1);
        sViewsWithIds.put(R.id.hide_ll, 2);
        sViewsWithIds.put(R.id.hide_state_btn, 3);
        sViewsWithIds.put(R.id.hide_list_btn, 4);
        sViewsWithIds.put(R.id.site_btn, 5);
        sViewsWithIds.put(R.id.site_ll, 6);
        sViewsWithIds.put(R.id.champ_btn, 7);
        sViewsWithIds.put(R.id.talk_btn, 8);
        sViewsWithIds.put(R.id.china_btn, 9);
        sViewsWithIds.put(R.id.japan_btn, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * -1 sets all bits, so hasPendingBindings is true before the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public DialogMpaddBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the root in 0 plus ten ids. No layouts are included.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private DialogMpaddBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields. The views are passed in the parent's parameter order: champ_btn
        // from slot 7 first, china_btn from 9, close_btn from 1, and so on.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the tag the root came with, so that setRootTag can tag the root with this
        // binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the binding dirty with a rebind requested; executeBindings then only clears the
        // flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed, since 0x1 is the only bit this binding uses.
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so every change is reported as unhandled.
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
