/*
 * Concrete binding for act_hide that keeps the views in sync with a HideViewModel and routes three
 * clicks back to it. Four LiveData values of the view model (isAllSelect, count, data, isBottom)
 * are registered as local fields 0 to 3. A change in any of them sets its own bit in mDirtyFlags,
 * and executeBindings later reads and clears those bits and refreshes only the views that depend
 * on them. setViewModel and invalidateAll set wider bits that make every group recompute, and only
 * invalidateAll also reattaches the click listeners. Clicks arrive in _internalCallbackOnClick
 * with a source id that picks the view model method.
 */
package com.jalnozo.app.hackersmp3.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalnozo.app.hackersmp3.R;

/**
 * Implements the click-callback listener interface so the three OnClickListener fields can forward
 * clicks here with their numeric ids.
 */
public class ActHideBindingImpl extends ActHideBinding implements com.jalnozo.app.hackersmp3.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry an id but no binding expression are mapped from their resource id to a
        // slot in the bindings array, here slots 8 to 11.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.action_bar, 8);
        sViewsWithIds.put(R.id.filter_sp, 9);
        sViewsWithIds.put(R.id.hide_tv, 10);
        sViewsWithIds.put(R.id.recycler, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Slots 0 and 1 are views with no public field: the root ConstraintLayout and the image whose
     * click calls onBackEvent.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    /**
     * Each click callback is created once in the constructor with an id (mCallback6 is 1,
     * mCallback7 is 2, mCallback8 is 3), and _internalCallbackOnClick switches on that id.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActHideBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree into an array of 12 slots, filling them from the views'
        // binding tags and from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActHideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of LiveData fields observed through updateLiveDataRegistration, indices
        // 0 to 3. Slots map to the superclass parameters by position; for example, slot 5 becomes
        // emptyLl and slot 11 the recycler.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.Spinner) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            );
        // The tags served only to locate these views and are cleared once each view is captured.
        this.emptyLl.setTag(null);
        this.listCountTv.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.selectAllIv.setTag(null);
        this.selectLl.setTag(null);
        this.selectTv.setTag(null);
        this.settingHideCl.setTag(null);
        // Records this binding on the root view so DataBindingUtil can find it again from that
        // view.
        setRootTag(root);
        // listeners
        mCallback8 = new com.jalnozo.app.hackersmp3.generated.callback.OnClickListener(this, 3);
        mCallback6 = new com.jalnozo.app.hackersmp3.generated.callback.OnClickListener(this, 1);
        mCallback7 = new com.jalnozo.app.hackersmp3.generated.callback.OnClickListener(this, 2);
        // The callbacks must exist before invalidateAll, because the first binding pass attaches
        // them to the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x20 is set, yet every group mask in executeBindings includes it, so the
                // next pass recomputes all values and attaches the click listeners. This also
                // replaces the all-ones starting value during construction.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any leftover bit, including one set by a LiveData change that has not been bound
            // yet, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 25 is the variable id for the view model, the same id announced in
        // notifyPropertyChanged; any other id is rejected with false.
        if (25 == variableId) {
            setViewModel((com.jalnozo.app.hackersmp3.ui.hide.HideViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.jalnozo.app.hackersmp3.ui.hide.HideViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 falls in the masks of all four LiveData groups but not in 0x20, so a new view
            // model re-reads and re-registers each value without reattaching the click listeners.
            mDirtyFlags |= 0x10L;
        }
        // Tells observers of this binding that the view model property changed before the rebind
        // is requested.
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateLiveDataRegistration in executeBindings, so
        // each case casts to the LiveData type registered there.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsAllSelect((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelCount((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelData((androidx.lifecycle.MutableLiveData<java.util.List<com.jalnozo.app.hackersmp3.data.source.local.entity.ContentEntity>>) object, fieldId);
            case 3 :
                return onChangeViewModelIsBottom((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsAllSelect(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsAllSelect, int fieldId) {
        // fieldId 0 means the whole LiveData value changed; only then is 0x1 set, which the 0x31
        // groups pick up. Other ids return false and schedule nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCount(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelCount, int fieldId) {
        // Sets 0x2, which only the 0x32 group, the count text, reacts to.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelData(androidx.lifecycle.MutableLiveData<java.util.List<com.jalnozo.app.hackersmp3.data.source.local.entity.ContentEntity>> ViewModelData, int fieldId) {
        // Sets 0x4, read by the 0x34 group that recomputes whether the list is non-empty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsBottom(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsBottom, int fieldId) {
        // Sets 0x8, read by the 0x38 group that drives the two bindIsGone calls.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags inside the lock means changes arriving during this
            // pass set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults cover a null view model or a null LiveData value: size 0, false for each
        // boolean, and null strings.
        int androidxDatabindingViewDataBindingSafeUnboxViewModelDataGetValueSizeViewModelDataGetValueSize = 0;
        com.jalnozo.app.hackersmp3.ui.hide.HideViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsAllSelect = null;
        java.lang.Boolean ViewModelIsAllSelectGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelDataGetValue = false;
        java.lang.String stringFormatViewModelCountGetValue = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelIsAllSelectGetValueStringSelectTvAndroidStringAllDisableStringSelectTvAndroidStringAllSelect = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsAllSelectGetValue = false;
        java.lang.Integer ViewModelCountGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelCount = null;
        androidx.lifecycle.MutableLiveData<java.util.List<com.jalnozo.app.hackersmp3.data.source.local.entity.ContentEntity>> ViewModelData = null;
        java.util.List<com.jalnozo.app.hackersmp3.data.source.local.entity.ContentEntity> viewModelDataGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsBottom = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsBottomGetValue = false;
        java.lang.Boolean ViewModelIsBottomGetValue = null;

        // 0x3f covers bits 0x1 to 0x20; with none of them set, no value is read and every apply
        // step below is skipped as well.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isAllSelect
                        ViewModelIsAllSelect = viewModel.isAllSelect();
                    }
                    // Registering on every pass moves the observer to whichever LiveData the
                    // current view model returns, or drops it when that is null.
                    updateLiveDataRegistration(0, ViewModelIsAllSelect);


                    if (ViewModelIsAllSelect != null) {
                        // read viewModel.isAllSelect.getValue()
                        ViewModelIsAllSelectGetValue = ViewModelIsAllSelect.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isAllSelect.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsAllSelectGetValue = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelIsAllSelectGetValue);
                // 0x80 or 0x40 records on the local copy which branch of the string choice is
                // taken.
                if((dirtyFlags & 0x31L) != 0) {
                    // Example: isAllSelect holding true gives all_disable text for selectTv and
                    // true for bindIsSelected; false or null gives all_select and false.
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsAllSelectGetValue) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isAllSelect.getValue()) ? @string/all_disable : @string/all_select
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsAllSelectGetValueStringSelectTvAndroidStringAllDisableStringSelectTvAndroidStringAllSelect = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsAllSelectGetValue) ? (selectTv.getResources().getString(R.string.all_disable)) : (selectTv.getResources().getString(R.string.all_select)));
            }

            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.count
                        ViewModelCount = viewModel.getCount();
                    }
                    updateLiveDataRegistration(1, ViewModelCount);


                    if (ViewModelCount != null) {
                        // read viewModel.count.getValue()
                        ViewModelCountGetValue = ViewModelCount.getValue();
                    }


                    // A null count leaves the text null; a count of 5 becomes "5".
                    if (ViewModelCountGetValue != null) {
                        // read viewModel.count.getValue().toString()
                        stringFormatViewModelCountGetValue = ViewModelCountGetValue.toString();
                    }
            }

            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.data
                        ViewModelData = viewModel.getData();
                    }
                    updateLiveDataRegistration(2, ViewModelData);


                    if (ViewModelData != null) {
                        // read viewModel.data.getValue()
                        viewModelDataGetValue = ViewModelData.getValue();
                    }


                    // A null list counts as size 0, so null and empty lists both give false; a
                    // list of three items gives true for bindIsInVisible on emptyLl.
                    if (viewModelDataGetValue != null) {
                        // read viewModel.data.getValue().size()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelDataGetValueSizeViewModelDataGetValueSize = viewModelDataGetValue.size();
                    }


                    // read viewModel.data.getValue().size() != 0
                    androidxDatabindingViewDataBindingSafeUnboxViewModelDataGetValue = androidxDatabindingViewDataBindingSafeUnboxViewModelDataGetValueSizeViewModelDataGetValueSize != 0;
            }

            // isBottom is inverted before use: true becomes false for both bindIsGone calls, and a
            // null value unboxes to false and so becomes true.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isBottom
                        ViewModelIsBottom = viewModel.isBottom();
                    }
                    updateLiveDataRegistration(3, ViewModelIsBottom);


                    if (ViewModelIsBottom != null) {
                        // read viewModel.isBottom.getValue()
                        ViewModelIsBottomGetValue = ViewModelIsBottom.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isBottom.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsBottomGetValue = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelIsBottomGetValue);
                    // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isBottom.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsBottomGetValue = !androidxDatabindingViewDataBindingSafeUnboxViewModelIsBottomGetValue;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x34L) != 0) {

            // Apply steps run only for the groups whose bits were dirty, using the values computed
            // above.
            com.jalnozo.app.hackersmp3.util.BindingUtilKt.bindIsInVisible(this.emptyLl, androidxDatabindingViewDataBindingSafeUnboxViewModelDataGetValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            com.jalnozo.app.hackersmp3.util.BindingUtilKt.bindIsGone(this.listCountTv, androidxDatabindingViewDataBindingSafeUnboxViewModelIsBottomGetValue);
            com.jalnozo.app.hackersmp3.util.BindingUtilKt.bindIsGone(this.settingHideCl, androidxDatabindingViewDataBindingSafeUnboxViewModelIsBottomGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.listCountTv, stringFormatViewModelCountGetValue);
        }
        // Listeners are attached only on a full invalidate; they remain valid across view model
        // changes because each click reads mViewModel at click time.
        if ((dirtyFlags & 0x20L) != 0) {

            this.mboundView1.setOnClickListener(mCallback6);
            this.selectLl.setOnClickListener(mCallback7);
            this.settingHideCl.setOnClickListener(mCallback8);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            com.jalnozo.app.hackersmp3.util.BindingUtilKt.bindIsSelected(this.selectAllIv, androidxDatabindingViewDataBindingSafeUnboxViewModelIsAllSelectGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.selectTv, androidxDatabindingViewDataBindingSafeUnboxViewModelIsAllSelectGetValueStringSelectTvAndroidStringAllDisableStringSelectTvAndroidStringAllSelect);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.jalnozo.app.hackersmp3.ui.hide.HideViewModel viewModel = mViewModel;



        // The view model is read once into a local, so it cannot turn null between the check and
        // the call; with no view model the click is ignored.
        switch(sourceId) {
            // Id 3 comes from mCallback8 on settingHideCl.
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onHideEvent();
                }
                break;
            }
            // Id 1 comes from mCallback6 on mboundView1.
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onBackEvent();
                }
                break;
            }
            // Id 2 comes from mCallback7 on selectLl.
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onAllSelectEvent();
                }
                break;
            }
        }
    }
}
