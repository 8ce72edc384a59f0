/*
 * Keeps the alert dialog's views in step with an AlertViewModel whose title, msg, subMsg,
 * positive, negative, alertType and isCheckBox values are LiveData. Setting the model, or a change
 * in any of those LiveData, sets a bit in mDirtyFlags and asks for a rebind. executeBindings then
 * takes and clears the bits, re-reads only the affected values and pushes them into texts,
 * visibilities and the OK button background. Both buttons get click listeners that route through
 * _internalCallbackOnClick to the model's positiveEvent or negativeEvent. mDirtyFlags is only read
 * and written under a lock on this instance.
 */
package com.jalnozo.app.hackersmp3.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import com.jalnozo.app.hackersmp3.R;

/**
 * Implements the click Listener interface so that the two OnClickListener objects below can pass
 * clicks back here with a source id.
 */
public class DialogAlertBindingImpl extends DialogAlertBinding implements com.jalnozo.app.hackersmp3.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no bound expression get fixed slots 10 to 12 in the bindings
        // array. Slots 0 to 9 hold the root and the views the bindings write to.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_msg_box, 10);
        sViewsWithIds.put(R.id.view_line_2, 11);
        sViewsWithIds.put(R.id.view_line_1, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Group shown only when the title value is non-empty.
     */
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView5;
    /**
     * Group shown only when the subMsg value is non-empty.
     */
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView6;
    /**
     * Group hidden when alertType is TYPE_ALERT and shown for any other value, null included.
     */
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView9;
    /**
     * Listener with source id 2; executeBindings attaches it to btnOk.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback25;
    /**
     * Listener with source id 1; executeBindings attaches it to btnCancel.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback24;
    // 0x1..0x40: view model LiveData fields, 0x80: alertViewModel, 0x100: click listeners
    private long mDirtyFlags = -1L;

    /**
     * mapBindings fills a 13-slot array: the root, the views used by expressions, and the three
     * id-only views listed in sViewsWithIds.
     */
    public DialogAlertBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private DialogAlertBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 7 reserves one observer slot per LiveData of the model. The
        // slots are numbered 0 to 6 in the same order that updateLiveDataRegistration and
        // onFieldChange use.
        super(bindingComponent, root, 7
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (android.widget.CheckBox) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            );
        // Tags on the stored views are reset once their references are taken. setRootTag then
        // records this binding on the root, so the library can find it again from that view.
        this.btnCancel.setTag(null);
        this.btnOk.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (androidx.constraintlayout.widget.Group) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (androidx.constraintlayout.widget.Group) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView9 = (androidx.constraintlayout.widget.Group) bindings[9];
        this.mboundView9.setTag(null);
        this.nightCbCheck.setTag(null);
        this.tvMsg.setTag(null);
        this.tvSubMsg.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback25 = new com.jalnozo.app.hackersmp3.generated.callback.OnClickListener(this, 2);
        // Both listeners are created before invalidateAll, so they exist when the first pass
        // attaches them under bit 0x100.
        mCallback24 = new com.jalnozo.app.hackersmp3.generated.callback.OnClickListener(this, 1);
        // Marks the binding dirty so the first pass writes every view, even before any model is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x100 is set here. Every block in executeBindings tests a mask that
                // includes 0x100, so all values are re-read and the listeners re-attached.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work. The field's initial value of -1 has all bits
            // set, so a new binding reports pending work until its first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1: alertViewModel
        if (1 == variableId) {
            setAlertViewModel((com.jalnozo.app.hackersmp3.viewmodels.AlertViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAlertViewModel(@Nullable com.jalnozo.app.hackersmp3.viewmodels.AlertViewModel AlertViewModel) {
        this.mAlertViewModel = AlertViewModel;
        synchronized(this) {
            // 0x80 is part of every mask in executeBindings, so a new model, or null, makes all
            // seven LiveData be fetched and registered again.
            mDirtyFlags |= 0x80L;
        }
        // Notifies observers of the @Bindable alertViewModel property, id 1.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAlertViewModelNegative((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeAlertViewModelPositive((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeAlertViewModelAlertType((androidx.lifecycle.MutableLiveData<com.jalnozo.app.hackersmp3.viewmodels.ALERT_TYPE>) object, fieldId);
            case 3 :
                return onChangeAlertViewModelIsCheckBox((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeAlertViewModelMsg((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeAlertViewModelSubMsg((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeAlertViewModelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        // An unknown slot changes no flags and requests no rebind.
        return false;
    }
    private boolean onChangeAlertViewModelNegative(androidx.lifecycle.MutableLiveData<java.lang.String> AlertViewModelNegative, int fieldId) {
        // Only fieldId 0 marks the negative bit, 0x1. Any other fieldId leaves the flags unchanged
        // and returns false. The six handlers below follow the same rule with bits 0x2 to 0x40.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAlertViewModelPositive(androidx.lifecycle.MutableLiveData<java.lang.String> AlertViewModelPositive, int fieldId) {
        // Bit 0x2 marks positive, the btnOk text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAlertViewModelAlertType(androidx.lifecycle.MutableLiveData<com.jalnozo.app.hackersmp3.viewmodels.ALERT_TYPE> AlertViewModelAlertType, int fieldId) {
        // Bit 0x4 marks alertType, which drives both the btnOk background and group mboundView9.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAlertViewModelIsCheckBox(androidx.lifecycle.MutableLiveData<java.lang.Boolean> AlertViewModelIsCheckBox, int fieldId) {
        // Bit 0x8 marks isCheckBox, which drives nightCbCheck visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAlertViewModelMsg(androidx.lifecycle.MutableLiveData<java.lang.String> AlertViewModelMsg, int fieldId) {
        // Bit 0x10 marks msg, shown in tvMsg.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAlertViewModelSubMsg(androidx.lifecycle.MutableLiveData<java.lang.String> AlertViewModelSubMsg, int fieldId) {
        // Bit 0x20 marks subMsg, which drives tvSubMsg and group mboundView6.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAlertViewModelTitle(androidx.lifecycle.MutableLiveData<java.lang.String> AlertViewModelTitle, int fieldId) {
        // Bit 0x40 marks title, which drives tvTitle and group mboundView5.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared in one locked step. A LiveData change that arrives
            // while the views are being written then sets a fresh bit and leads to another pass
            // instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every value starts as null, false or 0. When the model or one of its LiveData is null,
        // these defaults are what reach the views.
        com.jalnozo.app.hackersmp3.viewmodels.ALERT_TYPE alertViewModelAlertTypeViewModelValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> alertViewModelNegative = null;
        // The model is read once into a local, so the whole pass uses one instance even if
        // setAlertViewModel runs meanwhile.
        com.jalnozo.app.hackersmp3.viewmodels.AlertViewModel alertViewModel = mAlertViewModel;
        java.lang.String alertViewModelPositiveViewModelValue = null;
        androidx.lifecycle.MutableLiveData<com.jalnozo.app.hackersmp3.viewmodels.ALERT_TYPE> alertViewModelAlertType = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> alertViewModelSubMsg = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> alertViewModelIsCheckBox = null;
        boolean alertViewModelAlertTypeViewModelValueTYPECONFIRM = false;
        java.lang.String alertViewModelNegativeViewModelValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> alertViewModelPositive = null;
        java.lang.String alertViewModelSubMsgViewModelValue = null;
        android.graphics.drawable.Drawable androidxAppcompatResourcesGetDrawableBtnOkContextAlertViewModelAlertTypeViewModelValueTYPECONFIRMBtnBgShapeDialogBtn2TypeABtnBgShapeDialogBtn2TypeB = null;
        int androidxDatabindingViewDataBindingSafeUnboxAlertViewModelIsCheckBoxGetValueInt0ViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> alertViewModelTitle = null;
        int alertViewModelAlertTypeViewModelValueTYPEALERTViewVISIBLEViewGONE = 0;
        boolean alertViewModelAlertTypeViewModelValueTYPEALERT = false;
        boolean alertViewModelSubMsgViewModelValueViewModelValueAndroidTextEmptyAlertViewModelSubMsgViewModelValue = false;
        java.lang.String alertViewModelTitleViewModelValue = null;
        java.lang.String alertViewModelMsgViewModelValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxAlertViewModelIsCheckBoxGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> alertViewModelMsg = null;
        int alertViewModelSubMsgViewModelValueViewModelValueAndroidTextEmptyAlertViewModelSubMsgViewModelValueViewViewVISIBLEViewGONE0 = 0;
        int alertViewModelTitleViewModelValueViewViewGONEViewVISIBLE = 0;
        boolean alertViewModelTitleViewModelValueViewModelValueAndroidTextEmptyAlertViewModelTitleViewModelValue = false;

        // Each block's mask joins its own LiveData bit with 0x80 (new model) and 0x100 (full
        // invalidate). For negative that is 0x1 | 0x80 | 0x100 = 0x181.
        if ((dirtyFlags & 0x181L) != 0) {
            if (alertViewModel != null) {
                // read AlertViewModel.negative
                alertViewModelNegative = alertViewModel.getNegative();
            }
            // Points observer slot 0 at the current LiveData and drops any earlier registration.
            // With a null LiveData the slot is left unobserved.
            updateLiveDataRegistration(0, alertViewModelNegative);


                // read AlertViewModel.negative.getValue()
                alertViewModelNegativeViewModelValue = alertViewModelNegative != null ? alertViewModelNegative.getValue() : null;
        }
        // Same pattern for positive in slot 1; its value becomes the btnOk text.
        if ((dirtyFlags & 0x182L) != 0) {
            if (alertViewModel != null) {
                // read AlertViewModel.positive
                alertViewModelPositive = alertViewModel.getPositive();
            }
            updateLiveDataRegistration(1, alertViewModelPositive);


                // read AlertViewModel.positive.getValue()
                alertViewModelPositiveViewModelValue = alertViewModelPositive != null ? alertViewModelPositive.getValue() : null;
        }
        if ((dirtyFlags & 0x184L) != 0) {
            if (alertViewModel != null) {
                // read AlertViewModel.alertType
                alertViewModelAlertType = alertViewModel.getAlertType();
            }
            // Both comparisons below use a single read of alertType. TYPE_CONFIRM selects
            // shape_dialog_btn_2_type_a for btnOk, and any other value selects type_b. TYPE_ALERT
            // hides group mboundView9. For example, a null alertType gives the type_b background
            // and a visible group.
            updateLiveDataRegistration(2, alertViewModelAlertType);


                // read AlertViewModel.alertType.getValue()
                alertViewModelAlertTypeViewModelValue = alertViewModelAlertType != null ? alertViewModelAlertType.getValue() : null;


                // read AlertViewModel.alertType.getValue() == TYPE_CONFIRM
                alertViewModelAlertTypeViewModelValueTYPECONFIRM = (alertViewModelAlertTypeViewModelValue) == (com.jalnozo.app.hackersmp3.viewmodels.ALERT_TYPE.TYPE_CONFIRM);
            // read AlertViewModel.alertType.getValue() == TYPE_CONFIRM ? @drawable/shape_dialog_btn_2_type_a : @drawable/shape_dialog_btn_2_type_b
            androidxAppcompatResourcesGetDrawableBtnOkContextAlertViewModelAlertTypeViewModelValueTYPECONFIRMBtnBgShapeDialogBtn2TypeABtnBgShapeDialogBtn2TypeB = AppCompatResources.getDrawable(btnOk.getContext(), alertViewModelAlertTypeViewModelValueTYPECONFIRM ? R.drawable.shape_dialog_btn_2_type_a : R.drawable.shape_dialog_btn_2_type_b);


                // read (AlertViewModel.alertType.getValue()) == (TYPE_ALERT)
                alertViewModelAlertTypeViewModelValueTYPEALERT = (alertViewModelAlertTypeViewModelValue) == (com.jalnozo.app.hackersmp3.viewmodels.ALERT_TYPE.TYPE_ALERT);
            if((dirtyFlags & 0x184L) != 0) {
                if(alertViewModelAlertTypeViewModelValueTYPECONFIRM) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            if((dirtyFlags & 0x184L) != 0) {
                if(alertViewModelAlertTypeViewModelValueTYPEALERT) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            // read (AlertViewModel.alertType.getValue()) == (TYPE_ALERT) ? View.GONE : View.VISIBLE
            alertViewModelAlertTypeViewModelValueTYPEALERTViewVISIBLEViewGONE = ((alertViewModelAlertTypeViewModelValueTYPEALERT) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x188L) != 0) {
            if (alertViewModel != null) {
                // read AlertViewModel.isCheckBox
                alertViewModelIsCheckBox = alertViewModel.isCheckBox();
            }
            // safeUnbox turns a null Boolean into false, so a missing model, LiveData or value
            // hides nightCbCheck.
            updateLiveDataRegistration(3, alertViewModelIsCheckBox);


                // read androidx.databinding.ViewDataBinding.safeUnbox(AlertViewModel.isCheckBox.getValue())
                androidxDatabindingViewDataBindingSafeUnboxAlertViewModelIsCheckBoxGetValue = androidx.databinding.ViewDataBinding.safeUnbox(alertViewModelIsCheckBox != null ? alertViewModelIsCheckBox.getValue() : null);
            if((dirtyFlags & 0x188L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxAlertViewModelIsCheckBoxGetValue) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            // read androidx.databinding.ViewDataBinding.safeUnbox(AlertViewModel.isCheckBox.getValue()) ? View.VISIBLE : View.GONE
            androidxDatabindingViewDataBindingSafeUnboxAlertViewModelIsCheckBoxGetValueInt0ViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxAlertViewModelIsCheckBoxGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // msg in slot 4 feeds tvMsg. The click handlers read the same LiveData again when a button
        // is pressed.
        if ((dirtyFlags & 0x190L) != 0) {
            if (alertViewModel != null) {
                // read AlertViewModel.msg
                alertViewModelMsg = alertViewModel.getMsg();
            }
            updateLiveDataRegistration(4, alertViewModelMsg);


                // read AlertViewModel.msg.getValue()
                alertViewModelMsgViewModelValue = alertViewModelMsg != null ? alertViewModelMsg.getValue() : null;
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            if (alertViewModel != null) {
                // read AlertViewModel.subMsg
                alertViewModelSubMsg = alertViewModel.getSubMsg();
            }
            // TextUtils.isEmpty treats null and the empty string alike, so either hides group
            // mboundView6. tvSubMsg still receives the value as it is.
            updateLiveDataRegistration(5, alertViewModelSubMsg);


                // read AlertViewModel.subMsg.getValue()
                alertViewModelSubMsgViewModelValue = alertViewModelSubMsg != null ? alertViewModelSubMsg.getValue() : null;


                // read android.text.TextUtils.isEmpty(AlertViewModel.subMsg.getValue())
                alertViewModelSubMsgViewModelValueViewModelValueAndroidTextEmptyAlertViewModelSubMsgViewModelValue = android.text.TextUtils.isEmpty(alertViewModelSubMsgViewModelValue);
            if((dirtyFlags & 0x1a0L) != 0) {
                if(alertViewModelSubMsgViewModelValueViewModelValueAndroidTextEmptyAlertViewModelSubMsgViewModelValue) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
                // read android.text.TextUtils.isEmpty(AlertViewModel.subMsg.getValue()) ? View.GONE : View.VISIBLE
                alertViewModelSubMsgViewModelValueViewModelValueAndroidTextEmptyAlertViewModelSubMsgViewModelValueViewViewVISIBLEViewGONE0 = ((alertViewModelSubMsgViewModelValueViewModelValueAndroidTextEmptyAlertViewModelSubMsgViewModelValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            if (alertViewModel != null) {
                // read AlertViewModel.title
                alertViewModelTitle = alertViewModel.getTitle();
            }
            // Title works like subMsg: an empty or null title hides group mboundView5, and tvTitle
            // still gets the value.
            updateLiveDataRegistration(6, alertViewModelTitle);


                // read AlertViewModel.title.getValue()
                alertViewModelTitleViewModelValue = alertViewModelTitle != null ? alertViewModelTitle.getValue() : null;


                // read android.text.TextUtils.isEmpty(AlertViewModel.title.getValue())
                alertViewModelTitleViewModelValueViewModelValueAndroidTextEmptyAlertViewModelTitleViewModelValue = android.text.TextUtils.isEmpty(alertViewModelTitleViewModelValue);
            if((dirtyFlags & 0x1c0L) != 0) {
                if(alertViewModelTitleViewModelValueViewModelValueAndroidTextEmptyAlertViewModelTitleViewModelValue) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            // read android.text.TextUtils.isEmpty(AlertViewModel.title.getValue()) ? View.GONE : View.VISIBLE
            alertViewModelTitleViewModelValueViewViewGONEViewVISIBLE = ((alertViewModelTitleViewModelValueViewModelValueAndroidTextEmptyAlertViewModelTitleViewModelValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        // Listeners are set only on a full invalidate. They read mAlertViewModel when clicked, so
        // replacing the model needs no new listeners.
        if ((dirtyFlags & 0x100L) != 0) {

            this.btnCancel.setOnClickListener(mCallback24);
            this.btnOk.setOnClickListener(mCallback25);
        }
        // Writes use the same masks as the reads above, so a view is touched only when a value it
        // depends on was recomputed in this pass.
        if ((dirtyFlags & 0x181L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnCancel, alertViewModelNegativeViewModelValue);
        }
        // The btnOk background and group mboundView9 are updated together because both come from
        // alertType.
        if ((dirtyFlags & 0x184L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.btnOk, androidxAppcompatResourcesGetDrawableBtnOkContextAlertViewModelAlertTypeViewModelValueTYPECONFIRMBtnBgShapeDialogBtn2TypeABtnBgShapeDialogBtn2TypeB);
            this.mboundView9.setVisibility(alertViewModelAlertTypeViewModelValueTYPEALERTViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnOk, alertViewModelPositiveViewModelValue);
        }
        // Group visibility and text are written side by side, so the title row appears or
        // disappears in the same pass that changes its text.
        if ((dirtyFlags & 0x1c0L) != 0) {

            this.mboundView5.setVisibility(alertViewModelTitleViewModelValueViewViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, alertViewModelTitleViewModelValue);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            this.mboundView6.setVisibility(alertViewModelSubMsgViewModelValueViewModelValueAndroidTextEmptyAlertViewModelSubMsgViewModelValueViewViewVISIBLEViewGONE0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubMsg, alertViewModelSubMsgViewModelValue);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            this.nightCbCheck.setVisibility(androidxDatabindingViewDataBindingSafeUnboxAlertViewModelIsCheckBoxGetValueInt0ViewVISIBLEViewGONE);
        }
        // Example: a change in msg alone sets only 0x10. Only this block matches 0x190, so tvMsg
        // is the only view rewritten.
        if ((dirtyFlags & 0x190L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMsg, alertViewModelMsgViewModelValue);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id each listener received in the constructor: 2 for btnOk, 1 for
        // btnCancel.
        switch(sourceId) {
            case 2: {
                // AlertViewModel
                com.jalnozo.app.hackersmp3.viewmodels.AlertViewModel alertViewModel = mAlertViewModel;
                // AlertViewModel != null
                boolean alertViewModelJavaLangObjectNull = false;
                // AlertViewModel.msg
                androidx.lifecycle.MutableLiveData<java.lang.String> alertViewModelMsg = null;
                // AlertViewModel.msg != null
                boolean alertViewModelMsgJavaLangObjectNull = false;



                // A click does nothing when no model is set or when its msg LiveData is null.
                alertViewModelJavaLangObjectNull = (alertViewModel) != (null);
                if (alertViewModelJavaLangObjectNull) {




                        alertViewModelMsg = alertViewModel.getMsg();

                    alertViewModelMsgJavaLangObjectNull = (alertViewModelMsg) != (null);
                    if (alertViewModelMsgJavaLangObjectNull) {



                        // positiveEvent gets msg's current value, which may itself be null, rather
                        // than any button text.
                        alertViewModel.positiveEvent(alertViewModelMsg.getValue());
                    }
                }
                break;
            }
            case 1: {
                // AlertViewModel
                com.jalnozo.app.hackersmp3.viewmodels.AlertViewModel alertViewModel = mAlertViewModel;
                // AlertViewModel != null
                boolean alertViewModelJavaLangObjectNull = false;
                // AlertViewModel.msg
                androidx.lifecycle.MutableLiveData<java.lang.String> alertViewModelMsg = null;
                // AlertViewModel.msg != null
                boolean alertViewModelMsgJavaLangObjectNull = false;



                alertViewModelJavaLangObjectNull = (alertViewModel) != (null);
                if (alertViewModelJavaLangObjectNull) {




                        alertViewModelMsg = alertViewModel.getMsg();

                    alertViewModelMsgJavaLangObjectNull = (alertViewModelMsg) != (null);
                    if (alertViewModelMsgJavaLangObjectNull) {



                        // The cancel path mirrors the OK path but calls negativeEvent with the
                        // same msg value.
                        alertViewModel.negativeEvent(alertViewModelMsg.getValue());
                    }
                }
                break;
            }
        }
    }
}
