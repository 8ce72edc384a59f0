/*
 * Binds the migration screen: it locates the views, observes four LiveData fields of
 * MigrationViewModel, pushes their values into visibility, selection and text, and routes two
 * click listeners back to the view model. Changes arrive through setMigrationVm or onFieldChange,
 * which set bits in mDirtyFlags and request a rebind; executeBindings later takes and clears those
 * bits under the lock and updates only the views whose bits are set. invalidateAll sets only the
 * first-pass bit 0x20, which every mask tested includes, so the first pass reads all fields and
 * attaches the listeners. Clicks return through _internalCallbackOnClick with the source id fixed
 * when each listener was built.
 */
package com.jalnozo.app.hackersmp3.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalnozo.app.hackersmp3.BR;
import com.jalnozo.app.hackersmp3.R;

public class ActMigrationBindingImpl extends ActMigrationBinding implements com.jalnozo.app.hackersmp3.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.exit, 7);
        sViewsWithIds.put(R.id.line, 8);
        sViewsWithIds.put(R.id.check_iv, 9);
        sViewsWithIds.put(R.id.all_select_tv, 10);
        sViewsWithIds.put(R.id.recyclerView, 11);
        sViewsWithIds.put(R.id.btn, 12);
        sViewsWithIds.put(R.id.wifi_iv, 13);
        sViewsWithIds.put(R.id.wifi_tv, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback27;
    @NonNull
    private final android.view.View.OnClickListener mCallback26;

    public ActMigrationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the size of the bindings array, covering slots 0 to 14 as read by the constructor
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActMigrationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observed LiveData slots, matching the cases 0 to 3 in onFieldChange
        // and the ids given to updateLiveDataRegistration; the casts must follow the superclass
        // parameter order, each taking its view from the matching array slot.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.Button) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.widget.Button) bindings[5]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[14]
            );
        // Tags on the views that carry bindings are cleared once mapped, and setRootTag links the
        // root to this binding so a later bind on it finds this object.
        this.bottomCl.setTag(null);
        this.checkCl.setTag(null);
        this.listCountTv.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.networkErrorCl.setTag(null);
        this.wifiBtn.setTag(null);
        setRootTag(root);
        // listeners
        mCallback27 = new com.jalnozo.app.hackersmp3.generated.callback.OnClickListener(this, 2);
        mCallback26 = new com.jalnozo.app.hackersmp3.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops any earlier bits; 0x20 alone suffices because each block
                // in executeBindings tests a mask containing it (0x31, 0x32, 0x34, 0x38, 0x20).
                mDirtyFlags = 0x20L;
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
        // 18 is this layout's id for the migrationVm variable, the same id passed to
        // notifyPropertyChanged; any other id returns false so the caller knows the variable does
        // not belong here.
        if (18 == variableId) {
            setMigrationVm((com.jalnozo.app.hackersmp3.ui.migration.MigrationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMigrationVm(@Nullable com.jalnozo.app.hackersmp3.ui.migration.MigrationViewModel MigrationVm) {
        this.mMigrationVm = MigrationVm;
        synchronized(this) {
            // Bit 0x10 is in all four LiveData masks but not in 0x20, so a new view model makes
            // the next pass re-read and re-register every field without reattaching listeners.
            mDirtyFlags |= 0x10L;
        }
        // Property-change listeners on this binding learn that migrationVm changed before the
        // rebind is requested.
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 isAllSelect, 1
        // totalCount, 2 network, 3 selectItem; true asks for a rebind, and an unknown slot returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeMigrationVmIsAllSelect((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeMigrationVmTotalCount((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeMigrationVmNetwork((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeMigrationVmSelectItem((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMigrationVmIsAllSelect(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MigrationVmIsAllSelect, int fieldId) {
        // A LiveData change is reported with BR._all, so each handler sets its own bit (0x1, 0x2,
        // 0x4, 0x8) only for that id and ignores any other.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMigrationVmTotalCount(androidx.lifecycle.MutableLiveData<java.lang.String> MigrationVmTotalCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMigrationVmNetwork(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MigrationVmNetwork, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 feeds the visibility of both bottomCl and listCountTv.
     */
    private boolean onChangeMigrationVmSelectItem(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MigrationVmSelectItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the flags inside the lock means a change arriving during this pass
        // sets fresh bits and causes another pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so a concurrent setMigrationVm cannot swap the model in the
        // middle of a pass.
        com.jalnozo.app.hackersmp3.ui.migration.MigrationViewModel migrationVm = mMigrationVm;
        java.lang.Boolean migrationVmIsAllSelectGetValue = null;
        java.lang.String migrationVmTotalCountGetValue = null;
        java.lang.Boolean migrationVmNetworkGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> migrationVmSelectItem = null;
        java.lang.Boolean migrationVmSelectItemGetValue1 = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> migrationVmIsAllSelect = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> migrationVmNetwork = null;
        boolean migrationVmIsAllSelectGetValue1 = false;
        boolean migrationVmNetworkGetValue1 = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> migrationVmTotalCount = null;
        boolean migrationVmSelectItemBoolean0 = false;
        boolean migrationVmSelectItemBoolean1 = false;

        // 0x3f covers all six bits; when none is set no getter runs, and every apply block below
        // is skipped too.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 combines the isAllSelect bit, the view model bit and the first-pass bit.
            if ((dirtyFlags & 0x31L) != 0) {
                    if (migrationVm != null) {
                        // read MigrationVm.isAllSelect
                        migrationVmIsAllSelect = migrationVm.isAllSelect();
                    }
                    // Moves observation in slot 0 to whatever LiveData the model holds now,
                    // replacing any earlier one; a null argument leaves the slot observing
                    // nothing.
                    updateLiveDataRegistration(0, migrationVmIsAllSelect);


                    // With no model, no LiveData or no value yet the value stays null, and
                    // safeUnbox turns that null into false.
                    if (migrationVmIsAllSelect != null) {
                        // read MigrationVm.isAllSelect.getValue()
                        migrationVmIsAllSelectGetValue = migrationVmIsAllSelect.getValue();
                    }


                    // read safeUnbox(MigrationVm.isAllSelect.getValue())
                    migrationVmIsAllSelectGetValue1 = androidx.databinding.ViewDataBinding.safeUnbox(migrationVmIsAllSelectGetValue);
            }
            if ((dirtyFlags & 0x32L) != 0) {


                    if (migrationVm != null) {
                        // read MigrationVm.totalCount
                        migrationVmTotalCount = migrationVm.getTotalCount();
                    }
                    // totalCount stays a String and reaches setText unchanged, null included when
                    // the model or value is missing.
                    updateLiveDataRegistration(1, migrationVmTotalCount);


                    if (migrationVmTotalCount != null) {
                        // read MigrationVm.totalCount.getValue()
                        migrationVmTotalCountGetValue = migrationVmTotalCount.getValue();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {


                    if (migrationVm != null) {
                        // read MigrationVm.network
                        migrationVmNetwork = migrationVm.getNetwork();
                    }
                    // Slot 2 follows the network LiveData; its value is unboxed to false when
                    // absent.
                    updateLiveDataRegistration(2, migrationVmNetwork);


                    if (migrationVmNetwork != null) {
                        // read MigrationVm.network.getValue()
                        migrationVmNetworkGetValue = migrationVmNetwork.getValue();
                    }


                    // read safeUnbox(MigrationVm.network.getValue())
                    migrationVmNetworkGetValue1 = androidx.databinding.ViewDataBinding.safeUnbox(migrationVmNetworkGetValue);
            }
            // selectItem is negated before use: a true value gives false to bindIsGone for
            // bottomCl and listCountTv, while false or null gives true.
            if ((dirtyFlags & 0x38L) != 0) {


                    if (migrationVm != null) {
                        // read MigrationVm.selectItem
                        migrationVmSelectItem = migrationVm.getSelectItem();
                    }
                    // Slot 3 follows the selectItem LiveData of the current model.
                    updateLiveDataRegistration(3, migrationVmSelectItem);


                    if (migrationVmSelectItem != null) {
                        // read MigrationVm.selectItem.getValue()
                        migrationVmSelectItemGetValue1 = migrationVmSelectItem.getValue();
                    }


                    // read safeUnbox(MigrationVm.selectItem.getValue())
                    migrationVmSelectItemBoolean1 = androidx.databinding.ViewDataBinding.safeUnbox(migrationVmSelectItemGetValue1);


                    // read !safeUnbox(MigrationVm.selectItem.getValue())
                    migrationVmSelectItemBoolean0 = !migrationVmSelectItemBoolean1;
            }
        }
        // The apply phase reuses the read masks, so a view is touched only when its value was read
        // in this same pass.
        if ((dirtyFlags & 0x38L) != 0) {

            com.jalnozo.app.hackersmp3.util.BindingUtilKt.bindIsGone(this.bottomCl, migrationVmSelectItemBoolean0);
            com.jalnozo.app.hackersmp3.util.BindingUtilKt.bindIsGone(this.listCountTv, migrationVmSelectItemBoolean0);
        }
        // Only invalidateAll sets 0x20, so the click listeners are attached once, on the first
        // pass, and not on later changes.
        if ((dirtyFlags & 0x20L) != 0) {

            this.checkCl.setOnClickListener(mCallback26);
            this.wifiBtn.setOnClickListener(mCallback27);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // checkCl's selected state follows isAllSelect, false when the value is missing.
            com.jalnozo.app.hackersmp3.util.BindingUtilKt.bindIsSelected(this.checkCl, migrationVmIsAllSelectGetValue1);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.listCountTv, migrationVmTotalCountGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // network goes to bindIsGone as is, unlike selectItem, which is negated.
            com.jalnozo.app.hackersmp3.util.BindingUtilKt.bindIsGone(this.networkErrorCl, migrationVmNetworkGetValue1);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each listener in the constructor: 1 from checkCl, 2 from
        // wifiBtn; each case reads mMigrationVm once and does nothing when no model is set.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // migrationVm
                com.jalnozo.app.hackersmp3.ui.migration.MigrationViewModel migrationVm = mMigrationVm;
                // migrationVm != null
                boolean migrationVmJavaLangObjectNull = false;



                migrationVmJavaLangObjectNull = (migrationVm) != (null);
                if (migrationVmJavaLangObjectNull) {


                    migrationVm.onNetworkEvent();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // migrationVm
                com.jalnozo.app.hackersmp3.ui.migration.MigrationViewModel migrationVm = mMigrationVm;
                // migrationVm != null
                boolean migrationVmJavaLangObjectNull = false;



                migrationVmJavaLangObjectNull = (migrationVm) != (null);
                if (migrationVmJavaLangObjectNull) {


                    migrationVm.onAllCheckEvent();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): migrationVm.isAllSelect
        flag 1 (0x2L): migrationVm.totalCount
        flag 2 (0x4L): migrationVm.network
        flag 3 (0x8L): migrationVm.selectItem
        flag 4 (0x10L): migrationVm
        flag 5 (0x20L): null
    flag mapping end*/
}
