/*
 * Concrete binding for act_main. Views are resolved once into a 29-slot array, with tagged views
 * in slots 0–13 and id-listed views in slots 14–28, and handed to the parent constructor. Each
 * bindable setter stores its value, ORs its own bit into mDirtyFlags and requests a rebind. Five
 * LiveData observer slots set bits of their own through onFieldChange when a value changes.
 * executeBindings takes and clears the flags, reads only the inputs whose bits are set,
 * re-registers observers on the LiveData it reads, and then applies visibility, progress limits
 * and text to the views. Bit 0x2000 stands for every input at once and is set by invalidateAll.
 */
package com.jalnozo.app.hackersmp3.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalnozo.app.hackersmp3.R;

public class ActMainBindingImpl extends ActMainBinding  {

    /**
     * Null because the layout pulls in no included layouts that would need their own bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.coordinator, 14);
        sViewsWithIds.put(R.id.contentFrame, 15);
        sViewsWithIds.put(R.id.bottom_list_iv, 16);
        sViewsWithIds.put(R.id.bottom_text_ll, 17);
        sViewsWithIds.put(R.id.bottom_text_tv, 18);
        sViewsWithIds.put(R.id.bottom_path_tv, 19);
        sViewsWithIds.put(R.id.bottom_play_left_iv, 20);
        sViewsWithIds.put(R.id.bottom_play_iv, 21);
        sViewsWithIds.put(R.id.bottom_play_right_iv, 22);
        sViewsWithIds.put(R.id.top_cl, 23);
        sViewsWithIds.put(R.id.close_btn, 24);
        sViewsWithIds.put(R.id.menu_recycler, 25);
        sViewsWithIds.put(R.id.menu_line, 26);
        sViewsWithIds.put(R.id.app_tv, 27);
        sViewsWithIds.put(R.id.app_recommend, 28);
    }

    /**
     * One bit per input, guarded by this: 0x1 info LiveData, 0x2 login, 0x4 position, 0x8
     * metadata, 0x10 name, 0x20 playerViewModel, 0x40 isDelete, 0x200 isHide, 0x400 isPlayer,
     * 0x800 isBottom, 0x1000 loginViewModel, 0x2000 all. Bits 0x4000 and above appear only in the
     * local copy inside executeBindings. The all-ones start value is overwritten by invalidateAll
     * in the constructor.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActMainBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 is the array size, one more than the highest slot index, 28.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private ActMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 reserves LiveData slots 0–4, which match the cases in onFieldChange. Each cast
        // picks the slot for the parameter in the same position, so reordering views means
        // updating both lists together.
        super(bindingComponent, root, 5
            , (com.jalnozo.app.common.ui.recommend.RecommendView) bindings[28]
            , (android.widget.TextView) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ProgressBar) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.view.View) bindings[6]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.FrameLayout) bindings[15]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[14]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[13]
            , (android.view.View) bindings[26]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (android.widget.TextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (android.widget.TextView) bindings[12]
            );
        // These are the views written by executeBindings; mapBindings located them through their
        // tags, which are reset to null once they are found.
        this.bottomCl.setTag(null);
        this.bottomPlayCl.setTag(null);
        this.bottomProgress.setTag(null);
        this.bottomSettingCl.setTag(null);
        this.bottomSettingLine.setTag(null);
        this.drawerLayout.setTag(null);
        this.listCountTv.setTag(null);
        this.loginBtn.setTag(null);
        this.nameTv.setTag(null);
        this.settingAddCl.setTag(null);
        this.settingDeleteCl.setTag(null);
        this.settingHideCl.setTag(null);
        this.settingPlayCl.setTag(null);
        this.topTv.setTag(null);
        // Attaching the binding to the root lets later lookups from the root view return this
        // instance.
        setRootTag(root);
        // Marks everything dirty so that the first executeBindings pushes every value to the
        // views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x2000 alone still passes every input mask in
                // executeBindings, because each of those masks includes it.
                mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including one raised by a LiveData change since the last pass, counts as
        // pending.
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
        if (21 == variableId) {
            setPlayerViewModel((com.jalnozo.app.hackersmp3.ui.player.PlayerViewModel) variable);
        }
        else if (8 == variableId) {
            setIsDelete((java.lang.Boolean) variable);
        }
        else if (6 == variableId) {
            setInfo((java.lang.String) variable);
        }
        else if (19 == variableId) {
            setName((java.lang.String) variable);
        }
        else if (10 == variableId) {
            setIsHide((java.lang.Boolean) variable);
        }
        else if (11 == variableId) {
            setIsPlayer((java.lang.Boolean) variable);
        }
        else if (7 == variableId) {
            setIsBottom((java.lang.Boolean) variable);
        }
        else if (14 == variableId) {
            setLoginViewModel((com.jalnozo.app.hackersmp3.ui.login.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPlayerViewModel(@Nullable com.jalnozo.app.hackersmp3.ui.player.PlayerViewModel PlayerViewModel) {
        // Storing before setting the flag means the next executeBindings sees the new view model.
        // That pass re-registers slots 2 and 3 to its LiveData, or clears them when the value is
        // null.
        this.mPlayerViewModel = PlayerViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // Tells property listeners that variable 21 changed; the rebind request then schedules
        // executeBindings.
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setIsDelete(@Nullable Boolean IsDelete) {
        this.mIsDelete = IsDelete;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setInfo(@Nullable java.lang.String Info) {
        // Only stores the value: no flag is set and no rebind is requested, and executeBindings
        // reads topTv text from loginViewModel.info instead.
        this.mInfo = Info;
    }
    @Override
    public void setName(@Nullable java.lang.String Name) {
        // Only stores the value; the text of nameTv comes from loginViewModel.name during binding.
        this.mName = Name;
    }
    @Override
    public void setIsHide(@Nullable Boolean IsHide) {
        // Bit 0x200 feeds both the settingHideCl visibility and the combined settingHidden rule.
        this.mIsHide = IsHide;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setIsPlayer(@Nullable Boolean IsPlayer) {
        // Bit 0x400 matters only when the user is logged in, where it decides whether the bottom
        // bar is hidden.
        this.mIsPlayer = IsPlayer;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setIsBottom(@Nullable Boolean IsBottom) {
        // Bit 0x800 drives three views at once: bottomPlayCl, bottomSettingCl and listCountTv.
        this.mIsBottom = IsBottom;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setLoginViewModel(@Nullable com.jalnozo.app.hackersmp3.ui.login.LoginViewModel LoginViewModel) {
        // Bit 0x1000 causes all three login LiveData, in slots 0, 1 and 4, to be read and
        // re-registered.
        this.mLoginViewModel = LoginViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateLiveDataRegistration; returning true
        // makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeLoginViewModelInfo((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeLoginViewModelLogin((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangePlayerViewModelMediaPosition((androidx.lifecycle.MutableLiveData<java.lang.Long>) object, fieldId);
            case 3 :
                return onChangePlayerViewModelMediaMetadata((androidx.lifecycle.MutableLiveData<com.jalnozo.app.hackersmp3.data.source.local.entity.MediaEntity>) object, fieldId);
            case 4 :
                return onChangeLoginViewModelName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoginViewModelInfo(androidx.lifecycle.LiveData<java.lang.String> LoginViewModelInfo, int fieldId) {
        // fieldId 0 signals a change of the LiveData value itself; any other id is ignored and
        // returns false, so no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoginViewModelLogin(androidx.lifecycle.MutableLiveData<java.lang.Boolean> LoginViewModelLogin, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlayerViewModelMediaPosition(androidx.lifecycle.MutableLiveData<java.lang.Long> PlayerViewModelMediaPosition, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlayerViewModelMediaMetadata(androidx.lifecycle.MutableLiveData<com.jalnozo.app.hackersmp3.data.source.local.entity.MediaEntity> PlayerViewModelMediaMetadata, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoginViewModelName(androidx.lifecycle.LiveData<java.lang.String> LoginViewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing under the lock means a setter that runs during this pass sets
            // fresh bits for the next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies the fields into locals so the whole pass works from one consistent set of inputs.
        com.jalnozo.app.hackersmp3.ui.player.PlayerViewModel playerViewModel = mPlayerViewModel;
        java.lang.Boolean isDelete = mIsDelete;
        java.lang.Boolean isHide = mIsHide;
        java.lang.Boolean isPlayer = mIsPlayer;
        java.lang.Boolean isBottom = mIsBottom;
        com.jalnozo.app.hackersmp3.ui.login.LoginViewModel loginViewModel = mLoginViewModel;
        java.lang.String loginViewModelInfoGetValue = null;
        java.lang.String loginViewModelNameGetValue = null;
        int playerViewModelMediaPositionGetValueInt = 0;
        int playerViewModelMediaMetadataGetValueDurationInt = 0;
        boolean isDeleteUnbox = false;
        boolean isDeleteNot = false;
        boolean isHideUnbox = false;
        boolean isHideNot = false;
        boolean isBottomUnbox = false;
        boolean isBottomNot = false;
        boolean loginViewModelLoginGetValue = false;
        boolean loginViewModelLoginGetValueNot = false;
        boolean nameHidden = false;
        boolean bottomHidden = false;
        boolean settingHidden = false;

        // 0x202c matches a change of playerViewModel, position, metadata or all; the two inner
        // masks narrow this to the data each view needs.
        if ((dirtyFlags & 0x202cL) != 0) {
                if ((dirtyFlags & 0x2024L) != 0) {
                        androidx.lifecycle.MutableLiveData<java.lang.Long> playerViewModelMediaPosition = null;
                        java.lang.Long playerViewModelMediaPositionGetValue = null;
                        if (playerViewModel != null) {
                            // read playerViewModel.mediaPosition
                            playerViewModelMediaPosition = playerViewModel.getMediaPosition();
                        }
                        // Re-points slot 2 to this LiveData, or clears it when the view model is
                        // null, so a replaced view model no longer triggers rebinds.
                        updateLiveDataRegistration(2, playerViewModelMediaPosition);
                        if (playerViewModelMediaPosition != null) {
                            playerViewModelMediaPositionGetValue = playerViewModelMediaPosition.getValue();
                        }
                        // A null position leaves 0. intValue keeps only the low 32 bits, so
                        // 2,147,483,648 ms would become -2,147,483,648.
                        if (playerViewModelMediaPositionGetValue != null) {
                            playerViewModelMediaPositionGetValueInt = playerViewModelMediaPositionGetValue.intValue();
                        }
                }
                if ((dirtyFlags & 0x2028L) != 0) {
                        androidx.lifecycle.MutableLiveData<com.jalnozo.app.hackersmp3.data.source.local.entity.MediaEntity> playerViewModelMediaMetadata = null;
                        com.jalnozo.app.hackersmp3.data.source.local.entity.MediaEntity playerViewModelMediaMetadataGetValue = null;
                        if (playerViewModel != null) {
                            // read playerViewModel.mediaMetadata
                            playerViewModelMediaMetadata = playerViewModel.getMediaMetadata();
                        }
                        updateLiveDataRegistration(3, playerViewModelMediaMetadata);
                        if (playerViewModelMediaMetadata != null) {
                            playerViewModelMediaMetadataGetValue = playerViewModelMediaMetadata.getValue();
                        }
                        // With no metadata value, the duration stays 0, so the progress bar's max
                        // becomes 0.
                        if (playerViewModelMediaMetadataGetValue != null) {
                            // read playerViewModel.mediaMetadata.value.durationInt
                            playerViewModelMediaMetadataGetValueDurationInt = playerViewModelMediaMetadataGetValue.getDurationInt();
                        }
                }
        }
        // 0x2240 covers isDelete, isHide or all, because settingHidden depends on both. The extra
        // bits record which branch of isDelete is taken: 0x10000 for false and 0x20000 for true.
        if ((dirtyFlags & 0x2240L) != 0) {
                isDeleteUnbox = androidx.databinding.ViewDataBinding.safeUnbox(isDelete);
                if (isDeleteUnbox) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
                // The negation is computed only when isDelete itself or all changed, since
                // settingDeleteCl is written only then.
                if ((dirtyFlags & 0x2040L) != 0) {
                        // read !isDelete
                        isDeleteNot = !isDeleteUnbox;
                }
        }
        if ((dirtyFlags & 0x2200L) != 0) {
                // safeUnbox turns null into false, so a null isHide behaves like false and
                // isHideNot becomes true.
                isHideUnbox = androidx.databinding.ViewDataBinding.safeUnbox(isHide);
                // read !isHide
                isHideNot = !isHideUnbox;
        }
        if ((dirtyFlags & 0x2800L) != 0) {
                isBottomUnbox = androidx.databinding.ViewDataBinding.safeUnbox(isBottom);
                // read !isBottom
                isBottomNot = !isBottomUnbox;
        }
        // 0x3413 covers loginViewModel, its info, login and name LiveData, isPlayer, and all.
        if ((dirtyFlags & 0x3413L) != 0) {
                if ((dirtyFlags & 0x3001L) != 0) {
                        androidx.lifecycle.LiveData<java.lang.String> loginViewModelInfo = null;
                        if (loginViewModel != null) {
                            // read loginViewModel.info
                            loginViewModelInfo = loginViewModel.getInfo();
                        }
                        updateLiveDataRegistration(0, loginViewModelInfo);
                        if (loginViewModelInfo != null) {
                            loginViewModelInfoGetValue = loginViewModelInfo.getValue();
                        }
                }
                if ((dirtyFlags & 0x3402L) != 0) {
                        androidx.lifecycle.MutableLiveData<java.lang.Boolean> loginViewModelLogin = null;
                        if (loginViewModel != null) {
                            // read loginViewModel.login
                            loginViewModelLogin = loginViewModel.getLogin();
                        }
                        updateLiveDataRegistration(1, loginViewModelLogin);
                        // A null view model or null value yields false, so the user is treated as
                        // logged out.
                        loginViewModelLoginGetValue = androidx.databinding.ViewDataBinding.safeUnbox(loginViewModelLogin != null ? loginViewModelLogin.getValue() : null);
                        // read !loginViewModel.login
                        loginViewModelLoginGetValueNot = !loginViewModelLoginGetValue;
                        // 0x8000 marks logged out and 0x4000 marks logged in; only 0x4000 is
                        // tested below, to pull in isPlayer.
                        if (loginViewModelLoginGetValueNot) {
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                        }
                        if ((dirtyFlags & 0x3002L) != 0) {
                                // nameHidden mirrors the logged-out state; for example, login
                                // false gives nameHidden true.
                                nameHidden = loginViewModelLoginGetValueNot;
                        }
                }
                if ((dirtyFlags & 0x3010L) != 0) {
                        androidx.lifecycle.LiveData<java.lang.String> loginViewModelName = null;
                        if (loginViewModel != null) {
                            // read loginViewModel.name
                            loginViewModelName = loginViewModel.getName();
                        }
                        updateLiveDataRegistration(4, loginViewModelName);
                        if (loginViewModelName != null) {
                            loginViewModelNameGetValue = loginViewModelName.getValue();
                        }
                }
        }
        // When isDelete is false, settingHidden falls back to isHide, so isHide is unboxed again
        // even if only isDelete changed in this pass.
        if ((dirtyFlags & 0x10000L) != 0) {
                isHideUnbox = androidx.databinding.ViewDataBinding.safeUnbox(isHide);
        }
        if ((dirtyFlags & 0x4000L) != 0) {
                // Example: login true and isPlayer null unbox to false, so bottomHidden is false
                // and the bar stays shown.
                bottomHidden = androidx.databinding.ViewDataBinding.safeUnbox(isPlayer);
        }
        // bottom bar is hidden when logged out, otherwise while the player is shown
        if ((dirtyFlags & 0x3402L) != 0) {
                if (loginViewModelLoginGetValueNot) {
                        bottomHidden = true;
                }
        }
        else {
                bottomHidden = false;
        }
        if ((dirtyFlags & 0x2240L) != 0) {
                // read isDelete ? true : isHide
                settingHidden = isDeleteUnbox ? true : isHideUnbox;
        }

        if ((dirtyFlags & 0x3402L) != 0) {
            // bottomHidden was settled by the login and isPlayer steps above, under the same mask.
            com.jalnozo.app.hackersmp3.util.BindingUtilKt.bindIsGone(this.bottomCl, bottomHidden);
        }
        if ((dirtyFlags & 0x2800L) != 0) {
            // The play row gets the negated flag, while the settings row and the count get the raw
            // flag, so the two groups always receive opposite arguments.
            com.jalnozo.app.hackersmp3.util.BindingUtilKt.bindIsGone(this.bottomPlayCl, isBottomNot);
            com.jalnozo.app.hackersmp3.util.BindingUtilKt.bindIsGone(this.bottomSettingCl, isBottomUnbox);
            com.jalnozo.app.hackersmp3.util.BindingUtilKt.bindIsGone(this.listCountTv, isBottomUnbox);
        }
        if ((dirtyFlags & 0x2028L) != 0) {
            // Setting max before progress matters because ProgressBar clamps progress to the
            // current max, so a new position is not cut to the old limit.
            this.bottomProgress.setMax(playerViewModelMediaMetadataGetValueDurationInt);
        }
        if ((dirtyFlags & 0x2024L) != 0) {
            // The progress value is the truncated position from the slot 2 LiveData, or 0 when
            // there is none.
            this.bottomProgress.setProgress(playerViewModelMediaPositionGetValueInt);
        }
        if ((dirtyFlags & 0x2240L) != 0) {
            com.jalnozo.app.hackersmp3.util.BindingUtilKt.bindIsGone(this.bottomSettingLine, settingHidden);
            com.jalnozo.app.hackersmp3.util.BindingUtilKt.bindIsGone(this.settingAddCl, settingHidden);
            com.jalnozo.app.hackersmp3.util.BindingUtilKt.bindIsGone(this.settingPlayCl, settingHidden);
        }
        if ((dirtyFlags & 0x3002L) != 0) {
            // loginBtn gets the login value and nameTv its negation, so the two always receive
            // opposite arguments.
            com.jalnozo.app.hackersmp3.util.BindingUtilKt.bindIsGone(this.loginBtn, loginViewModelLoginGetValue);
            com.jalnozo.app.hackersmp3.util.BindingUtilKt.bindIsGone(this.nameTv, nameHidden);
        }
        if ((dirtyFlags & 0x3010L) != 0) {
            // The text is the latest value of the name LiveData, or null when the view model or
            // its value is missing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameTv, loginViewModelNameGetValue);
        }
        if ((dirtyFlags & 0x2040L) != 0) {
            // The delete row gets !isDelete, the opposite of the add and play rows whenever
            // isDelete is true.
            com.jalnozo.app.hackersmp3.util.BindingUtilKt.bindIsGone(this.settingDeleteCl, isDeleteNot);
        }
        if ((dirtyFlags & 0x2200L) != 0) {
            // The hide row gets !isHide, so with isHide true it receives false.
            com.jalnozo.app.hackersmp3.util.BindingUtilKt.bindIsGone(this.settingHideCl, isHideNot);
        }
        if ((dirtyFlags & 0x3001L) != 0) {
            // topTv text tracks the info LiveData in slot 0, not the mInfo variable.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.topTv, loginViewModelInfoGetValue);
        }
    }
}
