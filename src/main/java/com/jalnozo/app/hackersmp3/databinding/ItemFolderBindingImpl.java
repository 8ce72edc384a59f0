/*
 * Binds a FolderViewModel.FolderData item to a folder row: the folder path, number and page text,
 * plus visibility flags for the folder icon, number and page views. setData marks bit 0x1 dirty
 * and invalidateAll marks bit 0x2, and both request a rebind. executeBindings later takes and
 * clears the flags under the lock and pushes the values to the views. The constructor calls
 * invalidateAll, so a first pass happens even if setData is never called. Empty-string checks on
 * num and page decide what the visibility adapters receive.
 */
package com.jalnozo.app.hackersmp3.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalnozo.app.hackersmp3.R;

public class ItemFolderBindingImpl extends ItemFolderBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // play_iv is found by its id and goes into slot 5 of the six-slot array built by
        // mapBindings. The other five views are found through their layout tags, which is why only
        // those five get setTag(null) below.
        sViewsWithIds.put(R.id.play_iv, 5);
    }

    public ItemFolderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemFolderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order passed here must match the parent constructor's parameter order: 1 is
        // folderIv, 3 folderTv, 0 itemCl, 2 numTv, 4 pageTv and 5 the play image.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            );
        this.folderIv.setTag(null);
        this.folderTv.setTag(null);
        this.itemCl.setTag(null);
        this.numTv.setTag(null);
        this.pageTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns the flags instead of ORing them, so a pending 0x1 is dropped; 0x2
                // alone triggers the same full update in executeBindings.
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
        // Only variable id 3 is accepted and routed to setData; any other id returns false and
        // leaves the state untouched.
        if (3 == variableId) {
            setData((com.jalnozo.app.hackersmp3.ui.folder.FolderViewModel.FolderData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.jalnozo.app.hackersmp3.ui.folder.FolderViewModel.FolderData Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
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
        // data
        com.jalnozo.app.hackersmp3.ui.folder.FolderViewModel.FolderData data = mData;
        // data.page
        java.lang.String dataPage = null;
        // data.num
        java.lang.String dataNum = null;
        // data.page is empty
        boolean dataPageEmpty = false;
        // data.folderPath
        java.lang.String dataFolderPath = null;
        // data.num is empty
        boolean dataNumBlank = false;

        // Either bit (0x1 from setData, 0x2 from invalidateAll) triggers a full read. With null
        // data every string stays null and both empty flags stay false.
        if ((dirtyFlags & 0x3L) != 0) {

                if (data != null) {
                    // read data.page
                    dataPage = data.getPage();
                    // read data.num
                    dataNum = data.getNum();
                    // read data.folderPath
                    dataFolderPath = data.getFolderPath();
                }
                if (dataPage != null) {
                    dataPageEmpty = dataPage.equals("");
                }
            if ((dirtyFlags & 0x3L) != 0) {
                if (dataPageEmpty) {
                    dirtyFlags |= 0x80L;
                }
                else {
                    dirtyFlags |= 0x40L;
                }
            }
                if (dataNum != null) {
                    // Only an exact empty string counts, so null gives false. With num "" the icon
                    // call gets false and the number-view call gets true; with num "12" the icon
                    // call gets true and the number-view call gets false.
                    dataNumBlank = dataNum.equals("");
                }
            if ((dirtyFlags & 0x3L) != 0) {
                if (dataNumBlank) {
                    dirtyFlags |= 0x8L | 0x20L;
                }
                else {
                    dirtyFlags |= 0x4L | 0x10L;
                }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            com.jalnozo.app.hackersmp3.util.BindingUtilKt.bindIsGone(this.folderIv, !dataNumBlank);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.folderTv, dataFolderPath);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.numTv, dataNum);
            com.jalnozo.app.hackersmp3.util.BindingUtilKt.bindIsInVisible(this.numTv, dataNumBlank);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pageTv, dataPage);
            com.jalnozo.app.hackersmp3.util.BindingUtilKt.bindIsGone(this.pageTv, dataPageEmpty);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
