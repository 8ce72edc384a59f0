/*
 * Holds typed references to the settings layout: switches, labels, divider views, a guideline and
 * the included header's own binding, plus a bindable HeaderViewModel slot. Instances come from
 * static factories that inflate R.layout.act_setting or wrap a view already inflated from it; the
 * overloads without a component forward DataBindingUtil's default component. The concrete subclass
 * implements setHeaderViewModel and passes the model on to the header binding.
 */
package com.jalnozo.app.hackersmp3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalnozo.app.hackersmp3.R;
import com.jalnozo.app.hackersmp3.ui.faq.HeaderViewModel;

public abstract class ActSettingBinding extends ViewDataBinding {

  @NonNull
  public final Guideline guidelineVerticalStart;

  @NonNull
  public final AppCompatTextView hideTv;

  @NonNull
  public final Switch ivWantHackers;

  /**
   * A nested binding rather than a view: the header's views are reached through it, and the
   * subclass forwards the header view model and lifecycle owner to it.
   */
  @NonNull
  public final ViewHeader1Binding layoutHeader;

  @NonNull
  public final AppCompatTextView lockscreenTv;

  @NonNull
  public final Switch swNightPushAd;

  @NonNull
  public final Switch swPush;

  @NonNull
  public final Switch swPushAd;

  @NonNull
  public final AppCompatTextView tvNightPushAd;

  @NonNull
  public final AppCompatTextView tvNightSubPushAd;

  @NonNull
  public final AppCompatTextView tvPush;

  @NonNull
  public final AppCompatTextView tvPushAd;

  @NonNull
  public final AppCompatTextView tvVersion;

  @NonNull
  public final AppCompatTextView versionTv;

  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final View viewLine3;

  @NonNull
  public final View viewLine4;

  @NonNull
  public final View viewLine5;

  @NonNull
  public final View viewLine6;

  /**
   * Null until setHeaderViewModel runs; this class only reads it back through the getter.
   */
  @Bindable
  protected HeaderViewModel mHeaderViewModel;

  /**
   * _localFieldCount is the number of observable slots; the subclass passes 1, and that slot
   * tracks the included header binding.
   */
  protected ActSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guidelineVerticalStart, AppCompatTextView hideTv, Switch ivWantHackers,
      ViewHeader1Binding layoutHeader, AppCompatTextView lockscreenTv, Switch swNightPushAd,
      Switch swPush, Switch swPushAd, AppCompatTextView tvNightPushAd,
      AppCompatTextView tvNightSubPushAd, AppCompatTextView tvPush, AppCompatTextView tvPushAd,
      AppCompatTextView tvVersion, AppCompatTextView versionTv, View viewLine1, View viewLine2,
      View viewLine3, View viewLine4, View viewLine5, View viewLine6) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guidelineVerticalStart = guidelineVerticalStart;
    this.hideTv = hideTv;
    this.ivWantHackers = ivWantHackers;
    this.layoutHeader = layoutHeader;
    this.lockscreenTv = lockscreenTv;
    this.swNightPushAd = swNightPushAd;
    this.swPush = swPush;
    this.swPushAd = swPushAd;
    this.tvNightPushAd = tvNightPushAd;
    this.tvNightSubPushAd = tvNightSubPushAd;
    this.tvPush = tvPush;
    this.tvPushAd = tvPushAd;
    this.tvVersion = tvVersion;
    this.versionTv = versionTv;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
    this.viewLine3 = viewLine3;
    this.viewLine4 = viewLine4;
    this.viewLine5 = viewLine5;
    this.viewLine6 = viewLine6;
  }

  /**
   * Implemented by the subclass, which stores the model, marks it dirty and hands it to
   * layoutHeader on the next pass; null is passed through as is.
   */
  public abstract void setHeaderViewModel(@Nullable HeaderViewModel headerViewModel);

  @Nullable
  public HeaderViewModel getHeaderViewModel() {
    return mHeaderViewModel;
  }

  @NonNull
  public static ActSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated root is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects which binding class inflateInternal builds, so it must stay
    // act_setting for this return type to hold.
    return ViewDataBinding.<ActSettingBinding>inflateInternal(inflater, R.layout.act_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false leave the hierarchy detached, with no parent layout
    // parameters applied.
    return ViewDataBinding.<ActSettingBinding>inflateInternal(inflater, R.layout.act_setting, null, false, component);
  }

  @NonNull
  public static ActSettingBinding bind(@NonNull View view) {
    // Wraps a view already inflated from act_setting instead of inflating again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view came from act_setting.
    return (ActSettingBinding)bind(component, view, R.layout.act_setting);
  }
}
