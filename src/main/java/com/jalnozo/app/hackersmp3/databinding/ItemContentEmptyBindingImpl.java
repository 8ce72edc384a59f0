/*
 * Connects the empty-state button to MainViewModel.onEmptyEvent. The constructor creates the
 * listener mCallback28 once, with source id 1. The listener sends clicks back to
 * _internalCallbackOnClick, which reads mMainViewModel at click time. executeBindings attaches the
 * listener only when flag 0x2 (a full invalidate) is set. Setting a new model sets 0x1, which
 * leaves the listener alone, and later clicks reach the new model anyway.
 */
package com.jalnozo.app.hackersmp3.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalnozo.app.hackersmp3.R;
import com.jalnozo.app.hackersmp3.ui.main.MainViewModel;

public class ItemContentEmptyBindingImpl extends ItemContentEmptyBinding implements com.jalnozo.app.hackersmp3.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // emptyIv and emptyTv are found by id in slots 2 and 3. The button is in slot 1 and the
        // root in slot 0.
        sViewsWithIds.put(R.id.empty_iv, 2);
        sViewsWithIds.put(R.id.empty_tv, 3);
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback28;

    private long mDirtyFlags = -1L;


    public ItemContentEmptyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A count of 4 gives slots 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemContentEmptyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // The tags are cleared on the two views found through them: the button and the root.
        this.emptyBtn.setTag(null);
        this.mp3EmptyCl.setTag(null);
        setRootTag(root);
        // listeners
        mCallback28 = new com.jalnozo.app.hackersmp3.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit that makes executeBindings attach the listener.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // 16 is the binding id of the "mainViewModel" variable
        if (16 == variableId) {
            setMainViewModel((MainViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMainViewModel(@Nullable MainViewModel mainViewModel) {
        this.mMainViewModel = mainViewModel;
        synchronized(this) {
            // The OR keeps 0x2 if a full invalidate is pending, so the listener is still attached.
            mDirtyFlags |= 0x1L;
        }
        // Listeners registered on this binding learn that property 16 changed.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared in one locked step, so a setter that runs during the
            // pass schedules another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalnozo.app.hackersmp3.ui.main.MainViewModel mainViewModel = mMainViewModel;

        // Only the full-invalidate bit matters. For example, after setMainViewModel the flags are
        // 0x1, 0x1 & 0x2 is 0, and the listener is not set again; it was attached on the first
        // pass.
        if ((dirtyFlags & 0x2L) != 0) {

            this.emptyBtn.setOnClickListener(mCallback28);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // mainViewModel != null
        boolean mainViewModelJavaLangObjectNull = false;
        // mainViewModel
        com.jalnozo.app.hackersmp3.ui.main.MainViewModel mainViewModel = mMainViewModel;



        mainViewModelJavaLangObjectNull = (mainViewModel) != (null);
        // With no model set, a click does nothing instead of throwing.
        if (mainViewModelJavaLangObjectNull) {



            mainViewModel.onEmptyEvent();
        }
    }
    /* flag mapping
        flag 0 (0x1L): mainViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
