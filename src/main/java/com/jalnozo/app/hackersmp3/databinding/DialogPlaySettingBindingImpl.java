/*
 * Turns the inflated player settings layout into a binding whose only variable is the header view
 * model, which it hands to the included header binding on each rebind. Dirty bits record what
 * changed: 0x1 the header binding, 0x2 the header view model, 0x4 a full invalidation.
 * executeBindings takes and clears them under the lock. Invalidation, pending checks and the
 * lifecycle owner are passed down to the header so the two bindings stay in step.
 */
package com.jalnozo.app.hackersmp3.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalnozo.app.hackersmp3.R;
import com.jalnozo.app.hackersmp3.ui.faq.HeaderViewModel;

/**
 * Binds the player settings layout: a ConstraintLayout root, an included view_header_1 header and
 * the setting views found by id, passing the header view model on to the header's own binding.
 */
public class DialogPlaySettingBindingImpl extends DialogPlaySettingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Root at index 0, included header at 1, the setting views at 2 to 6. The include is
        // registered under index 0 because it sits inside the root.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"view_header_1"},
            new int[] {1},
            new int[] {R.layout.view_header_1});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.keep_switch, 2);
        sViewsWithIds.put(R.id.sb_volume, 3);
        sViewsWithIds.put(R.id.sound_tv, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
        sViewsWithIds.put(R.id.recyclerView2, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public DialogPlaySettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a 7-slot array by the indexes set above; the
        // private constructor casts those slots to the view types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogPlaySettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: the header binding is watched as local field 0.
        super(bindingComponent, root, 1
            , (android.widget.Switch) bindings[2]
            , (com.jalnozo.app.hackersmp3.databinding.ViewHeader1Binding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.SeekBar) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Registers the header as a contained binding so its changes come back through
        // onFieldChange.
        setContainedBinding(this.layoutHeader);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-invalidation bit, which executeBindings treats like a new
                // header view model because it tests the mask 0x6.
                mDirtyFlags = 0x4L;
        }
        // The header must redo its own bindings too, or it would keep stale values.
        layoutHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header also counts as pending here.
        if (layoutHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the binding id of headerViewModel
        if (5 == variableId) {
            setHeaderViewModel((com.jalnozo.app.hackersmp3.ui.faq.HeaderViewModel) variable);
        }
        else {
            // Any other id is not a variable of this layout; false tells the caller it was
            // ignored.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHeaderViewModel(@Nullable HeaderViewModel HeaderViewModel) {
        this.mHeaderViewModel = HeaderViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next executeBindings pass the new model to the header.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header's LiveData expressions follow the same owner as this binding.
        layoutHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutHeader((com.jalnozo.app.hackersmp3.databinding.ViewHeader1Binding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutHeader(com.jalnozo.app.hackersmp3.databinding.ViewHeader1Binding LayoutHeader, int fieldId) {
        // Only field id 0, meaning all properties, marks the header dirty; a change to a single
        // property returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing the flags together means a setter that runs during this pass
            // sets fresh bits for the next pass.
            mDirtyFlags = 0;
        }
        com.jalnozo.app.hackersmp3.ui.faq.HeaderViewModel headerViewModel = mHeaderViewModel;
        // After invalidateAll the flags are 0x4, and 0x4 & 0x6 = 0x4, so the header gets the
        // model; with only 0x1 set the test is 0 and the model is not passed again.
        if ((dirtyFlags & 0x6L) != 0) {
            this.layoutHeader.setHeaderViewModel(headerViewModel);
        }
        // Runs the header's pending bindings now, so both update in the same pass.
        executeBindingsOn(layoutHeader);
    }
}
