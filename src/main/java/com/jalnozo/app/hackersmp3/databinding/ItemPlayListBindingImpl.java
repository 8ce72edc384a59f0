/*
 * Concrete binding for the play-list row: it maps the inflated views into six slots, keeps a bit
 * mask of pending changes, and on each rebind copies the entity's image URL, folder, file name and
 * selection state into the row. setData and invalidateAll set bits and request a rebind.
 * executeBindings later takes and clears the bits under the instance lock and updates the views
 * only when bit 0x1 or 0x2 is set. No sub-fields are observed, so changes inside an entity show
 * only after setData or invalidateAll.
 */
package com.jalnozo.app.hackersmp3.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jalnozo.app.hackersmp3.R;
import com.jalnozo.app.hackersmp3.data.source.local.entity.MediaEntity;
import com.jalnozo.app.hackersmp3.util.BindingUtilKt;

public class ItemPlayListBindingImpl extends ItemPlayListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Views that have an id but no expression get fixed slots here: slots 4 and 5 hold playing_iv
    // and move, while slots 0 to 3 hold the bound views.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.playing_iv, 4);
    sViewsWithIds.put(R.id.move, 5);
  }

  // views
  @NonNull
  private final ImageView mboundView1;

  public ItemPlayListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ItemPlayListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[5]
        , (TextView) bindings[3]
        , (ImageView) bindings[4]
        , (ConstraintLayout) bindings[0]
        , (TextView) bindings[2]
        );
    this.mboundView1 = (ImageView) bindings[1];
    // Clearing the tags removes the markers that mapBindings used to find the bound views.
    this.mboundView1.setTag(null);
    this.pathTv.setTag(null);
    this.rootCl.setTag(null);
    this.titleTv.setTag(null);
    setRootTag(root);
    // Marks everything dirty, so the first rebind fills the row even if setData is never called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 means a full refresh. It replaces rather than ORs, which drops any pending 0x1;
        // the 0x3 mask in executeBindings covers both bits anyway.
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
    // Id 3 is the only variable this layout accepts; any other id returns false.
    if (3 == variableId) {
      setData((MediaEntity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setData(@Nullable MediaEntity Data) {
    this.mData = Data;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and zeroing under the lock means a setData that arrives while the views update
      // sets fresh bits and gets its own pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // localize variables for thread safety
    // data.isSelect()
    boolean dataIsSelect = false;
    // data
    MediaEntity data = mData;
    // data.mobileSimg
    String dataMobileSimg = null;
    // data.mpFile
    String dataMpFile = null;
    // data.mpFolder
    String dataMpFolder = null;

    // Example: after setData the flags are 0x1, and 0x1 & 0x3 is nonzero, so the entity is read.
    // With a null entity all strings stay null and selection stays false, which blanks the row.
    if ((dirtyFlags & 0x3L) != 0) {
      // read data
      if (data != null) {
        // read data.isSelect()
        dataIsSelect = data.isSelect();
        // read data.mobileSimg
        dataMobileSimg = data.getMobileSimg();
        // read data.mpFile
        dataMpFile = data.getMpFile();
        // read data.mpFolder
        dataMpFolder = data.getMpFolder();
      }
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {
      BindingUtilKt.bindRoundImageFromUrl(this.mboundView1, dataMobileSimg);
      TextViewBindingAdapter.setText(this.pathTv, dataMpFolder);
      TextViewBindingAdapter.setText(this.titleTv, dataMpFile);
      BindingUtilKt.bindIsSelected(this.titleTv, dataIsSelect);
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
