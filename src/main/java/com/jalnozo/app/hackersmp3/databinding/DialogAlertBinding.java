/*
 * Holds typed references to the views of the dialog_alert layout, together with the AlertViewModel
 * variable that drives them. Callers get an instance from an inflate overload, which inflates
 * R.layout.dialog_alert, or from bind on a view that already holds that layout; every path ends in
 * the ViewDataBinding library methods. The model is supplied afterwards through setAlertViewModel.
 * DialogAlertBindingImpl implements that setter, fills these final fields and keeps the views in
 * step with the model.
 */
package com.jalnozo.app.hackersmp3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalnozo.app.hackersmp3.R;
import com.jalnozo.app.hackersmp3.viewmodels.AlertViewModel;

public abstract class DialogAlertBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnOk;

  @NonNull
  public final CheckBox nightCbCheck;

  @NonNull
  public final AppCompatTextView tvMsg;

  @NonNull
  public final AppCompatTextView tvSubMsg;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final ConstraintLayout viewMsgBox;

  @Bindable
  protected AlertViewModel mAlertViewModel;

  /**
   * The final view fields are set once here from views that the subclass has already located.
   * _localFieldCount tells the base class how many observable fields it must track.
   */
  protected DialogAlertBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnCancel, AppCompatButton btnOk, CheckBox nightCbCheck,
      AppCompatTextView tvMsg, AppCompatTextView tvSubMsg, AppCompatTextView tvTitle,
      View viewLine1, View viewLine2, ConstraintLayout viewMsgBox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.nightCbCheck = nightCbCheck;
    this.tvMsg = tvMsg;
    this.tvSubMsg = tvSubMsg;
    this.tvTitle = tvTitle;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
    this.viewMsgBox = viewMsgBox;
  }

  /**
   * Implementations store the model and schedule a rebind, so the views change only when the
   * pending bindings run.
   */
  public abstract void setAlertViewModel(@Nullable AlertViewModel alertViewModel);

  @Nullable
  public AlertViewModel getAlertViewModel() {
    return mAlertViewModel;
  }

  /**
   * Uses the default binding component. When attachToRoot is false, root only supplies layout
   * parameters and the inflated tree is not added to it.
   */
  @NonNull
  public static DialogAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogAlertBinding>inflateInternal(inflater, R.layout.dialog_alert, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root carries no parent layout parameters.
   */
  @NonNull
  public static DialogAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogAlertBinding>inflateInternal(inflater, R.layout.dialog_alert, null, false, component);
  }

  /**
   * The cast assumes the view was inflated from dialog_alert.
   */
  public static DialogAlertBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAlertBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogAlertBinding)bind(component, view, R.layout.dialog_alert);
  }
}
