/*
 * Binds the main screen's views to three view models and an edit flag. Setters and LiveData change
 * callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits, reads just the values whose bits are set, and pushes them to views through
 * binding adapters. Bits 0x1 to 0x40 stand for the seven observed LiveData slots, 0x80 to 0x400
 * for the four variables, and 0x800 for a full invalidation that is part of every update mask. The
 * login button's click returns through _internalCallbackOnClick, which forwards it to the login
 * view model.
 */
package com.jalnozo.app.hackersmp3.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.jalnozo.app.hackersmp3.R;
import com.jalnozo.app.hackersmp3.ui.login.LoginViewModel;
import com.jalnozo.app.hackersmp3.ui.main.MainViewModel;
import com.jalnozo.app.hackersmp3.ui.player.PlayerViewModel;
import com.jalnozo.app.hackersmp3.util.BindingUtilKt;

public class FragMainBindingImpl extends FragMainBinding implements com.jalnozo.app.hackersmp3.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no binding expressions; each id maps to its slot in the 29-entry
        // bindings array (15 to 28), after the bound views at slots 0 to 14.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.menu_iv, 15);
        sViewsWithIds.put(R.id.filter_sp, 16);
        sViewsWithIds.put(R.id.select_all_iv, 17);
        sViewsWithIds.put(R.id.select_tv, 18);
        sViewsWithIds.put(R.id.line, 19);
        sViewsWithIds.put(R.id.refresh, 20);
        sViewsWithIds.put(R.id.login_tv, 21);
        sViewsWithIds.put(R.id.app_info_tv, 22);
        sViewsWithIds.put(R.id.wifi_iv, 23);
        sViewsWithIds.put(R.id.wifi_tv, 24);
        sViewsWithIds.put(R.id.wifi_btn, 25);
        sViewsWithIds.put(R.id.bookmark_empty_big_iv, 26);
        sViewsWithIds.put(R.id.bookmark_empty_title_tv, 27);
        sViewsWithIds.put(R.id.bookmark_empty_add_tv, 28);
    }
    /**
     * -1 marks every bit dirty; the constructor's invalidateAll replaces it with 0x800, which
     * every update mask in executeBindings includes.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView13;
    // OnClickListener
    private final android.view.View.OnClickListener mCallback5;

    public FragMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 29-slot array by index, using
        // sViewsWithIds for views that carry only ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private FragMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of LiveData slots (ids 0 to 6) that onFieldChange and
        // updateLiveDataRegistration share.
        super(bindingComponent, root, 7
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[28]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[27]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.Spinner) bindings[16]
            , (android.view.View) bindings[19]
            , (android.widget.Button) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.TextView) bindings[21]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.ProgressBar) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[20]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[18]
            , (android.widget.Button) bindings[25]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.TextView) bindings[24]
            );
        this.actionBar.setTag(null);
        this.bookmarkEmptyStartIv.setTag(null);
        this.bookmarkEmptyStartTv.setTag(null);
        this.bookmarkIv.setTag(null);
        this.loginBtn.setTag(null);
        this.loginCl.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView13 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mpAddIv.setTag(null);
        this.mpEditIv.setTag(null);
        this.mpHideTv.setTag(null);
        this.networkErrorCl.setTag(null);
        this.progress.setTag(null);
        this.recycler.setTag(null);
        this.selectLl.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new com.jalnozo.app.hackersmp3.generated.callback.OnClickListener(this, 1);
        // Schedules the first full bind, so every view gets its initial state and the login click
        // listener is attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: 0x800 already selects every update block, so
                // any other bits would add nothing.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including ones set by LiveData changes since the last pass, means the
            // views are stale.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // These ids match the ones the setters pass to notifyPropertyChanged. An unknown id
        // changes nothing and returns false. A known id with an object of the wrong type fails on
        // the cast.
        if (21 == variableId) {
            setPlayerViewModel((com.jalnozo.app.hackersmp3.ui.player.PlayerViewModel) variable);
        }
        else if (17 == variableId) {
            setMainVm((com.jalnozo.app.hackersmp3.ui.main.MainViewModel) variable);
        }
        else if (15 == variableId) {
            setLoginVm((com.jalnozo.app.hackersmp3.ui.login.LoginViewModel) variable);
        }
        else if (9 == variableId) {
            setIsEdit((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPlayerViewModel(@Nullable com.jalnozo.app.hackersmp3.ui.player.PlayerViewModel PlayerViewModel) {
        // Each setter stores the reference before marking its bit under the lock, so the next
        // executeBindings sees the new model. LiveData observation of the model's fields is
        // rewired there, not here.
        this.mPlayerViewModel = PlayerViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setMainVm(@Nullable com.jalnozo.app.hackersmp3.ui.main.MainViewModel MainVm) {
        this.mMainVm = MainVm;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setLoginVm(@Nullable com.jalnozo.app.hackersmp3.ui.login.LoginViewModel LoginVm) {
        this.mLoginVm = LoginVm;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setIsEdit(@Nullable java.lang.Boolean IsEdit) {
        this.mIsEdit = IsEdit;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot used with updateLiveDataRegistration, and each slot has its own
        // dirty bit, 1 << slot; for example, slot 5 (bookmarkSelect) gives 0x20.
        switch (localFieldId) {
            case 0 :
                return onChangeMainVmContentType((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeMainVmBookmarkEmpty((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeMainVmIsHidden((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeMainVmProgress((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeLoginVmLogin((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeMainVmBookmarkSelect((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangePlayerViewModelNetworkLive((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        // For an unknown slot nothing is marked, and returning false means no rebind is requested
        // for it.
        return false;
    }
    private boolean onChangeMainVmContentType(androidx.lifecycle.MutableLiveData<java.lang.String> MainVmContentType, int fieldId) {
        // Only a whole-value change (field id 0) marks the content type dirty; returning true lets
        // the caller schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainVmBookmarkEmpty(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MainVmBookmarkEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainVmIsHidden(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MainVmIsHidden, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainVmProgress(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MainVmProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoginVmLogin(androidx.lifecycle.MutableLiveData<java.lang.Boolean> LoginVmLogin, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainVmBookmarkSelect(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MainVmBookmarkSelect, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlayerViewModelNetworkLive(androidx.lifecycle.LiveData<java.lang.Boolean> PlayerViewModelNetworkLive, int fieldId) {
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
            // Takes a snapshot and clears the flags under the lock, so changes that land while
            // views are being updated set fresh bits and get their own pass. Bits above 0x800 that
            // are set below exist only in this local copy.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read once, so a setter running meanwhile cannot swap a model halfway
        // through the pass.
        PlayerViewModel playerViewModel = mPlayerViewModel;
        MainViewModel mainVm = mMainVm;
        LoginViewModel loginVm = mLoginVm;
        Boolean isEdit = mIsEdit;

        boolean networkOff = false;
        // 0x9c1 covers full, mainVm, playerViewModel, networkLive and contentType changes; the
        // content type is included because the network error panel depends on it.
        if ((dirtyFlags & 0x9c1L) != 0) {
            LiveData<Boolean> playerViewModelNetworkLive = null;
            if (playerViewModel != null) {
                // read playerViewModel.networkLive
                playerViewModelNetworkLive = playerViewModel.getNetworkLive();
            }
            // Moves observer slot 6 to the current model's LiveData, or releases it when the model
            // is null.
            updateLiveDataRegistration(6, playerViewModelNetworkLive);
            // read !playerViewModel.networkLive.getValue()
            networkOff = !ViewDataBinding.safeUnbox(playerViewModelNetworkLive != null ? playerViewModelNetworkLive.getValue() : null);
            if (networkOff) {
                // 0x80000 asks the later block to read the content type, which matters only when
                // the network is off.
                dirtyFlags |= 0x80000L;
            }
            else {
                dirtyFlags |= 0x40000L;
            }
        }

        MutableLiveData<String> mainVmContentType = null;
        String mainVmContentTypeGetValue = null;
        String actionBarText = null;
        boolean mainVmContentTypeEqualsStreaming = false;
        boolean mainVmContentTypeIsStreaming = false;
        boolean mainVmContentTypeEqualsDownload = false;
        boolean notMainVmBookmarkEmpty = false;
        boolean mainVmProgressGetValue = false;
        boolean mainVmBookmarkSelectGetValue = false;
        boolean notMainVmBookmarkSelect = false;
        Drawable mpEditIvDrawable = null;
        // Entered on a full or mainVm change or on a change in slot 0, 1, 2, 3 or 5. isHidden
        // itself is read further down, and only where a short-circuit needs it.
        if ((dirtyFlags & 0x92fL) != 0) {
            // 0x905 also reacts to isHidden (0x4), because mpAddIv and mpHideTv combine the
            // content type with the hidden flag.
            if ((dirtyFlags & 0x905L) != 0) {
                if (mainVm != null) {
                    // read mainVm.contentType
                    mainVmContentType = mainVm.getContentType();
                }
                updateLiveDataRegistration(0, mainVmContentType);
                if (mainVmContentType != null) {
                    // read mainVm.contentType.getValue()
                    mainVmContentTypeGetValue = mainVmContentType.getValue();
                }
                if ((dirtyFlags & 0x901L) != 0) {
                    if (mainVmContentTypeGetValue != null) {
                        // A null value leaves this false, and the null-tolerant check below also
                        // gives false, so both agree on null.
                        mainVmContentTypeEqualsStreaming = mainVmContentTypeGetValue.equals("streaming");
                    }
                    mainVmContentTypeIsStreaming = "streaming".equals(mainVmContentTypeGetValue);
                    if (mainVmContentTypeIsStreaming) {
                        dirtyFlags |= 0x800000L;
                    }
                    else {
                        dirtyFlags |= 0x400000L;
                    }
                    // Any value other than "streaming", including null, shows the download title.
                    actionBarText = actionBar.getResources().getString(mainVmContentTypeIsStreaming ? R.string.type_streaming : R.string.type_download);
                }
                if (mainVmContentTypeGetValue != null) {
                    mainVmContentTypeEqualsDownload = mainVmContentTypeGetValue.equals("download");
                }
                if (mainVmContentTypeEqualsDownload) {
                    // On "download" the add and hide views are forced gone; otherwise 0x10000 and
                    // 0x1000000 request the isHidden read that decides them.
                    dirtyFlags |= 0x20000L | 0x2000000L;
                }
                else {
                    dirtyFlags |= 0x10000L | 0x1000000L;
                }
            }
            if ((dirtyFlags & 0x902L) != 0) {
                MutableLiveData<Boolean> mainVmBookmarkEmpty = null;
                if (mainVm != null) {
                    // read mainVm.bookmarkEmpty
                    mainVmBookmarkEmpty = mainVm.getBookmarkEmpty();
                }
                updateLiveDataRegistration(1, mainVmBookmarkEmpty);
                // read !mainVm.bookmarkEmpty.getValue()
                notMainVmBookmarkEmpty = !ViewDataBinding.safeUnbox(mainVmBookmarkEmpty != null ? mainVmBookmarkEmpty.getValue() : null);
            }
            if ((dirtyFlags & 0x908L) != 0) {
                MutableLiveData<Boolean> mainVmProgress = null;
                if (mainVm != null) {
                    // read mainVm.progress
                    mainVmProgress = mainVm.getProgress();
                }
                updateLiveDataRegistration(3, mainVmProgress);
                // A null LiveData or value gives false, so the progress bar hides and the recycler
                // shows.
                mainVmProgressGetValue = ViewDataBinding.safeUnbox(mainVmProgress != null ? mainVmProgress.getValue() : null);
            }
            if ((dirtyFlags & 0x924L) != 0) {
                MutableLiveData<Boolean> mainVmBookmarkSelect = null;
                if (mainVm != null) {
                    // read mainVm.bookmarkSelect
                    mainVmBookmarkSelect = mainVm.getBookmarkSelect();
                }
                updateLiveDataRegistration(5, mainVmBookmarkSelect);
                mainVmBookmarkSelectGetValue = ViewDataBinding.safeUnbox(mainVmBookmarkSelect != null ? mainVmBookmarkSelect.getValue() : null);
                if ((dirtyFlags & 0x920L) != 0) {
                    // These bits record the selection branch; 0x100000 (not selected) later
                    // triggers the isHidden read for bookmarkSelectOrHidden.
                    dirtyFlags |= mainVmBookmarkSelectGetValue ? 0x2000L : 0x1000L;
                }
                if ((dirtyFlags & 0x924L) != 0) {
                    dirtyFlags |= mainVmBookmarkSelectGetValue ? 0x200000L : 0x100000L;
                }
                if ((dirtyFlags & 0x920L) != 0) {
                    // Selected uses edit_btn_off, and not selected uses selector_down_edit.
                    mpEditIvDrawable = AppCompatResources.getDrawable(mpEditIv.getContext(),
                            mainVmBookmarkSelectGetValue ? R.drawable.edit_btn_off : R.drawable.selector_down_edit);
                    notMainVmBookmarkSelect = !mainVmBookmarkSelectGetValue;
                }
            }
        }

        boolean loginVmLoginGetValue = false;
        if ((dirtyFlags & 0xa10L) != 0) {
            MutableLiveData<Boolean> loginVmLogin = null;
            if (loginVm != null) {
                // read loginVm.login
                loginVmLogin = loginVm.getLogin();
            }
            updateLiveDataRegistration(4, loginVmLogin);
            // A null login value counts as logged out, so loginCl stays shown.
            loginVmLoginGetValue = ViewDataBinding.safeUnbox(loginVmLogin != null ? loginVmLogin.getValue() : null);
        }

        boolean isEditValue = false;
        boolean notIsEdit = false;
        // 0xd04 includes the isHidden and mainVm bits because isEditOrHidden also depends on the
        // hidden flag.
        if ((dirtyFlags & 0xd04L) != 0) {
            isEditValue = ViewDataBinding.safeUnbox(isEdit);
            // 0x4000 (not editing) asks for the isHidden read, since the OR then depends on it.
            dirtyFlags |= isEditValue ? 0x8000L : 0x4000L;
            // notIsEdit only drives mpEditIv's selected state, which is written on full or isEdit
            // changes (0xc00).
            if ((dirtyFlags & 0xc00L) != 0) {
                notIsEdit = !isEditValue;
            }
        }

        boolean mainVmIsHiddenGetValue = false;
        boolean mpHideTvGone = false;
        // 0x1194000 gathers the local request bits set above: content type needed for the network
        // panel (0x80000), and isHidden needed by one of the ORs.
        if ((dirtyFlags & 0x1194000L) != 0) {
            if ((dirtyFlags & 0x80000L) != 0) {
                if (mainVm != null) {
                    // When only network bits changed, the contentType block above did not run;
                    // reading it here keeps networkErrorVisible matched to the current type.
                    mainVmContentType = mainVm.getContentType();
                }
                updateLiveDataRegistration(0, mainVmContentType);
                mainVmContentTypeIsStreaming = "streaming".equals(mainVmContentType != null ? mainVmContentType.getValue() : mainVmContentTypeGetValue);
                if ((dirtyFlags & 0x901L) != 0) {
                    if (mainVmContentTypeIsStreaming) {
                        dirtyFlags |= 0x800000L;
                    }
                    else {
                        dirtyFlags |= 0x400000L;
                    }
                }
            }
            // isHidden is read only when not editing, not download, or not selected. For example,
            // with isEdit true, type "download" and selection on, every OR is already true, so the
            // read is skipped.
            if ((dirtyFlags & 0x1114000L) != 0) {
                MutableLiveData<Boolean> mainVmIsHidden = null;
                if (mainVm != null) {
                    // read mainVm.isHidden
                    mainVmIsHidden = mainVm.isHidden();
                }
                updateLiveDataRegistration(2, mainVmIsHidden);
                mainVmIsHiddenGetValue = ViewDataBinding.safeUnbox(mainVmIsHidden != null ? mainVmIsHidden.getValue() : null);
                if ((dirtyFlags & 0x10000L) != 0) {
                    // Outside download, the hide view is gone when isHidden is false; isHidden
                    // true keeps mpHideTv shown.
                    mpHideTvGone = !mainVmIsHiddenGetValue;
                }
            }
        }

        boolean isEditOrHidden = false;
        if ((dirtyFlags & 0xd04L) != 0) {
            // For example, isEdit false and isHidden true give true: bookmarkIv becomes invisible
            // and selectLl visible.
            isEditOrHidden = isEditValue ? true : mainVmIsHiddenGetValue;
        }
        boolean mpAddIvGone = false;
        if ((dirtyFlags & 0x905L) != 0) {
            if (mainVmContentTypeEqualsDownload) {
                mpHideTvGone = true;
            }
            // For example, type "streaming" with isHidden true gives mpAddIvGone true and
            // mpHideTvGone false.
            mpAddIvGone = mainVmContentTypeEqualsDownload ? true : mainVmIsHiddenGetValue;
        }
        else {
            mpHideTvGone = false;
        }
        boolean networkErrorVisible = false;
        if ((dirtyFlags & 0x9c1L) != 0) {
            // The error panel shows only when the network is off and the type is "streaming"; the
            // type is ignored while the network is on.
            networkErrorVisible = networkOff ? mainVmContentTypeIsStreaming : false;
        }
        boolean bookmarkSelectOrHidden = false;
        if ((dirtyFlags & 0x924L) != 0) {
            bookmarkSelectOrHidden = mainVmBookmarkSelectGetValue ? true : mainVmIsHiddenGetValue;
        }

        // batch finished
        if ((dirtyFlags & 0x901L) != 0) {
            // Each block writes only the views whose inputs were recomputed above, gated by the
            // same mask, so unchanged views are left alone.
            TextViewBindingAdapter.setText(this.actionBar, actionBarText);
            // The edit button is hidden in streaming mode.
            BindingUtilKt.bindIsGone(this.mpEditIv, mainVmContentTypeEqualsStreaming);
        }
        if ((dirtyFlags & 0x920L) != 0) {
            BindingUtilKt.bindIsGone(this.bookmarkEmptyStartIv, notMainVmBookmarkSelect);
            // bookmarkIv and mpAddIv take opposite selected states from the same selection flag.
            BindingUtilKt.bindIsSelected(this.bookmarkIv, mainVmBookmarkSelectGetValue);
            BindingUtilKt.bindIsSelected(this.mpAddIv, notMainVmBookmarkSelect);
            ImageViewBindingAdapter.setImageDrawable(this.mpEditIv, mpEditIvDrawable);
        }
        if ((dirtyFlags & 0x924L) != 0) {
            BindingUtilKt.bindIsVisibleGone(this.bookmarkEmptyStartTv, bookmarkSelectOrHidden);
        }
        if ((dirtyFlags & 0xd04L) != 0) {
            BindingUtilKt.bindIsInVisible(this.bookmarkIv, isEditOrHidden);
            BindingUtilKt.bindIsVisible(this.selectLl, isEditOrHidden);
        }
        if ((dirtyFlags & 0x800L) != 0) {
            // Attached only on a full bind; the listener object never changes, so later passes
            // need not touch it.
            this.loginBtn.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0xa10L) != 0) {
            BindingUtilKt.bindIsGone(this.loginCl, loginVmLoginGetValue);
        }
        if ((dirtyFlags & 0x902L) != 0) {
            BindingUtilKt.bindIsGone(this.mboundView13, notMainVmBookmarkEmpty);
        }
        if ((dirtyFlags & 0x905L) != 0) {
            BindingUtilKt.bindIsGone(this.mpAddIv, mpAddIvGone);
            BindingUtilKt.bindIsGone(this.mpHideTv, mpHideTvGone);
        }
        if ((dirtyFlags & 0xc00L) != 0) {
            BindingUtilKt.bindIsSelected(this.mpEditIv, notIsEdit);
        }
        if ((dirtyFlags & 0x9c1L) != 0) {
            BindingUtilKt.bindIsVisible(this.networkErrorCl, networkErrorVisible);
        }
        if ((dirtyFlags & 0x908L) != 0) {
            BindingUtilKt.bindIsVisible(this.progress, mainVmProgressGetValue);
            // progress and recycler swap, with one shown while the other is gone.
            BindingUtilKt.bindIsGone(this.recycler, mainVmProgressGetValue);
        }
    }

    // callback impls
    @SuppressWarnings({"unchecked","RedundantCast"})
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // loginVm
        com.jalnozo.app.hackersmp3.ui.login.LoginViewModel loginVm = mLoginVm;
        // loginVm != null
        boolean loginVmJavaLangObjectNull = false;



        // mLoginVm is read once, and a click with no login view model set does nothing. sourceId
        // goes unchecked because mCallback5 (id 1) is the only source.
        loginVmJavaLangObjectNull = (loginVm) != (null);
        if (loginVmJavaLangObjectNull) {

            loginVm.onStartEvent();
        }
    }
}
