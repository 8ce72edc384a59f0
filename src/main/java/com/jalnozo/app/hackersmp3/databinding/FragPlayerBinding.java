/*
 * Exposes every view of the frag_player layout as a final field and holds two bindable view
 * models, a PlayerViewModel and a SpeedViewModel, for the layout's binding expressions. The class
 * is abstract: the static inflate and bind factories build the concrete instance through
 * ViewDataBinding using R.layout.frag_player, and the two view model setters are left to that
 * subclass. A caller first obtains an instance from one of the factories, then passes in the view
 * models, and reads them back through the getters. Until a setter runs, its getter returns null.
 */
package com.jalnozo.app.hackersmp3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalnozo.app.hackersmp3.R;
import com.jalnozo.app.hackersmp3.ui.player.PlayerSeekbar;
import com.jalnozo.app.hackersmp3.ui.player.PlayerViewModel;
import com.jalnozo.app.hackersmp3.ui.player.SpeedViewModel;

/**
 * Subclasses must supply setPlayVm and setSpeedVm. Everything else, including view lookup and
 * lifetime, is handled by ViewDataBinding.
 */
public abstract class FragPlayerBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bottomCl;

  @NonNull
  public final ConstraintLayout bottomPlayCl;

  @NonNull
  public final ConstraintLayout bottomSpeedCl;

  @NonNull
  public final SeekBar bottomSpeedSeekbar;

  @NonNull
  public final TextView bottomSpeedTv;

  @NonNull
  public final ConstraintLayout bottomTimerCl;

  @NonNull
  public final TextView bottomTimerTitle;

  @NonNull
  public final TextView currentTimeTv;

  @NonNull
  public final TextView currentTotalTv;

  @NonNull
  public final View emptyView;

  @NonNull
  public final AppCompatSeekBar exoProgress;

  @NonNull
  public final ImageView finishIv;

  @NonNull
  public final NumberPicker hourNumber;

  @NonNull
  public final ImageView imgIv;

  @NonNull
  public final ImageView infoBtn;

  @NonNull
  public final ConstraintLayout infoCl;

  @NonNull
  public final TextView infoTv;

  @NonNull
  public final ImageView listMoveIv;

  @NonNull
  public final ImageView minusAIv;

  @NonNull
  public final ImageView minusBIv;

  @NonNull
  public final NumberPicker minuteNumber;

  @NonNull
  public final ImageView nextIv;

  @NonNull
  public final ImageView nextOneIv;

  @NonNull
  public final TextView nextOneTv;

  @NonNull
  public final ImageView nextTwoIv;

  @NonNull
  public final TextView nextTwoTv;

  @NonNull
  public final TextView pickerTv;

  @NonNull
  public final ImageView playBtn;

  @NonNull
  public final ImageView plusAIv;

  @NonNull
  public final ImageView plusBIv;

  @NonNull
  public final ImageView prevIv;

  @NonNull
  public final ImageView prevOneIv;

  @NonNull
  public final TextView prevOneTv;

  @NonNull
  public final ImageView prevTwoIv;

  @NonNull
  public final TextView prevTwoTv;

  /**
   * repeatAProgress and repeatBProgress share the PlayerSeekbar type rather than the
   * AppCompatSeekBar used by exoProgress. Code that swaps one of these views must keep the
   * layout's view class and this field type in step.
   */
  @NonNull
  public final PlayerSeekbar repeatAProgress;

  @NonNull
  public final PlayerSeekbar repeatBProgress;

  @NonNull
  public final ConstraintLayout repeatCl;

  @NonNull
  public final AppCompatImageView repeatIv;

  @NonNull
  public final AppCompatImageView sectionIv;

  @NonNull
  public final ImageView settingBtn;

  @NonNull
  public final TextView speedClose;

  @NonNull
  public final ImageView speedMinusIv;

  @NonNull
  public final ImageView speedPlusIv;

  @NonNull
  public final TextView speedSetting;

  @NonNull
  public final TextView speedTitleTv;

  @NonNull
  public final TextView speedTv;

  @NonNull
  public final TextView timerClose;

  @NonNull
  public final ImageView timerIv;

  @NonNull
  public final TextView timerSetting;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final View topLine;

  @NonNull
  public final TextView totalTimeTv;

  /**
   * Protected so the subclass setter can store the model here. Its getter simply returns whatever
   * was last stored.
   */
  @Bindable
  protected PlayerViewModel mPlayVm;

  @Bindable
  protected SpeedViewModel mSpeedVm;

  /**
   * The view parameters arrive in the same order as the fields and are copied one to one. Adding
   * or removing a view therefore means changing this signature, the field list and every caller
   * together.
   */
  protected FragPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bottomCl, ConstraintLayout bottomPlayCl, ConstraintLayout bottomSpeedCl,
      SeekBar bottomSpeedSeekbar, TextView bottomSpeedTv, ConstraintLayout bottomTimerCl,
      TextView bottomTimerTitle, TextView currentTimeTv, TextView currentTotalTv, View emptyView,
      AppCompatSeekBar exoProgress, ImageView finishIv, NumberPicker hourNumber, ImageView imgIv,
      ImageView infoBtn, ConstraintLayout infoCl, TextView infoTv, ImageView listMoveIv,
      ImageView minusAIv, ImageView minusBIv, NumberPicker minuteNumber, ImageView nextIv,
      ImageView nextOneIv, TextView nextOneTv, ImageView nextTwoIv, TextView nextTwoTv,
      TextView pickerTv, ImageView playBtn, ImageView plusAIv, ImageView plusBIv, ImageView prevIv,
      ImageView prevOneIv, TextView prevOneTv, ImageView prevTwoIv, TextView prevTwoTv,
      PlayerSeekbar repeatAProgress, PlayerSeekbar repeatBProgress, ConstraintLayout repeatCl,
      AppCompatImageView repeatIv, AppCompatImageView sectionIv, ImageView settingBtn,
      TextView speedClose, ImageView speedMinusIv, ImageView speedPlusIv, TextView speedSetting,
      TextView speedTitleTv, TextView speedTv, TextView timerClose, ImageView timerIv,
      TextView timerSetting, TextView titleTv, View topLine, TextView totalTimeTv) {
    // Java requires the superclass constructor to run before any field assignment. The root view
    // and the local field count are handed to ViewDataBinding there.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomCl = bottomCl;
    this.bottomPlayCl = bottomPlayCl;
    this.bottomSpeedCl = bottomSpeedCl;
    this.bottomSpeedSeekbar = bottomSpeedSeekbar;
    this.bottomSpeedTv = bottomSpeedTv;
    this.bottomTimerCl = bottomTimerCl;
    this.bottomTimerTitle = bottomTimerTitle;
    this.currentTimeTv = currentTimeTv;
    this.currentTotalTv = currentTotalTv;
    this.emptyView = emptyView;
    this.exoProgress = exoProgress;
    this.finishIv = finishIv;
    this.hourNumber = hourNumber;
    this.imgIv = imgIv;
    this.infoBtn = infoBtn;
    this.infoCl = infoCl;
    this.infoTv = infoTv;
    this.listMoveIv = listMoveIv;
    this.minusAIv = minusAIv;
    this.minusBIv = minusBIv;
    this.minuteNumber = minuteNumber;
    this.nextIv = nextIv;
    this.nextOneIv = nextOneIv;
    this.nextOneTv = nextOneTv;
    this.nextTwoIv = nextTwoIv;
    this.nextTwoTv = nextTwoTv;
    this.pickerTv = pickerTv;
    this.playBtn = playBtn;
    this.plusAIv = plusAIv;
    this.plusBIv = plusBIv;
    this.prevIv = prevIv;
    this.prevOneIv = prevOneIv;
    this.prevOneTv = prevOneTv;
    this.prevTwoIv = prevTwoIv;
    this.prevTwoTv = prevTwoTv;
    this.repeatAProgress = repeatAProgress;
    this.repeatBProgress = repeatBProgress;
    this.repeatCl = repeatCl;
    this.repeatIv = repeatIv;
    this.sectionIv = sectionIv;
    this.settingBtn = settingBtn;
    this.speedClose = speedClose;
    this.speedMinusIv = speedMinusIv;
    this.speedPlusIv = speedPlusIv;
    this.speedSetting = speedSetting;
    this.speedTitleTv = speedTitleTv;
    this.speedTv = speedTv;
    this.timerClose = timerClose;
    this.timerIv = timerIv;
    this.timerSetting = timerSetting;
    this.titleTv = titleTv;
    this.topLine = topLine;
    this.totalTimeTv = totalTimeTv;
  }

  /**
   * Abstract, so storing the model and refreshing bound views is up to the implementation. Passing
   * null is allowed.
   */
  public abstract void setPlayVm(@Nullable PlayerViewModel playVm);

  @Nullable
  public PlayerViewModel getPlayVm() {
    return mPlayVm;
  }

  /**
   * Same contract as setPlayVm, applied to the speed view model.
   */
  public abstract void setSpeedVm(@Nullable SpeedViewModel speedVm);

  @Nullable
  public SpeedViewModel getSpeedVm() {
    return mSpeedVm;
  }

  @NonNull
  public static FragPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Non-deprecated entry point; it delegates to the four-argument overload with
    // DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates frag_player through ViewDataBinding. With attachToRoot true, the new view is added
    // to root, which then must not be null. With false, root only supplies layout parameters.
    return ViewDataBinding.<FragPlayerBinding>inflateInternal(inflater, R.layout.frag_player, root, attachToRoot, component);
  }

  @NonNull
  public static FragPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload for a view with no parent, again using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the inflated root stays detached. Per LayoutInflater
    // rules, no parent layout parameters are applied to it, so the caller must attach the view
    // itself.
    return ViewDataBinding.<FragPlayerBinding>inflateInternal(inflater, R.layout.frag_player, null, false, component);
  }

  /**
   * Wraps a view that already exists instead of inflating a new one. The view must be the root of
   * a frag_player layout.
   */
  public static FragPlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragPlayerBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding's bind returns the base type, so the cast narrows it. It succeeds only when
    // the view was inflated from R.layout.frag_player.
    return (FragPlayerBinding)bind(component, view, R.layout.frag_player);
  }
}
