/*
 * Gives typed access to the views of the dialog_download layout and the ways to obtain it, either
 * by inflating the layout or by wrapping a view that already exists. The public final fields are
 * filled once by the subclass through the constructor and never change afterwards. Each inflate
 * overload without a component argument passes DataBindingUtil.getDefaultComponent() to the
 * deprecated overload that takes one, which calls ViewDataBinding.inflateInternal with
 * R.layout.dialog_download. The bind overloads follow the same pattern through
 * ViewDataBinding.bind.
 */
package com.jalnozo.app.hackersmp3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalnozo.app.hackersmp3.R;

/**
 * Binding for the dialog_download layout: the progress bar, its byte and percent labels and the
 * cancel button. This class declares no bindable variable.
 */
public abstract class DialogDownloadBinding extends ViewDataBinding {
  @NonNull
  public final TextView currentTv;

  @NonNull
  public final ProgressBar downProgress;

  @NonNull
  public final TextView downTv;

  @NonNull
  public final TextView midleTv;

  @NonNull
  public final Button negativeBtn;

  @NonNull
  public final TextView totalTv;

  @NonNull
  public final TextView zipTv;

  /**
   * The views arrive already looked up and cast by the subclass, so this class does no lookup of
   * its own; _localFieldCount sizes the table of observed fields kept by ViewDataBinding.
   */
  protected DialogDownloadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView currentTv, ProgressBar downProgress, TextView downTv, TextView midleTv,
      Button negativeBtn, TextView totalTv, TextView zipTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.currentTv = currentTv;
    this.downProgress = downProgress;
    this.downTv = downTv;
    this.midleTv = midleTv;
    this.negativeBtn = negativeBtn;
    this.totalTv = totalTv;
    this.zipTv = zipTv;
  }

  @NonNull
  public static DialogDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot false, the root's layout parameters are applied to the
    // inflated view, but the view is not added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogDownloadBinding>inflateInternal(inflater, R.layout.dialog_download, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root is detached and its XML layout parameters are not resolved
    // against any parent.
    return ViewDataBinding.<DialogDownloadBinding>inflateInternal(inflater, R.layout.dialog_download, null, false, component);
  }

  @NonNull
  public static DialogDownloadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDownloadBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding is built for the view, and the result is cast to this
    // type.
    return (DialogDownloadBinding)bind(component, view, R.layout.dialog_download);
  }
}
