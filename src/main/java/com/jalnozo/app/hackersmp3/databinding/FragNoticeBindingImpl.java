/*
 * Binds the notice fragment layout: a root ConstraintLayout, an included view_header_1 header
 * binding and a webview. The only variable, headerViewModel, is forwarded to the header binding
 * rather than to any view here. Setters, header change callbacks and invalidateAll each set a bit
 * in mDirtyFlags and request a rebind. executeBindings then takes and clears those bits under the
 * object's lock and pushes the model into the header.
 */
package com.jalnozo.app.hackersmp3.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalnozo.app.hackersmp3.R;
import com.jalnozo.app.hackersmp3.ui.faq.HeaderViewModel;

public class FragNoticeBindingImpl extends FragNoticeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, holds one include of view_header_1, whose binding goes into slot 1 of
        // the 3-element bindings array.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"view_header_1"},
            new int[] {1},
            new int[] {R.layout.view_header_1});
        // The webview is located by its id and placed in slot 2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.webview, 2);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Bit 0x1 means the header binding changed, 0x2 means headerViewModel was set, and 0x4 means a
     * full refresh; the initial -1 has every bit set.
     */
    private long mDirtyFlags = -1L;

    public FragNoticeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragNoticeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 lets the included header binding be observed as local field 0
        // (see onFieldChange).
        super(bindingComponent, root, 1
            , (com.jalnozo.app.hackersmp3.databinding.ViewHeader1Binding) bindings[1]
            , (com.jalnozo.app.common.ui.web.StartWebview) bindings[2]
            );
        setContainedBinding(this.layoutHeader);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are overwritten, not ORed, so any earlier partial bits are folded into
                // this full refresh.
                mDirtyFlags = 0x4L;
        }
        // The included header keeps its own dirty state, so it is invalidated too, or its views
        // would stay stale.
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
        // Pending work in the included header also counts as pending here.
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
    public void setHeaderViewModel(@Nullable HeaderViewModel HeaderViewModel) {
        this.mHeaderViewModel = HeaderViewModel;
        synchronized(this) {
            // Bit 0x2 is enough for executeBindings to forward the new model to the header.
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
                // Only local field 0, the header binding, is observed; other ids report no change.
                return onChangeLayoutHeader((com.jalnozo.app.hackersmp3.databinding.ViewHeader1Binding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutHeader(com.jalnozo.app.hackersmp3.databinding.ViewHeader1Binding LayoutHeader, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // This bit is not in the 0x6 mask, so a header change alone does not re-send
                    // the model; the header is still rebound by executeBindingsOn.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags under one lock means a setter racing this call either
        // lands in this pass or leaves its bit for the next.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalnozo.app.hackersmp3.ui.faq.HeaderViewModel headerViewModel = mHeaderViewModel;
        // For example, after setHeaderViewModel the flags are 0x2, and 0x2 & 0x6 is nonzero, so
        // the model is forwarded; after only a header change the flags are 0x1, the result is 0
        // and it is skipped.
        if ((dirtyFlags & 0x6L) != 0) {
            this.layoutHeader.setHeaderViewModel(headerViewModel);
        }
        executeBindingsOn(layoutHeader);
    }
}
