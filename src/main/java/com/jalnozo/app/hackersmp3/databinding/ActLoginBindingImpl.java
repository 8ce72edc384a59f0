/*
 * Binds the login layout to a LoginViewModel in both directions. The id and password fields and
 * the auto-login checkbox show the view model's id, pw and isAuto LiveData, and inverse listeners
 * write user edits back into the same LiveData. A progress flag drives two views in opposite
 * directions, and two click wrappers route to onBackEvent and onLoginEvent. Observed changes and
 * setLoginVm only set bits in mDirtyFlags and request a rebind; executeBindings then takes the
 * bits and refreshes only the matching views. Bits 0x1, 0x2, 0x4 and 0x8 mark isAuto, pw, id and
 * progress changes, 0x10 a new view model and 0x20 a full invalidation.
 */
package com.jalnozo.app.hackersmp3.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalnozo.app.hackersmp3.R;

/**
 * Implements the click Listener so the two wrappers built in the constructor can call
 * _internalCallbackOnClick with their source ids 1 and 2.
 */
public class ActLoginBindingImpl extends ActLoginBinding implements com.jalnozo.app.hackersmp3.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with ids fill slots 8 to 12 of the 13-slot array from mapBindings; the bound views
        // in slots 0 to 7 are not listed here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.action_bar, 8);
        sViewsWithIds.put(R.id.logo, 9);
        sViewsWithIds.put(R.id.empty_id_iv, 10);
        sViewsWithIds.put(R.id.empty_pw_iv, 11);
        sViewsWithIds.put(R.id.find_tv, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;
    // listeners
    private final android.view.View.OnClickListener mCallback23;
    private final android.view.View.OnClickListener mCallback22;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener autoLoginCheckandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of loginVm.isAuto
            boolean callbackArg_0 = autoLoginCheck.isChecked();
            // localize variables for thread safety
            // loginVm != null
            boolean loginVmJavaLangObjectNull = false;
            // loginVm.isAuto
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> loginVmIsAuto = null;
            // loginVm
            com.jalnozo.app.hackersmp3.ui.login.LoginViewModel loginVm = mLoginVm;
            // loginVm.isAuto == null
            boolean loginVmIsAutoJavaLangObjectNull = false;



            // The checkbox state is written back only when loginVm and its isAuto LiveData are
            // both non-null; otherwise the change stays in the view alone.
            loginVmJavaLangObjectNull = (loginVm) != (null);
            if (loginVmJavaLangObjectNull) {




                loginVmIsAuto = loginVm.isAuto();

                loginVmIsAutoJavaLangObjectNull = (loginVmIsAuto) == (null);
                if (!loginVmIsAutoJavaLangObjectNull) {


                    loginVmIsAuto.setValue(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies the id field's text into loginVm.id on each text change. The setValue fires that
     * LiveData's observer, which sets bit 0x4 and leads executeBindings to write the same text
     * back; TextViewBindingAdapter.setText skips text equal to what the view already shows, which
     * ends that round trip.
     */
    private androidx.databinding.InverseBindingListener idEditandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of loginVm.id
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(idEdit);
            // localize variables for thread safety
            // loginVm.id
            androidx.lifecycle.MutableLiveData<java.lang.String> loginVmId = null;
            // loginVm != null
            boolean loginVmJavaLangObjectNull = false;
            // loginVm
            com.jalnozo.app.hackersmp3.ui.login.LoginViewModel loginVm = mLoginVm;
            // loginVm.id == null
            boolean loginVmIdJavaLangObjectNull = false;



            loginVmJavaLangObjectNull = (loginVm) != (null);
            if (loginVmJavaLangObjectNull) {




                loginVmId = loginVm.getId();

                loginVmIdJavaLangObjectNull = (loginVmId) == (null);
                if (!loginVmIdJavaLangObjectNull) {


                    loginVmId.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern as the id listener, for the password field and loginVm.pw, with bit 0x2 marking
     * the change on the way back.
     */
    private androidx.databinding.InverseBindingListener pwEditandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of loginVm.pw
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(pwEdit);
            // localize variables for thread safety
            // loginVm.pw
            androidx.lifecycle.MutableLiveData<java.lang.String> loginVmPw = null;
            // loginVm != null
            boolean loginVmJavaLangObjectNull = false;
            // loginVm
            com.jalnozo.app.hackersmp3.ui.login.LoginViewModel loginVm = mLoginVm;
            // loginVm.pw == null
            boolean loginVmPwJavaLangObjectNull = false;



            loginVmJavaLangObjectNull = (loginVm) != (null);
            if (loginVmJavaLangObjectNull) {




                loginVmPw = loginVm.getPw();

                loginVmPwJavaLangObjectNull = (loginVmPw) == (null);
                if (!loginVmPwJavaLangObjectNull) {


                    loginVmPw.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is asked for 13 slots, indexes 0 to 12, covering the highest index read in
        // the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 4 matches the registration slots 0 to 3 used in
        // executeBindings: isAuto, pw, id and progress.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[8]
            , (android.widget.CheckBox) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.EditText) bindings[3]
            , (android.widget.Button) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ProgressBar) bindings[7]
            , (android.widget.EditText) bindings[4]
            );
        this.autoLoginCheck.setTag(null);
        this.idEdit.setTag(null);
        this.loginBtn.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.progress.setTag(null);
        this.pwEdit.setTag(null);
        setRootTag(root);
        // listeners
        mCallback23 = new com.jalnozo.app.hackersmp3.generated.callback.OnClickListener(this, 2);
        // Despite the field names, mCallback23 carries id 2 and is set on loginBtn, while
        // mCallback22 carries id 1 and is set on mboundView1; these ids must match the cases in
        // _internalCallbackOnClick.
        mCallback22 = new com.jalnozo.app.hackersmp3.generated.callback.OnClickListener(this, 1);
        // Starts from the all-ones field value and leaves only 0x20 set, so the first pass runs
        // every block and installs all listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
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
        // Only variable id 15 belongs to this layout; any other id returns false and the variable
        // is left unset.
        if (15 == variableId) {
            setLoginVm((com.jalnozo.app.hackersmp3.ui.login.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoginVm(@Nullable com.jalnozo.app.hackersmp3.ui.login.LoginViewModel LoginVm) {
        // Bit 0x10 is in all four field masks (0x31, 0x32, 0x34, 0x38), so a new view model
        // rereads every LiveData and moves each observer from the old view model to the new one.
        this.mLoginVm = LoginVm;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids are the registration slots from executeBindings: 0 isAuto, 1 pw, 2 id, 3
        // progress. Each handler turns a whole-object change (field id 0) into its dirty bit and
        // returns true so the base class rebinds.
        switch (localFieldId) {
            case 0 :
                return onChangeLoginVmIsAuto((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeLoginVmPw((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeLoginVmId((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeLoginVmProgress((com.jalnozo.app.hackersmp3.util.SingleLiveEvent<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoginVmIsAuto(androidx.lifecycle.MutableLiveData<java.lang.Boolean> LoginVmIsAuto, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoginVmPw(androidx.lifecycle.MutableLiveData<java.lang.String> LoginVmPw, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoginVmId(androidx.lifecycle.MutableLiveData<java.lang.String> LoginVmId, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoginVmProgress(com.jalnozo.app.hackersmp3.util.SingleLiveEvent<java.lang.Boolean> LoginVmProgress, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> loginVmIsAuto = null;
        java.lang.Boolean loginVmIsAutoGet = null;
        java.lang.String loginVmPwGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> loginVmPw = null;
        com.jalnozo.app.hackersmp3.ui.login.LoginViewModel loginVm = mLoginVm;
        java.lang.String loginVmIdGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> loginVmId = null;
        java.lang.Boolean loginVmProgressValueGetInt1Get = null;
        boolean loginVmIsAutoInt0 = false;
        com.jalnozo.app.hackersmp3.util.SingleLiveEvent<java.lang.Boolean> loginVmProgressValueGet = null;
        boolean loginVmProgressValue = false;
        boolean loginVmProgressValueGetInt1 = false;

        // Mask 0x3f covers every bit, so the reads below are skipped only on a pass with no bits
        // set.
        if ((dirtyFlags & 0x3fL) != 0) {


                // Each field block runs when its own bit, 0x10 or 0x20 is set. For example, a
                // progress update sets only 0x8; 0x8 & 0x31, 0x8 & 0x32 and 0x8 & 0x34 are all 0,
                // so only the 0x38 block runs.
                if ((dirtyFlags & 0x31L) != 0) {

                        if (loginVm != null) {
                            // read loginVm.isAuto
                            loginVmIsAuto = loginVm.isAuto();
                        }
                        // Registering even a null LiveData removes the observer on the one held
                        // before, so switching to a null view model stops updates from the old
                        // one.
                        updateLiveDataRegistration(0, loginVmIsAuto);


                        // A missing LiveData or a null value becomes false through safeUnbox
                        // below, leaving the checkbox unchecked.
                        if (loginVmIsAuto != null) {
                            // read loginVm.isAuto.getValue()
                            loginVmIsAutoGet = loginVmIsAuto.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(loginVm.isAuto.getValue())
                        loginVmIsAutoInt0 = androidx.databinding.ViewDataBinding.safeUnbox(loginVmIsAutoGet);
                }
                if ((dirtyFlags & 0x32L) != 0) {

                        if (loginVm != null) {
                            // read loginVm.pw
                            loginVmPw = loginVm.getPw();
                        }
                        updateLiveDataRegistration(1, loginVmPw);


                        if (loginVmPw != null) {
                            // read loginVm.pw.getValue()
                            loginVmPwGet = loginVmPw.getValue();
                        }
                }
                if ((dirtyFlags & 0x34L) != 0) {

                        if (loginVm != null) {
                            // read loginVm.id
                            loginVmId = loginVm.getId();
                        }
                        updateLiveDataRegistration(2, loginVmId);


                        if (loginVmId != null) {
                            // read loginVm.id.getValue()
                            loginVmIdGet = loginVmId.getValue();
                        }
                }
                // Progress is unboxed the same way and then negated, giving mboundView2 and the
                // progress bar opposite flags. A true value sends true to mboundView2 and false to
                // the progress bar; a null value does the reverse.
                if ((dirtyFlags & 0x38L) != 0) {

                        if (loginVm != null) {
                            // read loginVm.progress
                            loginVmProgressValueGet = loginVm.getProgress();
                        }
                        updateLiveDataRegistration(3, loginVmProgressValueGet);


                        if (loginVmProgressValueGet != null) {
                            // read loginVm.progress.getValue()
                            loginVmProgressValueGetInt1Get = loginVmProgressValueGet.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(loginVm.progress.getValue())
                        loginVmProgressValueGetInt1 = androidx.databinding.ViewDataBinding.safeUnbox(loginVmProgressValueGetInt1Get);
                    // read !(androidx.databinding.ViewDataBinding.safeUnbox(loginVm.progress.getValue()))
                    loginVmProgressValue = !(loginVmProgressValueGetInt1);
                }
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.autoLoginCheck, loginVmIsAutoInt0);
        }
        // The inverse listeners and click wrappers are installed only on a full invalidation
        // (0x20); they read mLoginVm when they fire, so a later setLoginVm needs no reinstall.
        if ((dirtyFlags & 0x20L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.autoLoginCheck, (android.widget.CompoundButton.OnCheckedChangeListener)null, autoLoginCheckandroidCheckedAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.idEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, idEditandroidTextAttrChanged);
            this.loginBtn.setOnClickListener(mCallback23);
            this.mboundView1.setOnClickListener(mCallback22);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.pwEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, pwEditandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.idEdit, loginVmIdGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            com.jalnozo.app.hackersmp3.util.BindingUtilKt.bindIsGone(this.mboundView2, loginVmProgressValueGetInt1);
            com.jalnozo.app.hackersmp3.util.BindingUtilKt.bindIsGone(this.progress, loginVmProgressValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pwEdit, loginVmPwGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies mLoginVm to a local once and skips the call when it is null, so a click
        // before a view model is set does nothing. Any id other than 1 or 2 is ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // loginVm
                com.jalnozo.app.hackersmp3.ui.login.LoginViewModel loginVm = mLoginVm;
                // loginVm != null
                boolean loginVmJavaLangObjectNull = false;

                loginVmJavaLangObjectNull = (loginVm) != (null);
                if (loginVmJavaLangObjectNull) {

                    loginVm.onBackEvent();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // loginVm != null
                boolean loginVmJavaLangObjectNull = false;
                // loginVm
                com.jalnozo.app.hackersmp3.ui.login.LoginViewModel loginVm = mLoginVm;

                loginVmJavaLangObjectNull = (loginVm) != (null);
                if (loginVmJavaLangObjectNull) {

                    loginVm.onLoginEvent();
                }
                break;
            }
        }
    }
}
