/*
 * Concrete binding for a skip row built on the item_skip layout: it unpacks the root container and
 * text view from a two-slot array, records pending work in a bit mask, and copies the model's
 * title into the text view when rebinding. setData sets bit 0x1 and invalidateAll sets 0x4.
 * executeBindings takes and clears the mask under the instance lock and touches the text only when
 * one of those bits is present. A title changed inside the model is not observed and shows only
 * after setData or invalidateAll.
 */
package com.jalnozo.app.hackersmp3.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jalnozo.app.hackersmp3.ui.player.setting.PlaySkipAdapter;
import com.jalnozo.app.hackersmp3.ui.setting.SettingViewModel;

public class ItemSkipBindingImpl extends ItemSkipBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // No view is bound by id alone; slot 0 is the root container and slot 1 the text view.
    sViewsWithIds = null;
  }

  public ItemSkipBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ItemSkipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[0]
        , (TextView) bindings[1]
        );
    this.clItem.setTag(null);
    this.tvItem.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, replacing any pending bits with the full-refresh bit.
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
    // Id 3 routes to setData and id 23 to setSettingViewModel; any other id returns false, telling
    // the caller the layout lacks that variable.
    if (3 == variableId) {
      setData((PlaySkipAdapter.SkipModel) variable);
    }
    else if (23 == variableId) {
      setSettingViewModel((SettingViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setData(@Nullable PlaySkipAdapter.SkipModel Data) {
    this.mData = Data;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }
  public void setSettingViewModel(@Nullable SettingViewModel SettingViewModel) {
    this.mSettingViewModel = SettingViewModel;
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // localize variables for thread safety
    // data != null
    boolean dataJavaLangObjectNull = false;
    // data.title
    String dataTitle = null;
    // data
    PlaySkipAdapter.SkipModel data = mData;

    // Mask 0x5 covers both setData and invalidateAll. Example: a null model leaves dataTitle null,
    // so the text view is cleared.
    if ((dirtyFlags & 0x5L) != 0) {
      dataJavaLangObjectNull = (data) != (null);
      if (dataJavaLangObjectNull) {
        // read data.title
        dataTitle = data.getTitle();
      }
    }
    // batch finished
    if ((dirtyFlags & 0x5L) != 0) {
      TextViewBindingAdapter.setText(this.tvItem, dataTitle);
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
