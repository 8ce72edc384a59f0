/*
 * Copies a ContentEntity into the item_content views. setData stores the entity, sets flag 0x1,
 * notifies property 3 and requests a rebind, while invalidateAll sets flag 0x2. executeBindings
 * takes and clears the flags under the lock. If either bit was set, it reads four values from the
 * entity and writes them to the bookmark icon, image, subtitle and title in one pass. Every access
 * to mDirtyFlags holds the lock on this object, so setters and the rebind can run on different
 * threads.
 */
package com.jalnozo.app.hackersmp3.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalnozo.app.hackersmp3.R;
import com.jalnozo.app.hackersmp3.data.source.local.entity.ContentEntity;

public class ItemContentBindingImpl extends ItemContentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 5 and 6 are found by id because they carry no expressions. Slots 1 to 4 are the
        // views with bindings.
        sViewsWithIds.put(R.id.title_ll, 5);
        sViewsWithIds.put(R.id.dot_iv, 6);
    }
    private long mDirtyFlags = -1L;


    public ItemContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A count of 7 gives slots 0 to 6, matching the highest index cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots map to fields as follows: 4 bookmarkIv, 6 dotIv, 1 img, 0 rootCl, 3 subtitle,
        // 2 title, 5 titleLl.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            );
        // Tags are cleared only on the views found through them. dotIv and titleLl were found by
        // id, so theirs are left alone.
        this.bookmarkIv.setTag(null);
        this.img.setTag(null);
        this.rootCl.setTag(null);
        this.subtitle.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the flag not tied to any variable, so it forces the full update even when
                // data has not changed.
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
        // 3 is the binding id of the "data" variable
        if (3 == variableId) {
            setData((ContentEntity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(@Nullable ContentEntity data) {
        // The field is written before the flag is set, so a rebind that sees the flag also sees
        // the new entity.
        this.mData = data;
        synchronized(this) {
            // The OR keeps 0x2 if a full invalidate is still pending.
            mDirtyFlags |= 0x1L;
        }
        // Listeners registered on this binding hear that property 3 changed.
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
            // The flags are taken and reset together under the lock. A setData during the rebind
            // then sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when data is null: bookmark unselected, no
        // image URL, null texts.
        boolean dataIsBookmark = false;
        java.lang.String dataMobileSImg = null;
        java.lang.String dataMp3Name = null;
        java.lang.String dataBookName = null;
        // A local copy keeps all four reads on the same entity even if setData runs meanwhile.
        com.jalnozo.app.hackersmp3.data.source.local.entity.ContentEntity data = mData;

        // Mask 0x3 covers both flags. For example, after setData the flags are 0x1, 0x1 & 0x3 is
        // 1, and the views update; a second pass with the flags at 0 skips.
        if ((dirtyFlags & 0x3L) != 0) {



                if (data != null) {
                    // read data.isBookmark
                    dataIsBookmark = data.isBookmark();
                    // read data.mobileSImg
                    dataMobileSImg = data.getMobileSImg();
                    // read data.mp3Name
                    dataMp3Name = data.getMp3Name();
                    // read data.bookName
                    dataBookName = data.getBookName();
                }
        }
        // The same mask guards the writes, so either all four views are updated or none are.
        if ((dirtyFlags & 0x3L) != 0) {

            com.jalnozo.app.hackersmp3.util.BindingUtilKt.bindIsSelected(this.bookmarkIv, dataIsBookmark);
            com.jalnozo.app.hackersmp3.util.BindingUtilKt.bindRoundImageFromUrl(this.img, dataMobileSImg);
            // The adapter skips setText when the text has not changed, so rebinding the same
            // entity does not reset the views.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, dataMp3Name);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, dataBookName);
        }
    }
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
