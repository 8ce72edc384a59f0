/*
 * Holds typed references to the content text, the negative and positive buttons and the todayCheck
 * box of the dialog_common layout. The layout declares no binding variables, so the class only
 * exposes views. Instances come from an inflate overload, which inflates R.layout.dialog_common,
 * or from bind on a view that already holds that layout, all through the ViewDataBinding library.
 */
package com.jalnozo.app.hackersmp3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalnozo.app.hackersmp3.R;

public abstract class DialogCommonBinding extends ViewDataBinding {
  @NonNull
  public final TextView contentTv;

  @NonNull
  public final Button negativeBtn;

  @NonNull
  public final Button positiveBtn;

  @NonNull
  public final CheckBox todayCheck;

  /**
   * All four fields are final and set once from views that the subclass has already located.
   */
  protected DialogCommonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView contentTv, Button negativeBtn, Button positiveBtn, CheckBox todayCheck) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentTv = contentTv;
    this.negativeBtn = negativeBtn;
    this.positiveBtn = positiveBtn;
    this.todayCheck = todayCheck;
  }

  @NonNull
  public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. When attachToRoot is false, root only supplies layout parameters
    // and the inflated tree is not attached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogCommonBinding>inflateInternal(inflater, R.layout.dialog_common, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the overload below, but with the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root has no parent layout parameters.
    return ViewDataBinding.<DialogCommonBinding>inflateInternal(inflater, R.layout.dialog_common, null, false, component);
  }

  public static DialogCommonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCommonBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from dialog_common.
    return (DialogCommonBinding)bind(component, view, R.layout.dialog_common);
  }
}
