/*
 * Exposes typed references to fifteen views of the act_lockscreen layout and two bindable
 * variables, a Pref and a PlayerViewModel, with static factories that inflate or bind that layout.
 * Factories without a component forward to their deprecated twins with DataBindingUtil's default
 * component. Those twins pass R.layout.act_lockscreen to ViewDataBinding to obtain the concrete
 * binding. Both setters are abstract, so the subclass stores into mPref and mPlayerViewModel,
 * which the getters return.
 */
package com.jalnozo.app.hackersmp3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalnozo.app.hackersmp3.R;
import com.jalnozo.app.hackersmp3.data.source.preference.Pref;
import com.jalnozo.app.hackersmp3.ui.player.PlayerViewModel;

public abstract class ActLockscreenBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned once in the constructor, in the order of its parameters.
   */
  @NonNull
  public final TextView date;

  @NonNull
  public final TextView forwardTv;

  @NonNull
  public final ConstraintLayout foward;

  @NonNull
  public final TextView lock;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView mp;

  @NonNull
  public final ImageView next;

  @NonNull
  public final TextView path;

  @NonNull
  public final ImageView play;

  @NonNull
  public final ImageView prev;

  @NonNull
  public final ConstraintLayout rewind;

  @NonNull
  public final TextView rewindTv;

  /**
   * The root field holds the ConstraintLayout passed as the root argument; the binding's own root
   * view is the separate _root given to ViewDataBinding.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView time;

  /**
   * touch is typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View touch;

  /**
   * Both variables stay null until their setters run, and getPref and getPlayerViewModel return
   * them as stored.
   */
  @Bindable
  protected Pref mPref;

  @Bindable
  protected PlayerViewModel mPlayerViewModel;

  protected ActLockscreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView date, TextView forwardTv, ConstraintLayout foward, TextView lock, ImageView logo,
      TextView mp, ImageView next, TextView path, ImageView play, ImageView prev,
      ConstraintLayout rewind, TextView rewindTv, ConstraintLayout root, TextView time, View touch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.date = date;
    this.forwardTv = forwardTv;
    this.foward = foward;
    this.lock = lock;
    this.logo = logo;
    this.mp = mp;
    this.next = next;
    this.path = path;
    this.play = play;
    this.prev = prev;
    this.rewind = rewind;
    this.rewindTv = rewindTv;
    this.root = root;
    this.time = time;
    this.touch = touch;
  }

  /**
   * Left to the concrete subclass; getPref reads mPref.
   */
  public abstract void setPref(@Nullable Pref pref);

  @Nullable
  public Pref getPref() {
    return mPref;
  }

  public abstract void setPlayerViewModel(@Nullable PlayerViewModel playerViewModel);

  @Nullable
  public PlayerViewModel getPlayerViewModel() {
    return mPlayerViewModel;
  }

  @NonNull
  public static ActLockscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so this behaves like the deprecated overload with
    // that component passed explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.act_lockscreen, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActLockscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With root non-null and attachToRoot true the inflated view is added to root; the returned
    // binding is created for act_lockscreen.
    return ViewDataBinding.<ActLockscreenBinding>inflateInternal(inflater, R.layout.act_lockscreen, root, attachToRoot, component);
  }

  @NonNull
  public static ActLockscreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.act_lockscreen, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActLockscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false leave the returned root view detached, for the caller to place.
    return ViewDataBinding.<ActLockscreenBinding>inflateInternal(inflater, R.layout.act_lockscreen, null, false, component);
  }

  public static ActLockscreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActLockscreenBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding built for the view, and the result is cast to this type.
    return (ActLockscreenBinding)bind(component, view, R.layout.act_lockscreen);
  }
}
