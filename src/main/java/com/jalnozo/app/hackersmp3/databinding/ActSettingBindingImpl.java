/*
 * Binds the settings screen, whose one bound value is the HeaderViewModel handed down to the
 * included header binding. setHeaderViewModel and changes reported by the header binding set bits
 * in mDirtyFlags and request a rebind; executeBindings clears the flags, forwards the model when
 * the model bit or the first-pass bit is set, and runs the header's pending bindings on every
 * pass. invalidateAll, hasPendingBindings and setLifecycleOwner each extend to layoutHeader, so
 * the outer and inner bindings stay in step.
 */
package com.jalnozo.app.hackersmp3.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalnozo.app.hackersmp3.BR;
import com.jalnozo.app.hackersmp3.R;

public class ActSettingBindingImpl extends ActSettingBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 21 slots in the bindings array; setIncludes records view_header_1 at slot 1 inside the
        // root at slot 0, so mapBindings puts a ViewHeader1Binding in that slot rather than a
        // plain view.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(0
            , new String[] {"view_header_1"}
            , new int[] {1}
            , new int[] {com.jalnozo.app.hackersmp3.R.layout.view_header_1});
        // The remaining views map by layout id to slots 2 to 20.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideline_vertical_start, 2);
        sViewsWithIds.put(R.id.lockscreen_tv, 3);
        sViewsWithIds.put(R.id.iv_want_hackers, 4);
        sViewsWithIds.put(R.id.view_line_1, 5);
        sViewsWithIds.put(R.id.tv_push, 6);
        sViewsWithIds.put(R.id.sw_push, 7);
        sViewsWithIds.put(R.id.view_line_2, 8);
        sViewsWithIds.put(R.id.tv_push_ad, 9);
        sViewsWithIds.put(R.id.sw_push_ad, 10);
        sViewsWithIds.put(R.id.view_line_3, 11);
        sViewsWithIds.put(R.id.tv_night_push_ad, 12);
        sViewsWithIds.put(R.id.tv_night_sub_push_ad, 13);
        sViewsWithIds.put(R.id.sw_night_push_ad, 14);
        sViewsWithIds.put(R.id.view_line_6, 15);
        sViewsWithIds.put(R.id.hide_tv, 16);
        sViewsWithIds.put(R.id.view_line_4, 17);
        sViewsWithIds.put(R.id.version_tv, 18);
        sViewsWithIds.put(R.id.tv_version, 19);
        sViewsWithIds.put(R.id.view_line_5, 20);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 matches the IncludedLayouts size above, so every slot index used in the constructor
        // exists.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used for layoutHeader as case 0 of onFieldChange; the casts must
        // follow the superclass parameter order.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (android.widget.Switch) bindings[4]
            , (com.jalnozo.app.hackersmp3.databinding.ViewHeader1Binding) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.widget.Switch) bindings[14]
            , (android.widget.Switch) bindings[7]
            , (android.widget.Switch) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[15]
            );
        // Registers layoutHeader as a child of this binding, which is how its changes reach
        // onFieldChange as slot 0.
        setContainedBinding(this.layoutHeader);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is inside the mask 0x6, so the first pass forwards the model even while it
                // is null; the header is invalidated as well so its own views bind fully.
                mDirtyFlags = 0x4L;
        }
        layoutHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work waiting in the header counts too, so a caller checking for pending bindings does
        // not miss it.
        if (layoutHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is this layout's id for the headerViewModel variable; any other id returns false.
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
            // Bit 0x2 is inside the mask 0x6, so the next pass passes the new model to
            // layoutHeader.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header gets the same owner so that any LiveData it observes follows the same
        // lifecycle as this screen.
        layoutHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutHeader((com.jalnozo.app.hackersmp3.databinding.ViewHeader1Binding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutHeader(com.jalnozo.app.hackersmp3.databinding.ViewHeader1Binding LayoutHeader, int fieldId) {
        // Bit 0x1 is in no mask tested by executeBindings, yet returning true still schedules a
        // rebind, and that pass always runs executeBindingsOn(layoutHeader).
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
        com.jalnozo.app.hackersmp3.ui.faq.HeaderViewModel headerViewModel = mHeaderViewModel;

        // 0x6 is the model bit or the first-pass bit.
        if ((dirtyFlags & 0x6L) != 0) {

            this.layoutHeader.setHeaderViewModel(headerViewModel);
        }
        // Runs the header's pending bindings at once within this pass, whether or not any bit
        // above was set.
        executeBindingsOn(layoutHeader);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutHeader
        flag 1 (0x2L): headerViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
