/*
 * Binds a MigrationResponse.List item to a row: its mobile_bimg url goes to the image through
 * bindRoundImageFromUrl, and its mp3_name goes to the first text view. setData marks bit 0x1 and
 * invalidateAll marks 0x2, and both request a rebind. executeBindings takes and clears the flags
 * under the lock before it reads the item. The second text view is never updated here.
 */
package com.jalnozo.app.hackersmp3.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalnozo.app.hackersmp3.R;

public class ItemMigrationBindingImpl extends ItemMigrationBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // textView2 is found by id into slot 3 of the four-slot array rather than by tag, so it
        // alone skips setTag(null) below.
        sViewsWithIds.put(R.id.textView2, 3);
    }

    public ItemMigrationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemMigrationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.img.setTag(null);
        this.rootCl.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns the flags instead of ORing them, so a pending 0x1 is dropped; 0x2
                // drives the same update in executeBindings.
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
        // Only id 3 is recognised; any other id returns false.
        if (3 == variableId) {
            setData((com.jalnozo.app.hackersmp3.data.source.remote.MigrationResponse.List) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.jalnozo.app.hackersmp3.data.source.remote.MigrationResponse.List Data) {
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
        // Copying and zeroing the flags under the lock means a setData that arrives during this
        // pass marks them again and schedules another pass, so the change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // data
        com.jalnozo.app.hackersmp3.data.source.remote.MigrationResponse.List data = mData;
        // data.mp3_name
        java.lang.String dataMp3Name = null;
        // data.mobile_bimg
        java.lang.String dataMobileBimg = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With null data both values stay null and are still passed on, so clearing the
                // item clears the row's text and the image url input.
                if (data != null) {
                    // read data.mp3_name
                    dataMp3Name = data.getMp3_name();
                    // read data.mobile_bimg
                    dataMobileBimg = data.getMobile_bimg();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            com.jalnozo.app.hackersmp3.util.BindingUtilKt.bindRoundImageFromUrl(this.img, dataMobileBimg);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, dataMp3Name);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
