/*
 * Binds a ContentEntity row and sends clicks on the root layout to a HideViewModel. setViewModel
 * marks bit 0x1, setData marks 0x2 and invalidateAll marks 0x4. executeBindings takes and clears
 * these bits under the lock. It refreshes the image and the two texts when 0x2 or 0x4 is set, and
 * attaches the click listener only when 0x4 is set. The view model is read when a click arrives
 * rather than during binding, so a view model change alone updates no view.
 */
package com.jalnozo.app.hackersmp3.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalnozo.app.hackersmp3.R;

public class ItemHideBindingImpl extends ItemHideBinding implements com.jalnozo.app.hackersmp3.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // title_ll has no binding expression, so it is found by id into slot 4 of the five-slot
        // array. It is the one view not given setTag(null) below.
        sViewsWithIds.put(R.id.title_ll, 4);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback9;

    public ItemHideBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemHideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            );
        this.img.setTag(null);
        this.rootCl.setTag(null);
        this.subtitle.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback9 = new com.jalnozo.app.hackersmp3.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Id 25 goes to setViewModel and id 3 to setData; any other id returns false without
        // touching state.
        if (25 == variableId) {
            setViewModel((com.jalnozo.app.hackersmp3.ui.hide.HideViewModel) variable);
        }
        else if (3 == variableId) {
            setData((com.jalnozo.app.hackersmp3.data.source.local.entity.ContentEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.jalnozo.app.hackersmp3.ui.hide.HideViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    public void setData(@Nullable com.jalnozo.app.hackersmp3.data.source.local.entity.ContentEntity Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        com.jalnozo.app.hackersmp3.ui.hide.HideViewModel viewModel = mViewModel;
        // data
        com.jalnozo.app.hackersmp3.data.source.local.entity.ContentEntity data = mData;
        // data.mp3Name
        java.lang.String dataMp3Name = null;
        // data.mobileSImg
        java.lang.String dataMobileSImg = null;
        // data.bookName
        java.lang.String dataBookName = null;

        // Runs when data changed (0x2) or on a full invalidation (0x4). Null data leaves the image
        // url, subtitle and title null, and these nulls are still pushed to the views.
        if ((dirtyFlags & 0x6L) != 0) {

                if (data != null) {
                    // read data.mp3Name
                    dataMp3Name = data.getMp3Name();
                    // read data.mobileSImg
                    dataMobileSImg = data.getMobileSImg();
                    // read data.bookName
                    dataBookName = data.getBookName();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            com.jalnozo.app.hackersmp3.util.BindingUtilKt.bindRoundImageFromUrl(this.img, dataMobileSImg);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, dataMp3Name);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, dataBookName);
        }
        // Only a full invalidation attaches the listener again, since the callback object never
        // changes.
        if ((dirtyFlags & 0x4L) != 0) {
            this.rootCl.setOnClickListener(mCallback9);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.jalnozo.app.hackersmp3.ui.hide.HideViewModel viewModel = mViewModel;
        // data
        com.jalnozo.app.hackersmp3.data.source.local.entity.ContentEntity data = mData;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.onItemEvent(data);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
