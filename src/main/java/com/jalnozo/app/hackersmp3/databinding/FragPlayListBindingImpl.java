/*
 * Binds the playlist screen's views to two view models: a list/player model and a login model. The
 * setters and the LiveData change callbacks set bits in one shared dirty mask, guarded by
 * synchronized(this), and request a rebind. executeBindings then takes a copy of the mask and
 * clears it. It re-reads only the values whose bits are set and pushes visibility, text and
 * selection state into the views. Three click listeners are built once in the constructor and
 * attached on the first full pass. They route back through _internalCallbackOnClick to actions on
 * whichever view model is set at click time.
 */
package com.jalnozo.app.hackersmp3.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalnozo.app.hackersmp3.R;
import com.jalnozo.app.hackersmp3.uamp.common.MusicServiceConnection;

/**
 * Implements the click Listener so that each OnClickListener built with a source id can call back
 * into _internalCallbackOnClick on this binding.
 */
public class FragPlayListBindingImpl extends FragPlayListBinding implements com.jalnozo.app.hackersmp3.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout has no included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 17 to 35 of the 36-slot bindings array, for views that have an id but
     * no binding expression; slots 0 to 16 are filled from the bound views themselves.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.player_move_iv, 17);
        sViewsWithIds.put(R.id.finish_iv, 18);
        sViewsWithIds.put(R.id.top_line, 19);
        sViewsWithIds.put(R.id.list_title_tv, 20);
        sViewsWithIds.put(R.id.list_title_line, 21);
        sViewsWithIds.put(R.id.sp_line, 22);
        sViewsWithIds.put(R.id.repeat_tv, 23);
        sViewsWithIds.put(R.id.select_tv, 24);
        sViewsWithIds.put(R.id.select_repeat_iv, 25);
        sViewsWithIds.put(R.id.select_repeat_tv, 26);
        sViewsWithIds.put(R.id.edit_iv, 27);
        sViewsWithIds.put(R.id.menu_line, 28);
        sViewsWithIds.put(R.id.list_recycler, 29);
        sViewsWithIds.put(R.id.empty_logo_iv, 30);
        sViewsWithIds.put(R.id.empty_tv, 31);
        sViewsWithIds.put(R.id.streaming_btn, 32);
        sViewsWithIds.put(R.id.download_btn, 33);
        sViewsWithIds.put(R.id.login_logo_iv, 34);
        sViewsWithIds.put(R.id.login_tv, 35);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * A view with no id of its own, so it is kept here rather than in the base class; it is both
     * toggled by edit mode and clicked to trigger updateAllMedia.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * Another id-less bound view, shown or hidden from the repeat-select flag opposite to
     * bottomSelectBtn.
     */
    @NonNull
    private final android.widget.ImageView mboundView13;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback30;
    @Nullable
    private final android.view.View.OnClickListener mCallback31;
    @Nullable
    private final android.view.View.OnClickListener mCallback29;

    /**
     * mapBindings walks the inflated root once and returns 36 views in slot order; that array is
     * passed to the private constructor, which casts each slot to its view type.
     */
    public FragPlayListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    /**
     * The bindings indices here must match the slot numbers mapBindings assigned; a wrong index
     * would cast the wrong view and fail at runtime with ClassCastException.
     */
    private FragPlayListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the count of observable local fields, ids 0 to 8, which onFieldChange switches
        // on and executeBindings registers via updateLiveDataRegistration.
        super(bindingComponent, root, 9
            , (android.widget.TextView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.Button) bindings[33]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[29]
            , (android.widget.Spinner) bindings[6]
            , (android.view.View) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.Button) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.view.View) bindings[28]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ProgressBar) bindings[16]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[23]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[24]
            , (android.view.View) bindings[22]
            , (android.widget.Button) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.view.View) bindings[19]
            );
        // Clears the tags that mapBindings used to locate each bound view, so the views' tags are
        // free again after binding.
        this.bottomCountTv.setTag(null);
        this.bottomDelteBtn.setTag(null);
        this.bottomSelectBtn.setTag(null);
        this.editCancelIv.setTag(null);
        this.emptyCl.setTag(null);
        this.listCountTv.setTag(null);
        this.listSp.setTag(null);
        this.loginBtn.setTag(null);
        this.loginCl.setTag(null);
        // The layout root is taken from slot 0; it and the other id-less views are stored only
        // here.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView13 = (android.widget.ImageView) bindings[13];
        this.mboundView13.setTag(null);
        this.menuCl.setTag(null);
        this.progress.setTag(null);
        this.repeatDisableLl.setTag(null);
        this.selectDisableLl.setTag(null);
        this.topCl.setTag(null);
        // Attaches this binding to the root view so the data binding library can look the binding
        // up from that view later.
        setRootTag(root);
        // listeners
        mCallback30 = new com.jalnozo.app.hackersmp3.generated.callback.OnClickListener(this, 2);
        // The source ids 2, 3 and 1 given to these listeners are the case labels in
        // _internalCallbackOnClick: 1 comes from mboundView1, 2 from selectDisableLl and 3 from
        // loginBtn.
        mCallback31 = new com.jalnozo.app.hackersmp3.generated.callback.OnClickListener(this, 3);
        mCallback29 = new com.jalnozo.app.hackersmp3.generated.callback.OnClickListener(this, 1);
        // Setting bit 11 makes the first executeBindings run every section, because 0x800 is part
        // of every mask tested there.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs 0x800: that single bit is enough, since each section mask contains
     * it. For example, 0x800 & 0xa01 is nonzero, so the isBottom block runs too.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        // Only schedules the pass; the views change later, in executeBindings.
        requestRebind();
    }

    /**
     * Any set bit means some view is stale until the next executeBindings clears the mask.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Variable ids 13 and 15 are the same ids the setters pass to notifyPropertyChanged; any other
     * id returns false and leaves the binding untouched, and a mismatched type here throws
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (13 == variableId) {
            setListVm((com.jalnozo.app.hackersmp3.ui.player.PlayerViewModel) variable);
        }
        else if (15 == variableId) {
            setLoginVm((com.jalnozo.app.hackersmp3.ui.login.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 9 (0x200) is part of every list-model mask, so swapping the model re-reads all its
     * LiveData, re-points each registration at the new model's objects, and with a null model
     * drops them.
     */
    @Override
    public void setListVm(@Nullable com.jalnozo.app.hackersmp3.ui.player.PlayerViewModel ListVm) {
        this.mListVm = ListVm;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        // Tells observers of this binding that the list model property changed; requestRebind then
        // schedules the view update.
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    /**
     * Bit 10 (0x400) is only in mask 0xc80, so a new login model recomputes loginCl alone and
     * leaves the list views untouched.
     */
    @Override
    public void setLoginVm(@Nullable com.jalnozo.app.hackersmp3.ui.login.LoginViewModel LoginVm) {
        this.mLoginVm = LoginVm;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateLiveDataRegistration, 0 to 8; returning true tells
     * the base class a bit was set and a rebind is needed, and an unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeListVmIsBottom((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeListVmIsAllSelect((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeListVmSelectCount((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeListVmData((androidx.lifecycle.MutableLiveData<java.util.List<com.jalnozo.app.hackersmp3.data.source.local.entity.MediaEntity>>) object, fieldId);
            case 4 :
                return onChangeListVmProgress((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeListVmTotalCount((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeListVmIsEdit((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeLoginVmLogin((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeListVmMusicConnectionIsRepeatSelect((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * A LiveData observer reports fieldId 0 for a value change; each helper like this one sets the
     * bit equal to 1 << localFieldId, here 0x1 for slot 0, and ignores other field ids.
     */
    private boolean onChangeListVmIsBottom(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ListVmIsBottom, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeListVmIsAllSelect(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ListVmIsAllSelect, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeListVmSelectCount(androidx.lifecycle.MutableLiveData<java.lang.String> ListVmSelectCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeListVmData(androidx.lifecycle.MutableLiveData<java.util.List<com.jalnozo.app.hackersmp3.data.source.local.entity.MediaEntity>> ListVmData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeListVmProgress(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ListVmProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeListVmTotalCount(androidx.lifecycle.MutableLiveData<java.lang.String> ListVmTotalCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeListVmIsEdit(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ListVmIsEdit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 7 (0x80) lies outside 0xb7f, so a login change skips every list-model read and only
     * reaches the 0xc80 sections.
     */
    private boolean onChangeLoginVmLogin(androidx.lifecycle.MutableLiveData<java.lang.Boolean> LoginVmLogin, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 8 (0x100) feeds mask 0xb00, which re-reads the repeat flag through getMusicConnection
     * and updates bottomSelectBtn and mboundView13.
     */
    private boolean onChangeListVmMusicConnectionIsRepeatSelect(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ListVmMusicConnectionIsRepeatSelect, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * The mask is copied and zeroed inside the lock, so a change that arrives during the pass sets
     * its bit again and is picked up by a later pass instead of being wiped out.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These locals start as false, null or 0; a section that does not run leaves them at these
        // values, but each view update below is guarded by the same mask as the read that fills
        // its value, so defaults are never pushed by mistake.
        boolean ListVmDataSizeGtp0 = false;
        boolean ListVmDataSizeLteq0 = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> ListViewModelIsAllSelect = null;
        boolean ListVmIsBottomSafeUnboxInv = false;
        boolean ListVmProgressSafeUnboxInv = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> ListViewModelIsEdit = null;
        androidx.lifecycle.MutableLiveData<java.util.List<com.jalnozo.app.hackersmp3.data.source.local.entity.MediaEntity>> ListViewModelData = null;
        com.jalnozo.app.hackersmp3.ui.player.PlayerViewModel ListVm = mListVm;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> ListViewModelIsBottom = null;
        boolean ListVmMusicConnectionIsRepeatSelectSafeUnboxInv = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> ListViewModelSelectCount = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> ListVmProgress = null;
        MusicServiceConnection ListVmMusicConnection = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> ListVmMusicConnectionIsRepeatSelect = null;
        java.lang.Boolean ListVmMusicConnectionIsRepeatSelectGetValue = null;
        boolean ListVmIsEditSafeUnboxInv = false;
        java.lang.String ListViewModelSelectCountGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> ListViewModelTotalCount = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> LoginViewModelLogin = null;
        java.lang.Boolean ListVmProgressSafeUnboxInvIsPlayerViewModelProgressGetValue = null;
        com.jalnozo.app.hackersmp3.ui.login.LoginViewModel LoginVm = mLoginVm;
        java.lang.String ListViewModelTotalCountGetValue = null;
        boolean ListVmIsAllSelectSafeUnboxIsPlayerViewModelIsAllSelectGetValue = false;
        int ListVmDataSize = 0;
        boolean ListVmIsBottomSafeUnboxIsPlayerViewModelIsBottomGetValueInv = false;
        java.util.List<com.jalnozo.app.hackersmp3.data.source.local.entity.MediaEntity> ListViewModelDataGetValue = null;
        boolean LoginVmLoginSafeUnboxIsLoginViewModelLoginGetValueInv = false;
        boolean ListVmIsEditSafeUnboxIsPlayerViewModelIsEditGetValueInv = false;
        java.lang.Boolean ListViewModelIsEditGetValue = null;
        boolean ListVmMusicConnectionIsRepeatSelectSafeUnboxIsPlayerViewModelMusicConnectionIsRepeatSelectGetValueInv = false;
        java.lang.Boolean ListViewModelIsAllSelectGetValue = null;
        java.lang.Boolean LoginViewModelLoginGetValue = null;
        java.lang.Boolean ListViewModelIsBottomGetValue = null;

        // 0xb7f is bits 0 to 6, 8, 9 and 11, every bit that touches the list model, so a
        // login-only change skips this whole block.
        if ((dirtyFlags & 0xb7fL) != 0) {


            // 0xa01 is the isBottom bit plus the model bit and the full-rebind bit. With no model,
            // the LiveData stays null and safeUnbox(null) yields false, so the negated flag
            // becomes true.
            if ((dirtyFlags & 0xa01L) != 0) {

                    if (ListVm != null) {
                        // read ListVm.isBottom()
                        ListViewModelIsBottom = ListVm.isBottom();
                    }
                    // Registering at slot 0, even with null, replaces any observer on the previous
                    // LiveData, and later changes arrive at onFieldChange case 0.
                    updateLiveDataRegistration(0, ListViewModelIsBottom);


                    if (ListViewModelIsBottom != null) {
                        // read ListVm.isBottom().getValue()
                        ListViewModelIsBottomGetValue = ListViewModelIsBottom.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(ListVm.isBottom().getValue())
                    ListVmIsBottomSafeUnboxIsPlayerViewModelIsBottomGetValueInv = androidx.databinding.ViewDataBinding.safeUnbox(ListViewModelIsBottomGetValue);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(!ListVm.isBottom().getValue())
                    ListVmIsBottomSafeUnboxInv = androidx.databinding.ViewDataBinding.safeUnbox(!ListVmIsBottomSafeUnboxIsPlayerViewModelIsBottomGetValueInv);
            }
            // The unboxed all-select value is used only for the selected state of selectDisableLl
            // near the end of the pass.
            if ((dirtyFlags & 0xa02L) != 0) {

                    if (ListVm != null) {
                        // read ListVm.isAllSelect()
                        ListViewModelIsAllSelect = ListVm.isAllSelect();
                    }
                    updateLiveDataRegistration(1, ListViewModelIsAllSelect);


                    if (ListViewModelIsAllSelect != null) {
                        // read ListVm.isAllSelect().getValue()
                        ListViewModelIsAllSelectGetValue = ListViewModelIsAllSelect.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(ListVm.isAllSelect().getValue())
                    ListVmIsAllSelectSafeUnboxIsPlayerViewModelIsAllSelectGetValue = androidx.databinding.ViewDataBinding.safeUnbox(ListViewModelIsAllSelectGetValue);
            }
            // The select-count string is passed to setText unchanged; it stays null when the model
            // or its value is missing.
            if ((dirtyFlags & 0xa04L) != 0) {

                    if (ListVm != null) {
                        // read ListVm.getSelectCount()
                        ListViewModelSelectCount = ListVm.getSelectCount();
                    }
                    updateLiveDataRegistration(2, ListViewModelSelectCount);


                    if (ListViewModelSelectCount != null) {
                        // read ListVm.getSelectCount().getValue()
                        ListViewModelSelectCountGetValue = ListViewModelSelectCount.getValue();
                    }
            }
            // The repeat flag is reached through getMusicConnection; a null model or connection
            // leaves the LiveData null, and the two derived flags come out false and true.
            if ((dirtyFlags & 0xb00L) != 0) {

                    if (ListVm != null) {
                        // read ListVm.getMusicConnection()
                        ListVmMusicConnection = ListVm.getMusicConnection();
                    }

                    if (ListVmMusicConnection != null) {
                        // read ListVm.getMusicConnection().isRepeatSelect()
                        ListVmMusicConnectionIsRepeatSelect = ListVmMusicConnection.isRepeatSelect();
                    }
                    updateLiveDataRegistration(8, ListVmMusicConnectionIsRepeatSelect);


                    if (ListVmMusicConnectionIsRepeatSelect != null) {
                        // read ListVm.getMusicConnection().isRepeatSelect().getValue()
                        ListVmMusicConnectionIsRepeatSelectGetValue = ListVmMusicConnectionIsRepeatSelect.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(ListVm.getMusicConnection().isRepeatSelect().getValue())
                    ListVmMusicConnectionIsRepeatSelectSafeUnboxIsPlayerViewModelMusicConnectionIsRepeatSelectGetValueInv = androidx.databinding.ViewDataBinding.safeUnbox(ListVmMusicConnectionIsRepeatSelectGetValue);
                    // read !androidx.databinding.ViewDataBinding.safeUnbox(ListVm.getMusicConnection().isRepeatSelect().getValue())
                    ListVmMusicConnectionIsRepeatSelectSafeUnboxInv = androidx.databinding.ViewDataBinding.safeUnbox(!ListVmMusicConnectionIsRepeatSelectSafeUnboxIsPlayerViewModelMusicConnectionIsRepeatSelectGetValueInv);
            }
            // A missing model, LiveData or list leaves the size at 0, giving Gtp0 false and Lteq0
            // true. With 3 items the result flips: Gtp0 true and Lteq0 false.
            if ((dirtyFlags & 0xa08L) != 0) {

                    if (ListVm != null) {
                        // read ListVm.getData()
                        ListViewModelData = ListVm.getData();
                    }
                    updateLiveDataRegistration(3, ListViewModelData);


                    if (ListViewModelData != null) {
                        // read ListVm.getData().getValue()
                        ListViewModelDataGetValue = ListViewModelData.getValue();
                    }


                    if (ListViewModelDataGetValue != null) {
                        // read ListVm.getData().getValue().size()
                        ListVmDataSize = ListViewModelDataGetValue.size();
                    }


                    // read ListVm.getData().getValue().size() > 0
                    ListVmDataSizeGtp0 = (ListVmDataSize) > (0);
                    // read ListVm.getData().getValue().size() <= 0
                    ListVmDataSizeLteq0 = (ListVmDataSize) <= (0);
            }
            // The value is unboxed twice, so a null progress value becomes false and its negation
            // true.
            if ((dirtyFlags & 0xa10L) != 0) {

                    if (ListVm != null) {
                        // read ListVm.getProgress()
                        ListVmProgress = ListVm.getProgress();
                    }
                    updateLiveDataRegistration(4, ListVmProgress);


                    if (ListVmProgress != null) {
                        // read ListVm.getProgress().getValue()
                        ListVmProgressSafeUnboxInvIsPlayerViewModelProgressGetValue = ListVmProgress.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(!ListVm.getProgress().getValue())
                    ListVmProgressSafeUnboxInv = androidx.databinding.ViewDataBinding.safeUnbox(!androidx.databinding.ViewDataBinding.safeUnbox(ListVmProgressSafeUnboxInvIsPlayerViewModelProgressGetValue));
            }
            // The total-count string goes straight to listCountTv, null included.
            if ((dirtyFlags & 0xa20L) != 0) {

                    if (ListVm != null) {
                        // read ListVm.getTotalCount()
                        ListViewModelTotalCount = ListVm.getTotalCount();
                    }
                    updateLiveDataRegistration(5, ListViewModelTotalCount);


                    if (ListViewModelTotalCount != null) {
                        // read ListVm.getTotalCount().getValue()
                        ListViewModelTotalCountGetValue = ListViewModelTotalCount.getValue();
                    }
            }
            // Despite the names, ListVmIsEditSafeUnboxInv holds isEdit itself and the longer name
            // holds its negation; the view updates below depend on that pairing.
            if ((dirtyFlags & 0xa40L) != 0) {

                    if (ListVm != null) {
                        // read ListVm.isEdit()
                        ListViewModelIsEdit = ListVm.isEdit();
                    }
                    updateLiveDataRegistration(6, ListViewModelIsEdit);


                    if (ListViewModelIsEdit != null) {
                        // read ListVm.isEdit().getValue()
                        ListViewModelIsEditGetValue = ListViewModelIsEdit.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(ListVm.isEdit().getValue())
                    ListVmIsEditSafeUnboxInv = androidx.databinding.ViewDataBinding.safeUnbox(ListViewModelIsEditGetValue);
                    // read !androidx.databinding.ViewDataBinding.safeUnbox(ListVm.isEdit().getValue())
                    ListVmIsEditSafeUnboxIsPlayerViewModelIsEditGetValueInv = androidx.databinding.ViewDataBinding.safeUnbox(!ListVmIsEditSafeUnboxInv);
            }
        }
        // 0xc80 is the login LiveData bit, the login model bit and the full-rebind bit; a null
        // model or value unboxes to false.
        if ((dirtyFlags & 0xc80L) != 0) {

                if (LoginVm != null) {
                    // read LoginVm.getLogin()
                    LoginViewModelLogin = LoginVm.getLogin();
                }
                updateLiveDataRegistration(7, LoginViewModelLogin);


                if (LoginViewModelLogin != null) {
                    // read LoginVm.getLogin().getValue()
                    LoginViewModelLoginGetValue = LoginViewModelLogin.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(LoginVm.getLogin().getValue())
                LoginVmLoginSafeUnboxIsLoginViewModelLoginGetValueInv = androidx.databinding.ViewDataBinding.safeUnbox(LoginViewModelLoginGetValue);
        }
        // Each update block below repeats the mask of the read section that produced its value, so
        // a view changes only when its source was just recomputed.
        if ((dirtyFlags & 0xa04L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bottomCountTv, ListViewModelSelectCountGetValue);
        }
        // Both bottom views get the negated isBottom value, computed by the 0xa01 block.
        if ((dirtyFlags & 0xa01L) != 0) {

            com.jalnozo.app.hackersmp3.util.BindingUtilKt.bindIsGone(this.bottomCountTv, ListVmIsBottomSafeUnboxInv);
            com.jalnozo.app.hackersmp3.util.BindingUtilKt.bindIsGone(this.bottomDelteBtn, ListVmIsBottomSafeUnboxInv);
        }
        // The two views get opposite flags: bottomSelectBtn the negated repeat-select value and
        // mboundView13 the plain value, so the two are always toggled in opposite directions.
        if ((dirtyFlags & 0xb00L) != 0) {

            com.jalnozo.app.hackersmp3.util.BindingUtilKt.bindIsGone(this.bottomSelectBtn, ListVmMusicConnectionIsRepeatSelectSafeUnboxInv);
            com.jalnozo.app.hackersmp3.util.BindingUtilKt.bindIsGone(this.mboundView13, ListVmMusicConnectionIsRepeatSelectSafeUnboxIsPlayerViewModelMusicConnectionIsRepeatSelectGetValueInv);
        }
        // Edit mode splits the views into two groups: editCancelIv, mboundView1 and
        // selectDisableLl get not-isEdit, while listSp, repeatDisableLl and topCl get isEdit.
        if ((dirtyFlags & 0xa40L) != 0) {

            com.jalnozo.app.hackersmp3.util.BindingUtilKt.bindIsGone(this.editCancelIv, ListVmIsEditSafeUnboxIsPlayerViewModelIsEditGetValueInv);
            com.jalnozo.app.hackersmp3.util.BindingUtilKt.bindIsGone(this.listSp, ListVmIsEditSafeUnboxInv);
            com.jalnozo.app.hackersmp3.util.BindingUtilKt.bindIsGone(this.mboundView1, ListVmIsEditSafeUnboxIsPlayerViewModelIsEditGetValueInv);
            com.jalnozo.app.hackersmp3.util.BindingUtilKt.bindIsGone(this.repeatDisableLl, ListVmIsEditSafeUnboxInv);
            com.jalnozo.app.hackersmp3.util.BindingUtilKt.bindIsGone(this.selectDisableLl, ListVmIsEditSafeUnboxIsPlayerViewModelIsEditGetValueInv);
            com.jalnozo.app.hackersmp3.util.BindingUtilKt.bindIsGone(this.topCl, ListVmIsEditSafeUnboxInv);
        }
        // emptyCl gets size greater than 0 and menuCl gets size 0 or less, so exactly one of them
        // is passed true. With an empty list, emptyCl gets false and menuCl gets true.
        if ((dirtyFlags & 0xa08L) != 0) {

            com.jalnozo.app.hackersmp3.util.BindingUtilKt.bindIsGone(this.emptyCl, ListVmDataSizeGtp0);
            com.jalnozo.app.hackersmp3.util.BindingUtilKt.bindIsGone(this.menuCl, ListVmDataSizeLteq0);
        }
        if ((dirtyFlags & 0xa20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.listCountTv, ListViewModelTotalCountGetValue);
        }
        // Listeners are attached only when bit 11 is set, which in this class only invalidateAll
        // does, so later model changes do not reattach them.
        if ((dirtyFlags & 0x800L) != 0) {

            this.loginBtn.setOnClickListener(mCallback31);
            this.mboundView1.setOnClickListener(mCallback29);
            this.selectDisableLl.setOnClickListener(mCallback30);
        }
        // loginCl gets the plain login value, false when no login model or value is set.
        if ((dirtyFlags & 0xc80L) != 0) {

            com.jalnozo.app.hackersmp3.util.BindingUtilKt.bindIsGone(this.loginCl, LoginVmLoginSafeUnboxIsLoginViewModelLoginGetValueInv);
        }
        // The progress view gets the negated progress value, true when progress is false or
        // missing.
        if ((dirtyFlags & 0xa10L) != 0) {

            com.jalnozo.app.hackersmp3.util.BindingUtilKt.bindIsGone(this.progress, ListVmProgressSafeUnboxInv);
        }
        // bindIsSelected sets the selected state rather than visibility; selectDisableLl is also
        // one of the views toggled by edit mode above.
        if ((dirtyFlags & 0xa02L) != 0) {

            com.jalnozo.app.hackersmp3.util.BindingUtilKt.bindIsSelected(this.selectDisableLl, ListVmIsAllSelectSafeUnboxIsPlayerViewModelIsAllSelectGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to the listener in the constructor; an unknown id falls through
        // the switch and does nothing.
        switch(sourceId) {
            // Fired by selectDisableLl; the click is ignored while no list model is set.
            case 2: {
                // localize variables for thread safety
                // ListVm
                com.jalnozo.app.hackersmp3.ui.player.PlayerViewModel ListVm = mListVm;
                // ListVm != null
                boolean ListVmJavaLangObjectNull = false;

                ListVmJavaLangObjectNull = (ListVm) != (null);
                if (ListVmJavaLangObjectNull) {

                    ListVm.onAllCheckEvent();
                }
                break;
            }
            // Fired by loginBtn; calls onStartEvent on the login model only when one is set.
            case 3: {
                // localize variables for thread safety
                // LoginVm
                com.jalnozo.app.hackersmp3.ui.login.LoginViewModel LoginVm = mLoginVm;
                // LoginVm != null
                boolean LoginVmJavaLangObjectNull = false;

                LoginVmJavaLangObjectNull = (LoginVm) != (null);
                if (LoginVmJavaLangObjectNull) {

                    LoginVm.onStartEvent();
                }
                break;
            }
            // Fired by mboundView1; asks the current list model to run updateAllMedia, or does
            // nothing if none is set.
            case 1: {
                // localize variables for thread safety
                // ListVm != null
                boolean ListVmJavaLangObjectNull = false;
                // ListVm
                com.jalnozo.app.hackersmp3.ui.player.PlayerViewModel ListVm = mListVm;

                ListVmJavaLangObjectNull = (ListVm) != (null);
                if (ListVmJavaLangObjectNull) {

                    ListVm.updateAllMedia();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ListVm.isBottom()
        flag 1 (0x2L): ListVm.isAllSelect()
        flag 2 (0x4L): ListVm.getSelectCount()
        flag 3 (0x8L): ListVm.getData()
        flag 4 (0x10L): ListVm.getProgress()
        flag 5 (0x20L): ListVm.getTotalCount()
        flag 6 (0x40L): ListVm.isEdit()
        flag 7 (0x80L): LoginVm.getLogin()
        flag 8 (0x100L): ListVm.getMusicConnection().isRepeatSelect()
        flag 9 (0x200L): ListVm
        flag 10 (0x400L): LoginVm
        flag 11 (0x800L): click listeners
    flag mapping end*/
}
