/*
 * Binds the header title both ways to the view model's title LiveData and forwards back-icon
 * clicks to the model. The mask bits are 0x1 for a new value reported by the observed LiveData,
 * 0x2 for a replaced view model and 0x4 for a full refresh. executeBindings re-registers the
 * observer on the current LiveData and copies its value into the title view. Text typed into that
 * view flows back through an inverse listener that calls setValue. The click and text-watcher
 * listeners are installed only on a full refresh, which the constructor triggers.
 */
package com.jalnozo.app.hackersmp3.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.jalnozo.app.hackersmp3.generated.callback.OnClickListener;
import com.jalnozo.app.hackersmp3.ui.faq.HeaderViewModel;

public class ViewHeader1BindingImpl extends ViewHeader1Binding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;
  // listeners
  @Nullable
  private final View.OnClickListener mCallback10;

  public ViewHeader1BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ViewHeader1BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 reserves observer slot 0 for the title LiveData.
    super(bindingComponent, root, 1
        , (AppCompatImageView) bindings[1]
        , (AppCompatTextView) bindings[2]
        );
    this.back.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvTitle.setTag(null);
    setRootTag(root);
    // listeners
    mCallback10 = new OnClickListener(this, 1);
    // Runs after the click callback is created, so the first full-refresh pass has a non-null
    // listener to install.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A full refresh replaces pending bits; because 0x4 falls inside the 0x7 read mask, the
        // title is also reread.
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
    // Id 5 is the only variable accepted; any other id returns false.
    if (5 == variableId) {
      setHeaderViewModel((HeaderViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setHeaderViewModel(@Nullable HeaderViewModel HeaderViewModel) {
    this.mHeaderViewModel = HeaderViewModel;
    synchronized(this) {
      // Bit 0x2 makes the next pass reread the title and re-register the observer, so swapping
      // models moves observation to the new model's LiveData.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      // Slot 0 is the title LiveData registered in executeBindings, and no other slot exists.
      case 0 :
        return onChangeHeaderViewModelTitle((MutableLiveData<String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeHeaderViewModelTitle(MutableLiveData<String> HeaderViewModelTitle, int fieldId) {
    // Only fieldId 0 marks bit 0x1 and returns true, which lets the base class schedule a rebind;
    // other ids are ignored.
    if (fieldId == 0) {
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
    // localize variables for thread safety
    // headerViewModel
    HeaderViewModel headerViewModel = mHeaderViewModel;
    // headerViewModel.title.getValue()
    String headerViewModelTitleGetValue = null;
    // headerViewModel != null
    boolean headerViewModelJavaLangObjectNull = false;
    // headerViewModel.title != null
    boolean headerViewModelTitleJavaLangObjectNull = false;
    // headerViewModel.title
    MutableLiveData<String> headerViewModelTitle = null;

    // Example: after a LiveData update the flags are 0x1, and 0x1 & 0x7 is nonzero, so the title
    // is reread. The listeners, guarded by 0x4, are left as they are.
    if ((dirtyFlags & 0x7L) != 0) {
      headerViewModelJavaLangObjectNull = (headerViewModel) != (null);
      if (headerViewModelJavaLangObjectNull) {
        // read headerViewModel.title
        headerViewModelTitle = headerViewModel.getTitle();
      }
      // Called even when the model is null. Passing null drops the earlier registration, so a
      // replaced model's LiveData no longer triggers rebinds.
      updateLiveDataRegistration(0, headerViewModelTitle);

      headerViewModelTitleJavaLangObjectNull = (headerViewModelTitle) != (null);
      if (headerViewModelTitleJavaLangObjectNull) {
        // read headerViewModel.title.getValue()
        headerViewModelTitleGetValue = headerViewModelTitle.getValue();
      }
    }
    // batch finished
    if ((dirtyFlags & 0x4L) != 0) {
      this.back.setOnClickListener(mCallback10);
      // Only the inverse listener is attached here; the three null text callbacks add no other
      // hooks.
      TextViewBindingAdapter.setTextWatcher(this.tvTitle, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, tvTitleandroidTextAttrChanged);
    }
    if ((dirtyFlags & 0x7L) != 0) {
      // A null model or a null LiveData leaves the value null, which clears the title.
      TextViewBindingAdapter.setText(this.tvTitle, headerViewModelTitleGetValue);
    }
  }
  // callback impls
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    // localize variables for thread safety
    // headerViewModel != null
    boolean headerViewModelJavaLangObjectNull = false;
    // headerViewModel
    HeaderViewModel headerViewModel = mHeaderViewModel;



    // sourceId is not checked, because mCallback10 with id 1 is the only click callback. Without a
    // model the click is ignored.
    headerViewModelJavaLangObjectNull = (headerViewModel) != (null);
    if (headerViewModelJavaLangObjectNull) {


      headerViewModel.backEvent();
    }
  }
  // Inverse Binding Event Handlers
  private InverseBindingListener tvTitleandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of headerViewModel.title.getValue()
      //         is headerViewModel.title.setValue((java.lang.String) callbackArg_0)
      String callbackArg_0 = TextViewBindingAdapter.getTextString(tvTitle);
      // localize variables for thread safety
      // headerViewModel != null
      boolean headerViewModelJavaLangObjectNull = false;
      // headerViewModel.title != null
      boolean headerViewModelTitleJavaLangObjectNull = false;
      // headerViewModel.title
      MutableLiveData<String> headerViewModelTitle = null;
      // headerViewModel
      HeaderViewModel headerViewModel = mHeaderViewModel;



      headerViewModelJavaLangObjectNull = (headerViewModel) != (null);
      if (headerViewModelJavaLangObjectNull) {


        headerViewModelTitle = headerViewModel.getTitle();

        headerViewModelTitleJavaLangObjectNull = (headerViewModelTitle) != (null);
        if (headerViewModelTitleJavaLangObjectNull) {




          // Pushes the typed text into the title LiveData, the reverse of the setText in
          // executeBindings.
          headerViewModelTitle.setValue(((String) (callbackArg_0)));
        }
      }
    }
  };
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
