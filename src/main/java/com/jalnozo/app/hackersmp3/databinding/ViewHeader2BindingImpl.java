/*
 * Binds the header layout to a HeaderViewModel: the title LiveData drives tvTitle's text in both
 * directions, and clicks on back and ivSetting go to the model. Setters and observer callbacks
 * only set bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those
 * bits under the lock and applies the matching view updates. Both click listeners share one
 * callback method and are told apart by the source id each was built with.
 */
package com.jalnozo.app.hackersmp3.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalnozo.app.hackersmp3.BR;

public class ViewHeader2BindingImpl extends ViewHeader2Binding implements com.jalnozo.app.hackersmp3.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener tvTitleandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when tvTitle's text changes through the watcher attached in executeBindings, and
        // copies the text back into title. Setting the LiveData notifies the observer in slot 0,
        // which sets flag 0x1 and rebinds the text.
        @Override
        public void onChange() {
            // Inverse of headerViewModel.title.getValue()
            //         is headerViewModel.title.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvTitle);
            // localize variables for thread safety
            // headerViewModel
            com.jalnozo.app.hackersmp3.ui.faq.HeaderViewModel headerViewModel = mHeaderViewModel;
            // headerViewModel != null
            boolean headerViewModelJavaLangObjectNull = false;
            // headerViewModel.title
            androidx.lifecycle.MutableLiveData<java.lang.String> headerViewModelTitle = null;
            // headerViewModel.title != null
            boolean headerViewModelTitleJavaLangObjectNull = false;



            // With no model or no title LiveData, the edit is dropped and nothing else is updated.
            headerViewModelJavaLangObjectNull = (headerViewModel) != (null);
            if (headerViewModelJavaLangObjectNull) {


                headerViewModelTitle = headerViewModel.getTitle();

                headerViewModelTitleJavaLangObjectNull = (headerViewModelTitle) != (null);
                if (headerViewModelTitleJavaLangObjectNull) {




                    headerViewModelTitle.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Starts with every bit set, so bindings count as pending until the constructor's
     * invalidateAll narrows the flags to 0x4.
     */
    private long mDirtyFlags = -1L;
    public ViewHeader2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects four views into bindings[0..3]. No included layouts or extra ids
        // are used, so both lookup tables are null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewHeader2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves one observable slot, index 0, for the title LiveData. bindings[1] is back, [3]
        // is ivSetting and [2] is tvTitle.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.back.setTag(null);
        this.ivSetting.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback12 = new com.jalnozo.app.hackersmp3.generated.callback.OnClickListener(this, 2);
        // Ids 1 and 2 route clicks on back and ivSetting to the matching cases in
        // _internalCallbackOnClick.
        mCallback11 = new com.jalnozo.app.hackersmp3.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 rather than OR-ing it still drives a full pass. In
                // executeBindings, 0x4 & 0x7 is nonzero, so the title is reread, and 0x4 & 0x4 is
                // nonzero, so the listeners are set.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x1 from a title change alone.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the same id that setHeaderViewModel passes to notifyPropertyChanged. Any other id
        // returns false, so the caller knows the variable is not used by this layout.
        if (5 == variableId) {
            setHeaderViewModel((com.jalnozo.app.hackersmp3.ui.faq.HeaderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHeaderViewModel(@Nullable com.jalnozo.app.hackersmp3.ui.faq.HeaderViewModel HeaderViewModel) {
        this.mHeaderViewModel = HeaderViewModel;
        synchronized(this) {
            // 0x2 lies inside 0x7 but outside 0x4, so a new model re-registers the title observer
            // and refreshes the text without reattaching listeners.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 holds the title LiveData registered in executeBindings; any other slot
                // reports no change.
                return onChangeHeaderViewModelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeaderViewModelTitle(androidx.lifecycle.MutableLiveData<java.lang.String> HeaderViewModelTitle, int fieldId) {
        // Only BR._all marks the title dirty; any other field id is ignored and returns false.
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
            // The flags are copied and zeroed under the lock. A change that arrives while the
            // views update sets fresh bits and is handled by the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // headerViewModel
        com.jalnozo.app.hackersmp3.ui.faq.HeaderViewModel headerViewModel = mHeaderViewModel;
        // headerViewModel.title != null
        boolean headerViewModelTitleJavaLangObjectNull = false;
        // headerViewModel.title.getValue()
        java.lang.String headerViewModelTitleGetValue = null;
        // headerViewModel.title
        androidx.lifecycle.MutableLiveData<java.lang.String> headerViewModelTitle = null;

        // Any of the three flags forces the title to be read again.
        if ((dirtyFlags & 0x7L) != 0) {

            if (headerViewModel != null) {
                // read headerViewModel.title
                headerViewModelTitle = headerViewModel.getTitle();
            }
            // This is called even when headerViewModelTitle is null, so after the model or its
            // title goes away, slot 0 drops the old observer and later changes no longer reach
            // this binding.
            updateLiveDataRegistration(0, headerViewModelTitle);

                // read headerViewModel.title != null
                headerViewModelTitleJavaLangObjectNull = (headerViewModelTitle) != (null);
            if (headerViewModelTitleJavaLangObjectNull) {


                // read headerViewModel.title.getValue()
                headerViewModelTitleGetValue = headerViewModelTitle.getValue();
            }
        }
        // Flag 0x4 comes from invalidateAll, so the click listeners and the text watcher are
        // attached on the first pass or after a full invalidate.
        if ((dirtyFlags & 0x4L) != 0) {

            this.back.setOnClickListener(mCallback11);
            this.ivSetting.setOnClickListener(mCallback12);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvTitle, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvTitleandroidTextAttrChanged);
        }
        // Uses the same mask as the read above, so the text is applied whenever the title was
        // reread. With no model or no title, the value passed is null.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, headerViewModelTitleGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // headerViewModel != null
        boolean headerViewModelJavaLangObjectNull = false;
        // headerViewModel
        com.jalnozo.app.hackersmp3.ui.faq.HeaderViewModel headerViewModel = mHeaderViewModel;



        // When no model is set, clicks from either source are dropped. sourceId 2 comes from
        // ivSetting and 1 from back.
        switch(sourceId) {
            case 2: {

                headerViewModelJavaLangObjectNull = (headerViewModel) != (null);
                if (headerViewModelJavaLangObjectNull) {

                    headerViewModel.callSendEvent();
                }
                break;
            }
            case 1: {

                headerViewModelJavaLangObjectNull = (headerViewModel) != (null);
                if (headerViewModelJavaLangObjectNull) {

                    headerViewModel.backEvent();
                }
                break;
            }
            // Ids other than the two assigned in the constructor do nothing.
            default:
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): headerViewModel.title
        flag 1 (0x2L): headerViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
