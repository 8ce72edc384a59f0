/*
 * Declares the abstract binding for the act_login layout. It holds final references to ten views,
 * a bindable LoginViewModel field, and static factories that inflate or bind that layout through
 * ViewDataBinding.
 */
package com.jalnozo.app.hackersmp3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalnozo.app.hackersmp3.R;
import com.jalnozo.app.hackersmp3.ui.login.LoginViewModel;

/**
 * Subclasses supply setLoginVm; ActLoginBindingImpl is one, storing the view model and scheduling
 * a rebind.
 */
public abstract class ActLoginBinding extends ViewDataBinding {
  @NonNull
  public final TextView actionBar;

  @NonNull
  public final CheckBox autoLoginCheck;

  @NonNull
  public final ImageView emptyIdIv;

  @NonNull
  public final ImageView emptyPwIv;

  @NonNull
  public final TextView findTv;

  @NonNull
  public final EditText idEdit;

  @NonNull
  public final Button loginBtn;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final EditText pwEdit;

  /**
   * Written by the subclass's setLoginVm, which also marks the binding dirty, and read by
   * getLoginVm; it stays null until a view model is set.
   */
  @Bindable
  protected LoginViewModel mLoginVm;

  /**
   * Receives views already located by the subclass in the inflated hierarchy; _localFieldCount
   * sizes the base class's table of observed fields, and ActLoginBindingImpl passes 4.
   */
  protected ActLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView actionBar, CheckBox autoLoginCheck, ImageView emptyIdIv, ImageView emptyPwIv,
      TextView findTv, EditText idEdit, Button loginBtn, ImageView logo, ProgressBar progress,
      EditText pwEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.autoLoginCheck = autoLoginCheck;
    this.emptyIdIv = emptyIdIv;
    this.emptyPwIv = emptyPwIv;
    this.findTv = findTv;
    this.idEdit = idEdit;
    this.loginBtn = loginBtn;
    this.logo = logo;
    this.progress = progress;
    this.pwEdit = pwEdit;
  }

  public abstract void setLoginVm(@Nullable LoginViewModel loginVm);

  @Nullable
  public LoginViewModel getLoginVm() {
    return mLoginVm;
  }

  @NonNull
  public static ActLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component from DataBindingUtil. With attachToRoot false the parent only
    // supplies layout parameters, as with LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActLoginBinding>inflateInternal(inflater, R.layout.act_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<ActLoginBinding>inflateInternal(inflater, R.layout.act_login, null, false, component);
  }

  public static ActLoginBinding bind(@NonNull View view) {
    // Wraps a view that already holds the act_login hierarchy instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActLoginBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActLoginBinding)bind(component, view, R.layout.act_login);
  }
}
