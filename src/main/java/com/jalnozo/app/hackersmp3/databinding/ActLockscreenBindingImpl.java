/*
 * Binds the lockscreen layout to a PlayerViewModel and a Pref. Text views show the current media
 * entry's mp3Name and mpFile, an image view gets its mobileBimg string, and two labels show the
 * pref's skipType1 as text. Setters and LiveData change callbacks only set bits in mDirtyFlags and
 * request a rebind; executeBindings later takes and clears those bits and refreshes only the views
 * whose bits are set. Bit 0x1 marks a mediaMetadata value change, 0x2 a new view model, 0x4 a new
 * pref and 0x8 a full invalidation. Four click wrappers route through _internalCallbackOnClick to
 * playback calls on whatever view model is current at click time.
 */
package com.jalnozo.app.hackersmp3.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalnozo.app.hackersmp3.R;

/**
 * Implements the click Listener so each OnClickListener wrapper built in the constructor can call
 * back into _internalCallbackOnClick with its numeric source id.
 */
public class ActLockscreenBindingImpl extends ActLockscreenBinding implements com.jalnozo.app.hackersmp3.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with ids fill slots 10 through 16 of the array built by mapBindings; the bound
        // views in slots 0 to 9 are not listed in this table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.touch, 10);
        sViewsWithIds.put(R.id.root, 11);
        sViewsWithIds.put(R.id.logo, 12);
        sViewsWithIds.put(R.id.date, 13);
        sViewsWithIds.put(R.id.time, 14);
        sViewsWithIds.put(R.id.play, 15);
        sViewsWithIds.put(R.id.lock, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    // listeners
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback1;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActLockscreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is asked for 17 slots, one more than the highest index (16) read in the
        // private constructor, so every cast there has a slot to read.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActLockscreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 matches the single observable watched here, the mediaMetadata
        // LiveData in registration slot 0. The views follow the base constructor's parameter
        // order, which is why the indexes are not sequential.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.view.View) bindings[10]
            );
        this.forwardTv.setTag(null);
        this.foward.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mp.setTag(null);
        this.next.setTag(null);
        this.path.setTag(null);
        this.prev.setTag(null);
        this.rewind.setTag(null);
        this.rewindTv.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new com.jalnozo.app.hackersmp3.generated.callback.OnClickListener(this, 4);
        // Like mCallback4 just above, each wrapper carries a source id from 1 to 4 that must match
        // a case in _internalCallbackOnClick, or its click would be ignored.
        mCallback2 = new com.jalnozo.app.hackersmp3.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.jalnozo.app.hackersmp3.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.jalnozo.app.hackersmp3.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones initial mDirtyFlags with just the 0x8 bit and schedules the first
        // pass, so the first executeBindings runs every block, including the listener setup that
        // only 0x8 triggers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs because 0x8 is part of every block's mask (0xb, 0xc and
                // 0x8), so other bits would add nothing to the pass.
                mDirtyFlags = 0x8L;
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
        // Variable id 21 goes to the view model and 22 to the pref; any other id returns false,
        // telling the caller this layout does not take that variable.
        if (21 == variableId) {
            setPlayerViewModel((com.jalnozo.app.hackersmp3.ui.player.PlayerViewModel) variable);
        }
        else if (22 == variableId) {
            setPref((com.jalnozo.app.hackersmp3.data.source.preference.Pref) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPlayerViewModel(@Nullable com.jalnozo.app.hackersmp3.ui.player.PlayerViewModel PlayerViewModel) {
        // The field is written before the flag so the scheduled pass sees the new object; bit 0x2
        // pulls in the mediaMetadata block, which also moves the observer onto the new view
        // model's LiveData.
        this.mPlayerViewModel = PlayerViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setPref(@Nullable com.jalnozo.app.hackersmp3.data.source.preference.Pref Pref) {
        // Bit 0x4 only reaches the 0xc blocks, so a new pref refreshes the two skip labels and
        // leaves the media views alone.
        this.mPref = Pref;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field id 0 is the slot that executeBindings registers mediaMetadata under;
        // returning true tells the base class the change needs a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangePlayerViewModelMediaMetadata((androidx.lifecycle.MutableLiveData<com.jalnozo.app.hackersmp3.data.source.local.entity.MediaEntity>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePlayerViewModelMediaMetadata(androidx.lifecycle.MutableLiveData<com.jalnozo.app.hackersmp3.data.source.local.entity.MediaEntity> PlayerViewModelMediaMetadata, int fieldId) {
        // Field id 0 stands for the observed object as a whole changing, which is how a LiveData
        // value update arrives; bit 0x1 makes the next pass reread the entity.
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
            // Taking and clearing the flags under one lock means a change landing while views are
            // being updated sets a fresh bit and gets its own later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalnozo.app.hackersmp3.ui.player.PlayerViewModel playerViewModel = mPlayerViewModel;
        java.lang.String playerViewModelMediaMetadataMp3Name = null;
        com.jalnozo.app.hackersmp3.data.source.preference.Pref pref = mPref;
        androidx.lifecycle.MutableLiveData<com.jalnozo.app.hackersmp3.data.source.local.entity.MediaEntity> playerViewModelMediaMetadata = null;
        java.lang.String playerViewModelMediaMetadataMpFile = null;
        java.lang.String playerViewModelMediaMetadataMobileBimg = null;
        java.lang.String prefSkipType1Int = null;

        // Mask 0xb is 0x1 | 0x2 | 0x8. For example, after setPlayerViewModel the flags are 0x2,
        // and 0x2 & 0xb is 0x2, so this block runs while 0x2 & 0xc is 0 and the skip-label blocks
        // do not.
        if ((dirtyFlags & 0xbL) != 0) {

                if (playerViewModel != null) {
                    // read playerViewModel.mediaMetadata
                    playerViewModelMediaMetadata = playerViewModel.getMediaMetadata();
                }
                // Runs even when the view model is null, so setting a null view model drops the
                // observer on the previous LiveData instead of leaving it attached.
                updateLiveDataRegistration(0, playerViewModelMediaMetadata);


                // A null LiveData or a null current value leaves all three strings null, and those
                // nulls are still written to the views below, clearing their contents.
                if (playerViewModelMediaMetadata != null) {
                    // read playerViewModel.mediaMetadata.getValue()
                    com.jalnozo.app.hackersmp3.data.source.local.entity.MediaEntity playerViewModelMediaMetadataMediaEntity = playerViewModelMediaMetadata.getValue();


                    if (playerViewModelMediaMetadataMediaEntity != null) {
                        // read playerViewModel.mediaMetadata.getValue().mp3Name
                        playerViewModelMediaMetadataMp3Name = playerViewModelMediaMetadataMediaEntity.getMp3Name();
                        // read playerViewModel.mediaMetadata.getValue().mpFile
                        playerViewModelMediaMetadataMpFile = playerViewModelMediaMetadataMediaEntity.getMpFile();
                        // read playerViewModel.mediaMetadata.getValue().mobileBimg
                        playerViewModelMediaMetadataMobileBimg = playerViewModelMediaMetadataMediaEntity.getMobileBimg();
                    }
                }
        }
        // Mask 0xc is 0x4 | 0x8, a new pref or a full invalidation.
        if ((dirtyFlags & 0xcL) != 0) {

                // read pref.skipType1, 0 without a pref
                prefSkipType1Int = java.lang.Integer.toString(pref != null ? pref.getSkipType1() : 0);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Both labels get the same string; a pref whose getSkipType1 returns 10 makes both
            // show "10".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.forwardTv, prefSkipType1Int);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rewindTv, prefSkipType1Int);
        }
        // Listeners are attached only on a full invalidation because each wrapper looks up
        // mPlayerViewModel when clicked, so a later view model swap needs no reattach.
        if ((dirtyFlags & 0x8L) != 0) {

            // Source ids: foward 3 calls forward(true), next 4 calls nextPlay, prev 1 calls
            // prevPlay, rewind 2 calls rewind(true).
            this.foward.setOnClickListener(mCallback3);
            this.next.setOnClickListener(mCallback4);
            this.prev.setOnClickListener(mCallback1);
            this.rewind.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // The image view gets the entry's mobileBimg string, the mp text view its mpFile and
            // the path text view its mp3Name.
            com.jalnozo.app.hackersmp3.util.BindingUtilKt.bindBlurImageFromUrl(this.mboundView1, playerViewModelMediaMetadataMobileBimg);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mp, playerViewModelMediaMetadataMpFile);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.path, playerViewModelMediaMetadataMp3Name);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies mPlayerViewModel to a local once and skips the call when it is null, so
        // a click before a view model is set does nothing. An id outside 1 to 4 matches no case
        // and is ignored.
        switch(sourceId) {
            case 4: {
                // localize variables for thread safety
                // playerViewModel
                com.jalnozo.app.hackersmp3.ui.player.PlayerViewModel playerViewModel = mPlayerViewModel;
                // playerViewModel != null
                boolean playerViewModelJavaLangObjectNull = false;

                playerViewModelJavaLangObjectNull = (playerViewModel) != (null);
                if (playerViewModelJavaLangObjectNull) {

                    playerViewModel.nextPlay();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // playerViewModel
                com.jalnozo.app.hackersmp3.ui.player.PlayerViewModel playerViewModel = mPlayerViewModel;
                // playerViewModel != null
                boolean playerViewModelJavaLangObjectNull = false;

                playerViewModelJavaLangObjectNull = (playerViewModel) != (null);
                if (playerViewModelJavaLangObjectNull) {

                    playerViewModel.forward(true);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // playerViewModel
                com.jalnozo.app.hackersmp3.ui.player.PlayerViewModel playerViewModel = mPlayerViewModel;
                // playerViewModel != null
                boolean playerViewModelJavaLangObjectNull = false;

                playerViewModelJavaLangObjectNull = (playerViewModel) != (null);
                if (playerViewModelJavaLangObjectNull) {

                    playerViewModel.rewind(true);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // playerViewModel != null
                boolean playerViewModelJavaLangObjectNull = false;
                // playerViewModel
                com.jalnozo.app.hackersmp3.ui.player.PlayerViewModel playerViewModel = mPlayerViewModel;

                playerViewModelJavaLangObjectNull = (playerViewModel) != (null);
                if (playerViewModelJavaLangObjectNull) {

                    playerViewModel.prevPlay();
                }
                break;
            }
        }
    }
}
