/*
 * Binds the FAQ screen's root ConstraintLayout, an included header with its own nested binding,
 * and a StartWebview. The only variable is a header view model. Setting it sets a dirty bit and
 * requests a rebind. executeBindings then passes the model into the header binding and runs that
 * binding's own bindings. Dirty bits live in one mask guarded by synchronized(this), and the
 * header's pending state and invalidation are folded into this binding's.
 */
package com.jalnozo.app.hackersmp3.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragFaqBindingImpl extends FragFaqBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        // Slot 0 is the root; the included view_header_1 layout's binding goes into slot 1,
        // matching the cast of bindings[1] in the constructor.
        sIncludes.setIncludes(0, 
            new String[] {"view_header_1"},
            new int[] {1},
            new int[] {com.jalnozo.app.hackersmp3.R.layout.view_header_1});
        sViewsWithIds = new android.util.SparseIntArray();
        // The webview id has no expression but is still captured, at slot 2, so it can be handed
        // to the superclass as a field.
        sViewsWithIds.put(com.jalnozo.app.hackersmp3.R.id.webview, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragFaqBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragFaqBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed local field, which is the header binding, seen as local
        // field id 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (com.jalnozo.app.hackersmp3.databinding.ViewHeader1Binding) bindings[1]
            , (com.jalnozo.app.common.ui.web.StartWebview) bindings[2]
            );
        // Registers the header as a contained binding so its changes reach onFieldChange and it
        // rebinds with this one.
        setContainedBinding(this.layoutHeader);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Bit 0x4 falls inside executeBindings' 0x6 mask, so
                // a full invalidation always forwards the view model again, even when it is null.
                mDirtyFlags = 0x4L;
        }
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
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHeaderViewModel(@Nullable com.jalnozo.app.hackersmp3.ui.faq.HeaderViewModel HeaderViewModel) {
        this.mHeaderViewModel = HeaderViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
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
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Field id 0 sets bit 0x1. On the next pass executeBindingsOn reruns the
                        // header without re-sending the view model, because 0x1 lies outside the
                        // 0x6 mask.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot is taken and cleared under the lock, so a change that arrives during
            // binding sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalnozo.app.hackersmp3.ui.faq.HeaderViewModel headerViewModel = mHeaderViewModel;

        // Example: 0x2 (new model) or 0x4 (invalidateAll) gives a nonzero result; 0x1 alone gives
        // 0x1 & 0x6 = 0, which skips the setter.
        if ((dirtyFlags & 0x6L) != 0) {
            this.layoutHeader.setHeaderViewModel(headerViewModel);
        }
        executeBindingsOn(layoutHeader);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutHeader
        flag 1 (0x2L): headerViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
