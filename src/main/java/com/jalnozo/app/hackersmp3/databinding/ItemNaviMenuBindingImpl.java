/*
 * Binds a NaviMenuAdapter.MenuModel to a menu row: its title goes to a private text view, and its
 * subBtn flag goes to bindIsGone on the logout button. setData marks bit 0x1 and invalidateAll
 * marks 0x2. executeBindings takes and clears these bits under the lock and updates both views
 * when either bit is set. The icon is held but never updated by this binding.
 */
package com.jalnozo.app.hackersmp3.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalnozo.app.hackersmp3.R;

public class ItemNaviMenuBindingImpl extends ItemNaviMenuBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // icon is found by id into slot 3 of the four-slot array. The root, the title view and the
        // logout button come from their tags in slots 0, 1 and 2.
        sViewsWithIds.put(R.id.icon, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ItemNaviMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemNaviMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the parent constructor: slot 3 is the icon and slot 2 is the
        // logout button.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            );
        this.logoutBtn.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only id 3 is handled; any other id returns false.
        if (3 == variableId) {
            setData((com.jalnozo.app.hackersmp3.ui.main.NaviMenuAdapter.MenuModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.jalnozo.app.hackersmp3.ui.main.NaviMenuAdapter.MenuModel Data) {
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
        // data.subBtn
        boolean dataSubBtn = false;
        // data
        com.jalnozo.app.hackersmp3.ui.main.NaviMenuAdapter.MenuModel data = mData;
        // data.title
        java.lang.String dataTitle = null;

        // Either dirty bit triggers a read. Null data leaves subBtn false and title null, so
        // bindIsGone gets false and the title view is set to null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (data != null) {
                    // read data.subBtn
                    dataSubBtn = data.getSubBtn();
                    // read data.title
                    dataTitle = data.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // subBtn is passed through unchanged: true gives bindIsGone true, and false gives it
            // false.
            com.jalnozo.app.hackersmp3.util.BindingUtilKt.bindIsGone(this.logoutBtn, dataSubBtn);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dataTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
