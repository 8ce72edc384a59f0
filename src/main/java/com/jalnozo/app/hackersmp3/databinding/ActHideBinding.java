/*
 * Exposes typed references to ten views of the act_hide layout and a bindable HideViewModel, plus
 * static factories that inflate or bind that layout. Each overload without a component argument
 * forwards to its deprecated twin with DataBindingUtil's default component. Those twins hand
 * R.layout.act_hide to ViewDataBinding, which builds the concrete binding for it. setViewModel is
 * left abstract so the concrete subclass stores into mViewModel and schedules a rebind;
 * getViewModel just reads that field.
 */
package com.jalnozo.app.hackersmp3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalnozo.app.hackersmp3.R;
import com.jalnozo.app.hackersmp3.ui.hide.HideViewModel;

public abstract class ActHideBinding extends ViewDataBinding {
  /**
   * View fields are final and set once in the constructor, so callers use them directly after
   * inflate or bind without any lookup.
   */
  @NonNull
  public final TextView actionBar;

  @NonNull
  public final LinearLayout emptyLl;

  @NonNull
  public final Spinner filterSp;

  @NonNull
  public final TextView hideTv;

  @NonNull
  public final TextView listCountTv;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final ImageView selectAllIv;

  @NonNull
  public final LinearLayout selectLl;

  @NonNull
  public final TextView selectTv;

  @NonNull
  public final ConstraintLayout settingHideCl;

  /**
   * Protected so the subclass setter can write it; it stays null until setViewModel is called, and
   * getViewModel reflects it as stored.
   */
  @Bindable
  protected HideViewModel mViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass will register;
   * the views arrive already located, in the parameter order shown.
   */
  protected ActHideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView actionBar, LinearLayout emptyLl, Spinner filterSp, TextView hideTv,
      TextView listCountTv, RecyclerView recycler, ImageView selectAllIv, LinearLayout selectLl,
      TextView selectTv, ConstraintLayout settingHideCl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.emptyLl = emptyLl;
    this.filterSp = filterSp;
    this.hideTv = hideTv;
    this.listCountTv = listCountTv;
    this.recycler = recycler;
    this.selectAllIv = selectAllIv;
    this.selectLl = selectLl;
    this.selectTv = selectTv;
    this.settingHideCl = settingHideCl;
  }

  public abstract void setViewModel(@Nullable HideViewModel viewModel);

  @Nullable
  public HideViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActHideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so this behaves like the deprecated overload with
    // that component passed explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.act_hide, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActHideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true the inflated view is added to root; otherwise
    // root only supplies layout parameters.
    return ViewDataBinding.<ActHideBinding>inflateInternal(inflater, R.layout.act_hide, root, attachToRoot, component);
  }

  @NonNull
  public static ActHideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.act_hide, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActHideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the returned binding's root view is not attached anywhere
    // and the caller must add it.
    return ViewDataBinding.<ActHideBinding>inflateInternal(inflater, R.layout.act_hide, null, false, component);
  }

  public static ActHideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActHideBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here selects the binding built for the view, and the result is cast to
    // this type.
    return (ActHideBinding)bind(component, view, R.layout.act_hide);
  }
}
