/*
 * Gives typed access to the dialog_mpadd views: ten fields, eight TextViews and the two
 * LinearLayouts hideLl and siteLl. The subclass fills the fields once through the constructor, and
 * they are final after that. Each inflate overload without a component argument hands
 * DataBindingUtil.getDefaultComponent() to its deprecated counterpart, which inflates
 * R.layout.dialog_mpadd through ViewDataBinding.inflateInternal. bind does the same for a view
 * that is already inflated. There is no bindable variable, so every field is a view reference.
 */
package com.jalnozo.app.hackersmp3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalnozo.app.hackersmp3.R;

/**
 * Binding for the dialog_mpadd layout: the hide options, the course-site links and the close
 * button. This class declares no bindable variable.
 */
public abstract class DialogMpaddBinding extends ViewDataBinding {
  @NonNull
  public final TextView champBtn;

  @NonNull
  public final TextView chinaBtn;

  @NonNull
  public final TextView closeBtn;

  @NonNull
  public final TextView hideListBtn;

  @NonNull
  public final LinearLayout hideLl;

  @NonNull
  public final TextView hideStateBtn;

  @NonNull
  public final TextView japanBtn;

  @NonNull
  public final TextView siteBtn;

  @NonNull
  public final LinearLayout siteLl;

  @NonNull
  public final TextView talkBtn;

  /**
   * Each parameter is stored in the field of the same name. The subclass must pass the views in
   * this parameter order, which differs from their slot numbers in the view array.
   */
  protected DialogMpaddBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView champBtn, TextView chinaBtn, TextView closeBtn, TextView hideListBtn,
      LinearLayout hideLl, TextView hideStateBtn, TextView japanBtn, TextView siteBtn,
      LinearLayout siteLl, TextView talkBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.champBtn = champBtn;
    this.chinaBtn = chinaBtn;
    this.closeBtn = closeBtn;
    this.hideListBtn = hideListBtn;
    this.hideLl = hideLl;
    this.hideStateBtn = hideStateBtn;
    this.japanBtn = japanBtn;
    this.siteBtn = siteBtn;
    this.siteLl = siteLl;
    this.talkBtn = talkBtn;
  }

  @NonNull
  public static DialogMpaddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMpaddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The attachToRoot value is passed through unchanged, so with a non-null root and false the
    // view gets root's layout parameters but is not added to it.
    return ViewDataBinding.<DialogMpaddBinding>inflateInternal(inflater, R.layout.dialog_mpadd, root, attachToRoot, component);
  }

  @NonNull
  public static DialogMpaddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMpaddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root view belongs to no parent until the
    // caller adds it.
    return ViewDataBinding.<DialogMpaddBinding>inflateInternal(inflater, R.layout.dialog_mpadd, null, false, component);
  }

  @NonNull
  public static DialogMpaddBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogMpaddBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds against the dialog_mpadd layout id, so the returned binding's fields refer to views
    // inside the given view.
    return (DialogMpaddBinding)bind(component, view, R.layout.dialog_mpadd);
  }
}
