/*
 * Keeps the folder screen's views in step with two variables, folderVm and content, and with the
 * row LiveData that folderVm holds. Each setter stores its value, ORs in its own dirty bit,
 * notifies the property and requests a rebind, while a change to row reaches onFieldChange and ORs
 * in 0x1. executeBindings reads and clears the bits under the lock, then recomputes and applies
 * only the groups whose mask matches: 0xb for the five row views, 0xc for the cover and title.
 * Each time the row group runs it re-registers the row it finds, so replacing folderVm moves the
 * observation to the new model's row.
 */
package com.jalnozo.app.hackersmp3.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalnozo.app.hackersmp3.BR;
import com.jalnozo.app.hackersmp3.R;

/**
 * Binds the folder screen: the content's title and round cover come from content, and the column
 * header of the file list (number, content, page, play) shows while folderVm.row is true, that is
 * while the list shows files rather than subfolders. Every other view is found by id.
 */
public class FragFolderBindingImpl extends FragFolderBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1-7 are the tagged views with expressions; the rest are found by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.action_bar_line, 8);
        sViewsWithIds.put(R.id.action_bar_tv, 9);
        sViewsWithIds.put(R.id.all_select_tv, 10);
        sViewsWithIds.put(R.id.back, 11);
        sViewsWithIds.put(R.id.check_cl, 12);
        sViewsWithIds.put(R.id.check_iv, 13);
        sViewsWithIds.put(R.id.download_btn, 14);
        sViewsWithIds.put(R.id.file_back_iv, 15);
        sViewsWithIds.put(R.id.horizontal_cl, 16);
        sViewsWithIds.put(R.id.horizontal_sv, 17);
        sViewsWithIds.put(R.id.path_line, 18);
        sViewsWithIds.put(R.id.path_tv, 19);
        sViewsWithIds.put(R.id.recycler, 20);
        sViewsWithIds.put(R.id.select_line, 21);
        sViewsWithIds.put(R.id.top_cl, 22);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragFolderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 slots: the root at 0, the seven expression views at 1 to 7, and fifteen ids at 8 to
        // 22.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragFolderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: folderVm.row, as local id 0.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.HorizontalScrollView) bindings[17]
            , (android.view.View) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[21]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only the root and the expression views in slots 0 to 7 have their tags cleared; the
        // views found by id are left as they are.
        this.roundIv.setTag(null);
        this.rowContentTv.setTag(null);
        this.rowLine.setTag(null);
        this.rowNumTv.setTag(null);
        this.rowPageTv.setTag(null);
        this.rowPlayTv.setTag(null);
        this.titleTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone is enough, because both masks, 0xb and 0xc, contain it, so one full
                // invalidation rebinds every group.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, because the flags start with
            // every bit set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than 4 (folderVm) or 2 (content) is refused and nothing is stored.
        boolean variableSet = true;
        // 4 is the binding id of folderVm, 2 the one of content
        if (4 == variableId) {
            // The cast is checked, so an object of another type throws ClassCastException here.
            setFolderVm((com.jalnozo.app.hackersmp3.ui.folder.FolderViewModel) variable);
        }
        else if (2 == variableId) {
            setContent((com.jalnozo.app.hackersmp3.data.source.local.entity.ContentEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFolderVm(com.jalnozo.app.hackersmp3.ui.folder.FolderViewModel FolderVm) {
        this.mFolderVm = FolderVm;
        synchronized(this) {
            // OR-ed so bits from other pending changes survive until the next executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public void setContent(com.jalnozo.app.hackersmp3.data.source.local.entity.ContentEntity Content) {
        this.mContent = Content;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // 2 is the binding id of content, matching setVariable.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The cast is unchecked. Only folderVm's row is registered, under local id 0, so
                // only that object arrives here.
                return onChangeFolderVmRow((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFolderVmRow(androidx.lifecycle.MutableLiveData<java.lang.Boolean> FolderVmRow, int fieldId) {
        // LiveData updates arrive with BR._all as the field id, so any new row value sets 0x1, and
        // returning true asks for a rebind.
        if (fieldId == BR._all) {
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
            mDirtyFlags = 0;
        }
        // The fields are copied into locals once, so the whole pass uses one consistent pair; a
        // setter that runs after the clear sets its bit again and causes another pass.
        com.jalnozo.app.hackersmp3.ui.folder.FolderViewModel folderVm = mFolderVm;
        com.jalnozo.app.hackersmp3.data.source.local.entity.ContentEntity content = mContent;
        java.lang.String contentMp3Name = null;
        java.lang.String contentMobileSImg = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> folderVmRow = null;
        java.lang.Boolean folderVmRowGetValue = null;
        // Holds the unboxed row value for the visibility calls. It stays false when the row group
        // is skipped, and in that case it is not used.
        boolean folderVmRowGetValue1 = false;

        // 0xb is row (0x1), folderVm (0x2) and a full invalidation (0x8).
        if ((dirtyFlags & 0xbL) != 0) {

                if (folderVm != null) {
                    folderVmRow = folderVm.getRow();
                }
                // Runs even when folderVm or its row is null, so the observer always follows the
                // current row object; passing null drops the earlier registration.
                updateLiveDataRegistration(0, folderVmRow);


                if (folderVmRow != null) {
                    folderVmRowGetValue = folderVmRow.getValue();
                }


                // safeUnbox turns a null Boolean into false, so a missing folderVm, a missing row
                // or an unset value all give false.
                folderVmRowGetValue1 = androidx.databinding.ViewDataBinding.safeUnbox(folderVmRowGetValue);
        }
        // 0xc is content (0x4) and a full invalidation (0x8).
        if ((dirtyFlags & 0xcL) != 0) {

                // With null content both strings stay null and are still passed to the views
                // below.
                if (content != null) {
                    contentMp3Name = content.getMp3Name();
                    contentMobileSImg = content.getMobileSImg();
                }
        }
        // Applied under the same mask that computed the value, so a content-only change leaves the
        // five row views untouched.
        if ((dirtyFlags & 0xbL) != 0) {

            com.jalnozo.app.hackersmp3.util.BindingUtilKt.bindIsVisibleGone(this.rowContentTv, folderVmRowGetValue1);
            com.jalnozo.app.hackersmp3.util.BindingUtilKt.bindIsVisibleGone(this.rowLine, folderVmRowGetValue1);
            com.jalnozo.app.hackersmp3.util.BindingUtilKt.bindIsVisibleGone(this.rowNumTv, folderVmRowGetValue1);
            com.jalnozo.app.hackersmp3.util.BindingUtilKt.bindIsVisibleGone(this.rowPageTv, folderVmRowGetValue1);
            com.jalnozo.app.hackersmp3.util.BindingUtilKt.bindIsVisibleGone(this.rowPlayTv, folderVmRowGetValue1);
        }
        // Example: after setContent alone the flags are 0x4. 0x4 & 0xc is nonzero and 0x4 & 0xb is
        // zero, so only the cover and the title are set.
        if ((dirtyFlags & 0xcL) != 0) {

            com.jalnozo.app.hackersmp3.util.BindingUtilKt.bindRoundImageFromUrl(this.roundIv, contentMobileSImg);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTv, contentMp3Name);
        }
    }
    // dirty flag mapping:
    // 0x1 folderVm.row, 0x2 folderVm, 0x4 content, 0x8 null (full invalidation)
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
