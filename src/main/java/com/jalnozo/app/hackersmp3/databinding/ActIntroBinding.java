package com.jalnozo.app.hackersmp3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalnozo.app.hackersmp3.R;

/**
 * Binding for the act_intro layout. It declares no variables and exposes no view fields, only the
 * root.
 */
public abstract class ActIntroBinding extends ViewDataBinding {
  /**
   * ActIntroBindingImpl passes 0 for _localFieldCount because this layout observes nothing.
   */
  protected ActIntroBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so all overloads end in inflateInternal with R.layout.act_intro.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.act_intro, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActIntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActIntroBinding>inflateInternal(inflater, R.layout.act_intro, root, attachToRoot, component);
  }

  @NonNull
  public static ActIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.act_intro, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Never attaches to a parent, because no root is given.
    return ViewDataBinding.<ActIntroBinding>inflateInternal(inflater, R.layout.act_intro, null, false, component);
  }

  public static ActIntroBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActIntroBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of an act_intro layout.
    return (ActIntroBinding)bind(component, view, R.layout.act_intro);
  }
}
