/*
 * Exposes the three header views of the view_header_2 layout and a nullable HeaderViewModel to the
 * subclass that binds them. Each inflate overload ends in inflateInternal with that layout, and
 * each bind overload ends in ViewDataBinding.bind. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). The subclass's setHeaderViewModel fills mHeaderViewModel,
 * which getHeaderViewModel then returns.
 */
package com.jalnozo.app.hackersmp3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalnozo.app.hackersmp3.R;
import com.jalnozo.app.hackersmp3.ui.faq.HeaderViewModel;

public abstract class ViewHeader2Binding extends ViewDataBinding {

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final AppCompatTextView ivSetting;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Set through setHeaderViewModel in the subclass; until then it stays null and
   * getHeaderViewModel returns null.
   */
  @Bindable
  protected HeaderViewModel mHeaderViewModel;

  /**
   * The subclass casts the three views out of the root's bindings array before passing them in.
   * _localFieldCount is the number of observable slots the base class tracks for this binding.
   */
  protected ViewHeader2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView back, AppCompatTextView ivSetting, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.ivSetting = ivSetting;
    this.tvTitle = tvTitle;
  }

  /**
   * The subclass stores the model, marks it dirty and requests a rebind, so the views change on
   * the next binding pass rather than at once.
   */
  public abstract void setHeaderViewModel(@Nullable HeaderViewModel headerViewModel);

  @Nullable
  public HeaderViewModel getHeaderViewModel() {
    return mHeaderViewModel;
  }

  @NonNull
  public static ViewHeader2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ViewHeader2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which views the binding expects; attachToRoot decides whether the
    // inflated view is added to root.
    return ViewDataBinding.<ViewHeader2Binding>inflateInternal(inflater, R.layout.view_header_2, root, attachToRoot, component);
  }

  @NonNull
  public static ViewHeader2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ViewHeader2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false leaves the inflated view detached, so the caller must
    // add getRoot() to a parent itself.
    return ViewDataBinding.<ViewHeader2Binding>inflateInternal(inflater, R.layout.view_header_2, null, false, component);
  }

  public static ViewHeader2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ViewHeader2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from view_header_2, since the layout id
    // selects which binding class is built.
    return (ViewHeader2Binding)bind(component, view, R.layout.view_header_2);
  }
}
