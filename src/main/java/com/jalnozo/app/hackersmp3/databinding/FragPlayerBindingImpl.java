/*
 * Binds the player screen layout to a PlayerViewModel and a SpeedViewModel. It holds the layout's
 * views, watches eight LiveData values from the two models, and pushes their values into text
 * views, seek bars, images and visibility helpers. A long of dirty flags records what changed.
 * Setting a model, a LiveData change or invalidateAll marks bits, and requestRebind schedules
 * executeBindings, which takes and clears the bits, reads only what they need, re-registers the
 * LiveData it read and updates only the matching views. Nine click listeners carry numeric ids and
 * route every click through one switch that calls the matching model method.
 */
package com.jalnozo.app.hackersmp3.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalnozo.app.hackersmp3.R;

@SuppressWarnings("unchecked")
public class FragPlayerBindingImpl extends FragPlayerBinding implements com.jalnozo.app.hackersmp3.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout includes no child layouts, so mapBindings has none to bind.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids of views that this class never writes to or listens on to their slots in the
     * bindings array, 25 through 56. Slots 0 through 24 hold the root and the views that receive
     * values or listeners. For example, R.id.play_btn lands in slot 39, which the constructor
     * casts to ImageView.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Filled once in the static block and shared by every instance; it is only read
        // afterwards, by mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.list_move_iv, 25);
        sViewsWithIds.put(R.id.finish_iv, 26);
        sViewsWithIds.put(R.id.setting_btn, 27);
        sViewsWithIds.put(R.id.top_line, 28);
        sViewsWithIds.put(R.id.info_btn, 29);
        sViewsWithIds.put(R.id.bottom_cl, 30);
        sViewsWithIds.put(R.id.bottom_play_cl, 31);
        sViewsWithIds.put(R.id.minus_a_iv, 32);
        sViewsWithIds.put(R.id.plus_a_iv, 33);
        sViewsWithIds.put(R.id.minus_b_iv, 34);
        sViewsWithIds.put(R.id.plus_b_iv, 35);
        sViewsWithIds.put(R.id.timer_iv, 36);
        sViewsWithIds.put(R.id.prev_two_tv, 37);
        sViewsWithIds.put(R.id.prev_one_tv, 38);
        sViewsWithIds.put(R.id.play_btn, 39);
        sViewsWithIds.put(R.id.next_one_tv, 40);
        sViewsWithIds.put(R.id.next_two_tv, 41);
        sViewsWithIds.put(R.id.bottom_speed_cl, 42);
        sViewsWithIds.put(R.id.speed_title_tv, 43);
        sViewsWithIds.put(R.id.bottom_speed_seekbar, 44);
        sViewsWithIds.put(R.id.speed_setting, 45);
        sViewsWithIds.put(R.id.speed_close, 46);
        sViewsWithIds.put(R.id.bottom_timer_cl, 47);
        sViewsWithIds.put(R.id.bottom_timer_title, 48);
        sViewsWithIds.put(R.id.hour_number, 49);
        sViewsWithIds.put(R.id.picker_tv, 50);
        sViewsWithIds.put(R.id.minute_number, 51);
        sViewsWithIds.put(R.id.timer_setting, 52);
        sViewsWithIds.put(R.id.timer_close, 53);
        sViewsWithIds.put(R.id.empty_view, 54);
        sViewsWithIds.put(R.id.info_cl, 55);
        sViewsWithIds.put(R.id.info_tv, 56);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * These four bound views have no superclass field. mboundView1 gets the blurred cover image,
     * mboundView4 gets the download check and mboundView14 gets the timer text.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.ImageView mboundView4;
    // OnClickListener
    private final android.view.View.OnClickListener mCallback15;
    /**
     * Each listener is built with this binding and a source id from 1 to 9. The id, not the field
     * name, chooses the branch in the click switch: mCallback13 carries id 1 and mCallback21
     * carries id 9.
     */
    private final android.view.View.OnClickListener mCallback16;
    private final android.view.View.OnClickListener mCallback13;
    private final android.view.View.OnClickListener mCallback14;
    private final android.view.View.OnClickListener mCallback19;
    private final android.view.View.OnClickListener mCallback17;
    private final android.view.View.OnClickListener mCallback21;
    private final android.view.View.OnClickListener mCallback20;
    private final android.view.View.OnClickListener mCallback18;

    /**
     * Public entry point. mapBindings walks the inflated root and fills a 57-slot array, slots 0
     * to 56, using the id table for slots 25 and up, then hands the array to the private
     * constructor.
     */
    public FragPlayerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 57, sIncludes, sViewsWithIds));
    }
    private FragPlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 tells the base class how many LiveData slots to track, matching localFieldId 0 to
        // 7 in onFieldChange. The other arguments cast each array slot to its view type for the
        // superclass fields, so a slot holding a different view type would fail here with a
        // ClassCastException.
        super(bindingComponent, root, 8
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[42]
            , (android.widget.SeekBar) bindings[44]
            , (android.widget.TextView) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[47]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[20]
            , (android.view.View) bindings[54]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[6]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.NumberPicker) bindings[49]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[55]
            , (android.widget.TextView) bindings[56]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.NumberPicker) bindings[51]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[40]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[50]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[38]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[37]
            , (com.jalnozo.app.hackersmp3.ui.player.PlayerSeekbar) bindings[5]
            , (com.jalnozo.app.hackersmp3.ui.player.PlayerSeekbar) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.TextView) bindings[46]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[53]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[28]
            , (android.widget.TextView) bindings[9]
            );
        // Clears the tags that mapBindings used to locate the bound views; the references are
        // already held in fields, so nothing needs the tags afterwards.
        this.bottomSpeedTv.setTag(null);
        this.currentTimeTv.setTag(null);
        this.currentTotalTv.setTag(null);
        this.exoProgress.setTag(null);
        this.imgIv.setTag(null);
        // The four views without a superclass field are taken straight from their slots, 0, 1, 14
        // and 4.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.nextIv.setTag(null);
        this.nextOneIv.setTag(null);
        this.nextTwoIv.setTag(null);
        this.prevIv.setTag(null);
        this.prevOneIv.setTag(null);
        this.prevTwoIv.setTag(null);
        this.repeatAProgress.setTag(null);
        this.repeatBProgress.setTag(null);
        this.repeatCl.setTag(null);
        this.repeatIv.setTag(null);
        this.sectionIv.setTag(null);
        this.speedMinusIv.setTag(null);
        this.speedPlusIv.setTag(null);
        this.speedTv.setTag(null);
        this.titleTv.setTag(null);
        this.totalTimeTv.setTag(null);
        // Stores this binding on the root view, so the binding can later be found from that view.
        setRootTag(root);
        // listeners
        mCallback15 = new com.jalnozo.app.hackersmp3.generated.callback.OnClickListener(this, 3);
        mCallback16 = new com.jalnozo.app.hackersmp3.generated.callback.OnClickListener(this, 4);
        mCallback13 = new com.jalnozo.app.hackersmp3.generated.callback.OnClickListener(this, 1);
        mCallback14 = new com.jalnozo.app.hackersmp3.generated.callback.OnClickListener(this, 2);
        mCallback19 = new com.jalnozo.app.hackersmp3.generated.callback.OnClickListener(this, 7);
        mCallback17 = new com.jalnozo.app.hackersmp3.generated.callback.OnClickListener(this, 5);
        mCallback21 = new com.jalnozo.app.hackersmp3.generated.callback.OnClickListener(this, 9);
        mCallback20 = new com.jalnozo.app.hackersmp3.generated.callback.OnClickListener(this, 8);
        mCallback18 = new com.jalnozo.app.hackersmp3.generated.callback.OnClickListener(this, 6);
        // Marks everything dirty and schedules the first pass. Views then show model state and
        // listeners attach even before any model is set; with no model, texts receive null and
        // numbers 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Flag 0x400 is part of every block mask in
                // executeBindings, so on its own it forces a full recompute and makes any older
                // bits redundant. It also replaces the all-ones starting value of the field.
                mDirtyFlags = 0x400L;
        }
        // Defers the work: requestRebind schedules executeBindings instead of running it, so
        // several setters called in a row share one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including 0x400 after invalidateAll, means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id this layout does not declare, so the caller can tell that the
        // variable was ignored.
        boolean variableSet = true;
        // 24 selects the speed model and 20 the player model; any other id leaves both untouched.
        if (24 == variableId) {
            setSpeedVm((com.jalnozo.app.hackersmp3.ui.player.SpeedViewModel) variable);
        }
        else if (20 == variableId) {
            setPlayVm((com.jalnozo.app.hackersmp3.ui.player.PlayerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSpeedVm(@Nullable com.jalnozo.app.hackersmp3.ui.player.SpeedViewModel SpeedVm) {
        // The field is written before the flag, so the scheduled pass, which reads mSpeedVm once
        // at its start, sees the new model. Null is accepted. The next pass then finds no
        // speedText, stops observing slot 6 and gives both speed labels a null text.
        this.mSpeedVm = SpeedVm;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        // Notifies property-change listeners on this binding under the same id 24 that setVariable
        // uses.
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    public void setPlayVm(@Nullable com.jalnozo.app.hackersmp3.ui.player.PlayerViewModel PlayVm) {
        // Flag 0x200 reruns every player block, because each player mask from 0x601 to 0x680
        // includes it. A null model makes the next pass drop all seven player LiveData
        // observations, slots 0 to 5 and 7.
        this.mPlayVm = PlayVm;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Runs when an observed LiveData changes. localFieldId is the slot passed to
        // updateLiveDataRegistration in executeBindings, so these cases must stay in step with
        // those calls. For example, a new mediaPosition value arrives as slot 7 and sets 0x80. An
        // unknown slot returns false and requests no pass.
        switch (localFieldId) {
            case 0 :
                return onChangePlayVmMediaSectionRes((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangePlayVmMediaMetadata((androidx.lifecycle.MutableLiveData<com.jalnozo.app.hackersmp3.data.source.local.entity.MediaEntity>) object, fieldId);
            case 2 :
                return onChangePlayVmMusicConnectionSection((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangePlayVmMediaRepeatRes((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangePlayVmBufferPosition((androidx.lifecycle.LiveData<java.lang.Long>) object, fieldId);
            case 5 :
                return onChangePlayVmMusicConnectionTimer((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeSpeedVmSpeedText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangePlayVmMediaPosition((androidx.lifecycle.MutableLiveData<java.lang.Long>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePlayVmMediaSectionRes(androidx.lifecycle.MutableLiveData<java.lang.Integer> PlayVmMediaSectionRes, int fieldId) {
        // Only fieldId 0 marks the flag. Returning true tells the base class to schedule a pass;
        // any other fieldId leaves the flags untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 0x2 drives every metadata view: title, total time, both cover images, the download
     * check and the max of all three seek bars.
     */
    private boolean onChangePlayVmMediaMetadata(androidx.lifecycle.MutableLiveData<com.jalnozo.app.hackersmp3.data.source.local.entity.MediaEntity> PlayVmMediaMetadata, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 0x4 recomputes the three section comparisons and the six visibility calls that use
     * them.
     */
    private boolean onChangePlayVmMusicConnectionSection(androidx.lifecycle.MutableLiveData<java.lang.Integer> PlayVmMusicConnectionSection, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlayVmMediaRepeatRes(androidx.lifecycle.MutableLiveData<java.lang.Integer> PlayVmMediaRepeatRes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Declared as LiveData rather than MutableLiveData, unlike the other slots. It is handled the
     * same way, and 0x10 refreshes only the secondary progress.
     */
    private boolean onChangePlayVmBufferPosition(androidx.lifecycle.LiveData<java.lang.Long> PlayVmBufferPosition, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 0x20 refreshes only the text of mboundView14.
     */
    private boolean onChangePlayVmMusicConnectionTimer(androidx.lifecycle.MutableLiveData<java.lang.String> PlayVmMusicConnectionTimer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 0x40 refreshes both speed labels together.
     */
    private boolean onChangeSpeedVmSpeedText(androidx.lifecycle.MutableLiveData<java.lang.String> SpeedVmSpeedText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 0x80 refreshes the current time text and the main seek bar's progress.
     */
    private boolean onChangePlayVmMediaPosition(androidx.lifecycle.MutableLiveData<java.lang.Long> PlayVmMediaPosition, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the shared flags under one lock. A change that arrives mid-pass sets
        // fresh bits and gets its own later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each model is read once into a local, so a setter running during the pass cannot swap it
        // halfway through.
        com.jalnozo.app.hackersmp3.ui.player.SpeedViewModel speedVm = mSpeedVm;
        androidx.lifecycle.MutableLiveData<java.lang.String> speedVmSpeedText = null;
        java.lang.String speedVmSpeedTextGetValue = null;
        // Every result starts at a neutral value (null, 0 or false) and keeps it when its model,
        // LiveData or value is missing; the views then receive that value.
        int androidxDatabindingViewDataBindingSafeUnboxPlayVmMediaRepeatResGetValue = 0;
        java.lang.String playVmMusicConnectionTimerGetValue = null;
        java.lang.String playVmTimestampToMSSMediaPositionGetValue = null;
        com.jalnozo.app.hackersmp3.data.source.local.entity.MediaEntity playVmMediaMetadataGetValue = null;
        com.jalnozo.app.hackersmp3.uamp.common.MusicServiceConnection playVmMusicConnection = null;
        java.lang.String playVmTimestampToMSSMediaMetadataMediaDuration = null;
        java.lang.String playVmMediaMetadataMediaType = null;
        long playVmMediaMetadataDuration = 0;
        boolean playVmMediaMetadataTypeEqualsDownload = false;
        java.lang.Integer playVmMusicConnectionSectionGetValue = null;
        int androidxDatabindingViewDataBindingSafeUnboxPlayVmMediaSectionResGetValue = 0;
        int playVmMusicConnectionSectionGetValue1 = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> playVmMediaSectionRes = null;
        java.lang.Long playVmBufferPositionGetValue = null;
        java.lang.Integer playVmMediaRepeatResGetValue = null;
        int playVmBufferPositionGetValueInt = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> playVmMusicConnectionTimer = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> playVmMediaRepeatRes = null;
        boolean playVmMusicConnectionSection2Sec1 = false;
        boolean playVmMusicConnectionSectionInt2 = false;
        int playVmMediaMetadataMediaDurationInt = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Long> playVmMediaPosition = null;
        com.jalnozo.app.hackersmp3.ui.player.PlayerViewModel playVm = mPlayVm;
        androidx.lifecycle.LiveData<java.lang.Long> playVmBufferPosition = null;
        java.lang.Long playVmMediaPositionGetValue = null;
        long mediaPositionValue = 0;
        int mediaPositionValueInt = 0;
        java.lang.String playVmMediaMetadataMobileBimg = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> playVmMusicConnectionSection = null;
        java.lang.Integer playVmMediaSectionResGetValue = null;
        java.lang.String playVmMediaMetadataMpFile = null;
        androidx.lifecycle.MutableLiveData<com.jalnozo.app.hackersmp3.data.source.local.entity.MediaEntity> playVmMediaMetadata = null;
        boolean playVmMusicConnectionSection0Sec0Sec1 = false;

        // 0x540 joins invalidate all (0x400), a new speed model (0x100) and a speedText change
        // (0x40); any of them recomputes the speed text.
        if ((dirtyFlags & 0x540L) != 0) {


                if (speedVm != null) {
                    // read speedVm.speedText
                    speedVmSpeedText = speedVm.getSpeedText();
                }
            // Registers on every run of this block, even when the LiveData is null. Slot 6 then
            // stops observing what it watched before, so a replaced model no longer triggers
            // updates.
            updateLiveDataRegistration(6, speedVmSpeedText);


                if (speedVmSpeedText != null) {
                    // read speedVm.speedText.getValue()
                    speedVmSpeedTextGetValue = speedVmSpeedText.getValue();
                }
        }
        // 0x6bf holds every player bit: 0x400, 0x200, the field bits 0x1 to 0x20 and 0x80. Only
        // 0x40, which belongs to the speed model, is absent. The inner blocks then narrow to one
        // LiveData each.
        if ((dirtyFlags & 0x6bfL) != 0) {


            // Section icon block, run for 0x400, 0x200 or 0x1. A missing model or value reaches
            // bindImageId as 0 through safeUnbox.
            if ((dirtyFlags & 0x601L) != 0) {

                    if (playVm != null) {
                        // read playVm.mediaSectionRes
                        playVmMediaSectionRes = playVm.getMediaSectionRes();
                    }
                updateLiveDataRegistration(0, playVmMediaSectionRes);


                    if (playVmMediaSectionRes != null) {
                        // read playVm.mediaSectionRes.getValue()
                        playVmMediaSectionResGetValue = playVmMediaSectionRes.getValue();
                    }


                    // read safeUnbox(playVm.mediaSectionRes.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxPlayVmMediaSectionResGetValue = androidx.databinding.ViewDataBinding.safeUnbox(playVmMediaSectionResGetValue);
            }
            // Reads all five metadata properties at once, so any metadata change refreshes all of
            // its views together.
            if ((dirtyFlags & 0x602L) != 0) {

                    if (playVm != null) {
                        // read playVm.mediaMetadata
                        playVmMediaMetadata = playVm.getMediaMetadata();
                    }
                updateLiveDataRegistration(1, playVmMediaMetadata);


                    if (playVmMediaMetadata != null) {
                        // read playVm.mediaMetadata.getValue()
                        playVmMediaMetadataGetValue = playVmMediaMetadata.getValue();
                    }


                // With no metadata every property keeps its default: null title and image URL,
                // duration 0, durationInt 0 and a null type. The seek bar maxima then become 0 and
                // the download check false.
                if (playVmMediaMetadataGetValue != null) {
                    // read playVm.mediaMetadata.getValue().mpFile
                    playVmMediaMetadataMpFile = playVmMediaMetadataGetValue.getMpFile();
                    // read playVm.mediaMetadata.getValue().mobileBimg
                    playVmMediaMetadataMobileBimg = playVmMediaMetadataGetValue.getMobileBimg();
                    // read playVm.mediaMetadata.getValue().duration
                    playVmMediaMetadataDuration = playVmMediaMetadataGetValue.getDuration();
                    // read playVm.mediaMetadata.getValue().type
                    playVmMediaMetadataMediaType = playVmMediaMetadataGetValue.getType();
                    // read playVm.mediaMetadata.getValue().durationInt
                    playVmMediaMetadataMediaDurationInt = playVmMediaMetadataGetValue.getDurationInt();
                }

                    // The total time string comes from the model's formatter. With metadata
                    // missing but a model present it formats a duration of 0; with no model it
                    // stays null.
                    if (playVm != null) {
                        // read playVm.timestampToMSS(playVm.mediaMetadata.getValue().duration)
                        playVmTimestampToMSSMediaMetadataMediaDuration = playVm.timestampToMSS(playVmMediaMetadataDuration);
                    }


                    // read playVm.mediaMetadata.getValue().type.equals("download")
                    playVmMediaMetadataTypeEqualsDownload = false;
                    // Null-safe comparison: a null type counts as not download, so bindIsGone on
                    // mboundView4 receives false.
                    if (playVmMediaMetadataMediaType != null) {
                        playVmMediaMetadataTypeEqualsDownload = playVmMediaMetadataMediaType.equals("download");
                    }
                if((dirtyFlags & 0x602L) != 0) {
                    if(playVmMediaMetadataTypeEqualsDownload) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
            }
            // Repeat icon block. As with the section icon, a null value unboxes to 0.
            if ((dirtyFlags & 0x608L) != 0) {

                    if (playVm != null) {
                        // read playVm.mediaRepeatRes
                        playVmMediaRepeatRes = playVm.getMediaRepeatRes();
                    }
                updateLiveDataRegistration(3, playVmMediaRepeatRes);


                    if (playVmMediaRepeatRes != null) {
                        // read playVm.mediaRepeatRes.getValue()
                        playVmMediaRepeatResGetValue = playVmMediaRepeatRes.getValue();
                    }


                    // read safeUnbox(playVm.mediaRepeatRes.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxPlayVmMediaRepeatResGetValue = androidx.databinding.ViewDataBinding.safeUnbox(playVmMediaRepeatResGetValue);
            }
            // 0x624 reads musicConnection once for both of its LiveData, section (0x4) and timer
            // (0x20). Each inner mask then picks which one to refresh, and a null connection
            // leaves both null.
            if ((dirtyFlags & 0x624L) != 0) {

                    if (playVm != null) {
                        // read playVm.musicConnection
                        playVmMusicConnection = playVm.getMusicConnection();
                    }
                // The section value is unboxed once and compared three ways. Section 2 gives ==0
                // false, !=2 false, ==2 true. Section 0 gives true, true, false. A null section
                // unboxes to 0 and behaves exactly like 0.
                if ((dirtyFlags & 0x604L) != 0) {

                        if (playVmMusicConnection != null) {
                            // read playVm.musicConnection.section
                            playVmMusicConnectionSection = playVmMusicConnection.getSection();
                        }
                    // Slot 2 follows whichever section LiveData the current connection holds, or
                    // stops observing when there is none.
                    updateLiveDataRegistration(2, playVmMusicConnectionSection);


                        if (playVmMusicConnectionSection != null) {
                            // read playVm.musicConnection.section.getValue()
                            playVmMusicConnectionSectionGetValue = playVmMusicConnectionSection.getValue();
                        }


                        // read safeUnbox(playVm.musicConnection.section.getValue())
                        playVmMusicConnectionSectionGetValue1 = androidx.databinding.ViewDataBinding.safeUnbox(playVmMusicConnectionSectionGetValue);


                        // read (safeUnbox(playVm.musicConnection.section.getValue())) == (0)
                        playVmMusicConnectionSection0Sec0Sec1 = (playVmMusicConnectionSectionGetValue1) == (0);
                        // read (safeUnbox(playVm.musicConnection.section.getValue())) != (2)
                        playVmMusicConnectionSection2Sec1 = (playVmMusicConnectionSectionGetValue1) != (2);
                        // read (safeUnbox(playVm.musicConnection.section.getValue())) == (2)
                        playVmMusicConnectionSectionInt2 = (playVmMusicConnectionSectionGetValue1) == (2);
                }
                if ((dirtyFlags & 0x620L) != 0) {

                        if (playVmMusicConnection != null) {
                            // read playVm.musicConnection.timer
                            playVmMusicConnectionTimer = playVmMusicConnection.getTimer();
                        }
                    // Slot 5 follows the connection's timer the same way.
                    updateLiveDataRegistration(5, playVmMusicConnectionTimer);


                        if (playVmMusicConnectionTimer != null) {
                            // read playVm.musicConnection.timer.getValue()
                            playVmMusicConnectionTimerGetValue = playVmMusicConnectionTimer.getValue();
                        }
                }
            }
            // Buffer block. Its value goes only to the main seek bar's secondary progress.
            if ((dirtyFlags & 0x610L) != 0) {

                    if (playVm != null) {
                        // read playVm.bufferPosition
                        playVmBufferPosition = playVm.getBufferPosition();
                    }
                updateLiveDataRegistration(4, playVmBufferPosition);


                    if (playVmBufferPosition != null) {
                        // read playVm.bufferPosition.getValue()
                        playVmBufferPositionGetValue = playVmBufferPosition.getValue();
                    }


                    // intValue narrows the long, so a buffer position beyond Integer.MAX_VALUE
                    // wraps around. A null value leaves 0.
                    if (playVmBufferPositionGetValue != null) {
                        // read playVm.bufferPosition.getValue().intValue()
                        playVmBufferPositionGetValueInt = playVmBufferPositionGetValue.intValue();
                    }
            }
            if ((dirtyFlags & 0x680L) != 0) {

                    if (playVm != null) {
                        // read playVm.mediaPosition
                        playVmMediaPosition = playVm.getMediaPosition();
                    }
                // Slot 7 is the one most often hit by playback updates, and only this block and
                // its two views rerun for it.
                updateLiveDataRegistration(7, playVmMediaPosition);


                    if (playVmMediaPosition != null) {
                        // read playVm.mediaPosition.getValue()
                        playVmMediaPositionGetValue = playVmMediaPosition.getValue();
                    }


                    // The same value is kept in two forms. The narrowed int sets the seek bar
                    // progress and the unboxed long goes to the time formatter; both are 0 for a
                    // null value.
                    if (playVmMediaPositionGetValue != null) {
                        // read playVm.mediaPosition.getValue().intValue()
                        mediaPositionValueInt = playVmMediaPositionGetValue.intValue();
                    }
                    // read safeUnbox(playVm.mediaPosition.getValue())
                    mediaPositionValue = androidx.databinding.ViewDataBinding.safeUnbox(playVmMediaPositionGetValue);

                    // Without a model there is no position LiveData at all, so the current time
                    // label receives null.
                    if (playVm != null) {
                        // read playVm.timestampToMSS(safeUnbox(playVm.mediaPosition.getValue()))
                        playVmTimestampToMSSMediaPositionGetValue = playVm.timestampToMSS(mediaPositionValue);
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x540L) != 0) {

            // bottomSpeedTv and speedTv always receive the same string.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bottomSpeedTv, speedVmSpeedTextGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.speedTv, speedVmSpeedTextGetValue);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.currentTimeTv, playVmTimestampToMSSMediaPositionGetValue);
            // Progress uses the same int scale as the max that the metadata block sets from
            // durationInt.
            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.exoProgress, mediaPositionValueInt);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            // Section 2 passes true to bindIsGone for the total label and both skip buttons; any
            // other section passes false.
            com.jalnozo.app.hackersmp3.util.BindingUtilKt.bindIsGone(this.currentTotalTv, playVmMusicConnectionSectionInt2);
            com.jalnozo.app.hackersmp3.util.BindingUtilKt.bindIsGone(this.nextIv, playVmMusicConnectionSectionInt2);
            com.jalnozo.app.hackersmp3.util.BindingUtilKt.bindIsGone(this.prevIv, playVmMusicConnectionSectionInt2);
            // repeatAProgress gets true only at section 0, while repeatBProgress and repeatCl get
            // true at any section other than 2. Section 1 therefore passes false for A and true
            // for B and repeatCl.
            com.jalnozo.app.hackersmp3.util.BindingUtilKt.bindIsInVisible(this.repeatAProgress, playVmMusicConnectionSection0Sec0Sec1);
            com.jalnozo.app.hackersmp3.util.BindingUtilKt.bindIsInVisible(this.repeatBProgress, playVmMusicConnectionSection2Sec1);
            com.jalnozo.app.hackersmp3.util.BindingUtilKt.bindIsGone(this.repeatCl, playVmMusicConnectionSection2Sec1);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            // The three seek bars share one max, the metadata durationInt, so playback and both
            // repeat markers use one scale. With no metadata the max is 0.
            this.exoProgress.setMax(playVmMediaMetadataMediaDurationInt);
            // The same mobileBimg URL feeds the round cover on imgIv and the blurred image on
            // mboundView1.
            com.jalnozo.app.hackersmp3.util.BindingUtilKt.bindRoundImageFromUrl(this.imgIv, playVmMediaMetadataMobileBimg);
            com.jalnozo.app.hackersmp3.util.BindingUtilKt.bindBlurImageFromUrl(this.mboundView1, playVmMediaMetadataMobileBimg);
            com.jalnozo.app.hackersmp3.util.BindingUtilKt.bindIsGone(this.mboundView4, playVmMediaMetadataTypeEqualsDownload);
            this.repeatAProgress.setMax(playVmMediaMetadataMediaDurationInt);
            this.repeatBProgress.setMax(playVmMediaMetadataMediaDurationInt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTv, playVmMediaMetadataMpFile);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalTimeTv, playVmTimestampToMSSMediaMetadataMediaDuration);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            // The buffer position shares the main seek bar with playback, as its secondary
            // progress.
            this.exoProgress.setSecondaryProgress(playVmBufferPositionGetValueInt);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            // Shows the timer string as the connection holds it, with no formatting here.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, playVmMusicConnectionTimerGetValue);
        }
        // The listeners are fixed objects, so they attach only on a full invalidation and never on
        // a model or LiveData change.
        if ((dirtyFlags & 0x400L) != 0) {

            // Listener to action: nextIv is id 7 nextPlay, nextOneIv is 4 forward(true), nextTwoIv
            // is 5 forward(false), prevIv is 6 prevPlay, prevOneIv is 3 rewind(true), prevTwoIv is
            // 2 rewind(false), sectionIv is 1 sectionEvent, speedMinusIv is 8 onSpeedDec,
            // speedPlusIv is 9 onSpeedInc.
            this.nextIv.setOnClickListener(mCallback19);
            this.nextOneIv.setOnClickListener(mCallback16);
            this.nextTwoIv.setOnClickListener(mCallback17);
            this.prevIv.setOnClickListener(mCallback18);
            this.prevOneIv.setOnClickListener(mCallback15);
            this.prevTwoIv.setOnClickListener(mCallback14);
            this.sectionIv.setOnClickListener(mCallback13);
            this.speedMinusIv.setOnClickListener(mCallback20);
            this.speedPlusIv.setOnClickListener(mCallback21);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            // The repeat and section icons both take the unboxed int through bindImageId.
            com.jalnozo.app.hackersmp3.util.BindingUtilKt.bindImageId(this.repeatIv, androidxDatabindingViewDataBindingSafeUnboxPlayVmMediaRepeatResGetValue);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            com.jalnozo.app.hackersmp3.util.BindingUtilKt.bindImageId(this.sectionIv, androidxDatabindingViewDataBindingSafeUnboxPlayVmMediaSectionResGetValue);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // One dispatch for all nine click listeners: sourceId is the id each listener was built
        // with. Each branch copies the model field into a local and calls it only when that copy
        // is non-null, so a click before setPlayVm or setSpeedVm does nothing. Ids 1 to 7 use the
        // player model, 8 and 9 the speed model, and an unknown id does nothing.
        switch(sourceId) {
            // Id 1, from sectionIv, asks the player model for its section event.
            case 1: {
                // localize variables for thread safety
                // playVm
                com.jalnozo.app.hackersmp3.ui.player.PlayerViewModel playVm = mPlayVm;
                // playVm != null
                boolean playVmJavaLangObjectNull = false;



                playVmJavaLangObjectNull = (playVm) != (null);
                if (playVmJavaLangObjectNull) {




                    playVm.sectionEvent();
                }
                break;
            }
            // Ids 2 and 3 both call rewind and differ only in the flag: prevTwoIv passes false and
            // prevOneIv passes true.
            case 2: {
                // localize variables for thread safety
                // playVm
                com.jalnozo.app.hackersmp3.ui.player.PlayerViewModel playVm = mPlayVm;
                // playVm != null
                boolean playVmJavaLangObjectNull = false;



                playVmJavaLangObjectNull = (playVm) != (null);
                if (playVmJavaLangObjectNull) {




                    playVm.rewind(false);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // playVm
                com.jalnozo.app.hackersmp3.ui.player.PlayerViewModel playVm = mPlayVm;
                // playVm != null
                boolean playVmJavaLangObjectNull = false;



                playVmJavaLangObjectNull = (playVm) != (null);
                if (playVmJavaLangObjectNull) {




                    playVm.rewind(true);
                }
                break;
            }
            // nextOneIv calls forward(true). nextTwoIv, id 5, calls forward(false).
            case 4: {
                // localize variables for thread safety
                // playVm
                com.jalnozo.app.hackersmp3.ui.player.PlayerViewModel playVm = mPlayVm;
                // playVm != null
                boolean playVmJavaLangObjectNull = false;



                playVmJavaLangObjectNull = (playVm) != (null);
                if (playVmJavaLangObjectNull) {




                    playVm.forward(true);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // playVm
                com.jalnozo.app.hackersmp3.ui.player.PlayerViewModel playVm = mPlayVm;
                // playVm != null
                boolean playVmJavaLangObjectNull = false;



                playVmJavaLangObjectNull = (playVm) != (null);
                if (playVmJavaLangObjectNull) {




                    playVm.forward(false);
                }
                break;
            }
            // Id 6 from prevIv and id 7 from nextIv step to the previous or next item through the
            // player model.
            case 6: {
                // localize variables for thread safety
                // playVm
                com.jalnozo.app.hackersmp3.ui.player.PlayerViewModel playVm = mPlayVm;
                // playVm != null
                boolean playVmJavaLangObjectNull = false;



                playVmJavaLangObjectNull = (playVm) != (null);
                if (playVmJavaLangObjectNull) {




                    playVm.prevPlay();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // playVm
                com.jalnozo.app.hackersmp3.ui.player.PlayerViewModel playVm = mPlayVm;
                // playVm != null
                boolean playVmJavaLangObjectNull = false;



                playVmJavaLangObjectNull = (playVm) != (null);
                if (playVmJavaLangObjectNull) {




                    playVm.nextPlay();
                }
                break;
            }
            // Ids 8 and 9 read mSpeedVm, not mPlayVm, so the speed buttons work whenever a speed
            // model is set, with or without a player model.
            case 8: {
                // localize variables for thread safety
                // speedVm
                com.jalnozo.app.hackersmp3.ui.player.SpeedViewModel speedVm = mSpeedVm;
                // speedVm != null
                boolean speedVmJavaLangObjectNull = false;



                speedVmJavaLangObjectNull = (speedVm) != (null);
                if (speedVmJavaLangObjectNull) {




                    speedVm.onSpeedDec();
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                // speedVm
                com.jalnozo.app.hackersmp3.ui.player.SpeedViewModel speedVm = mSpeedVm;
                // speedVm != null
                boolean speedVmJavaLangObjectNull = false;



                speedVmJavaLangObjectNull = (speedVm) != (null);
                if (speedVmJavaLangObjectNull) {




                    speedVm.onSpeedInc();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): playVm.mediaSectionRes
        flag 1 (0x2L): playVm.mediaMetadata
        flag 2 (0x4L): playVm.musicConnection.section
        flag 3 (0x8L): playVm.mediaRepeatRes
        flag 4 (0x10L): playVm.bufferPosition
        flag 5 (0x20L): playVm.musicConnection.timer
        flag 6 (0x40L): speedVm.speedText
        flag 7 (0x80L): playVm.mediaPosition
        flag 8 (0x100L): speedVm
        flag 9 (0x200L): playVm
        flag 10 (0x400L): invalidate all
        flag 11 (0x800L): !playVm.mediaMetadata.type.equals("download")
        flag 12 (0x1000L): playVm.mediaMetadata.type.equals("download")
    flag mapping end*/
}
