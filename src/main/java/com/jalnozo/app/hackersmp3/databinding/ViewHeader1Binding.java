/*
 * Exposes the back icon and title text of the view_header_1 layout and holds one bindable
 * HeaderViewModel that supplies the title and handles the back action. Instances come from the
 * static inflate or bind factories, each passing the view_header_1 layout id to the data-binding
 * base class. After that, setHeaderViewModel attaches the model.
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

public abstract class ViewHeader1Binding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Model last passed to setHeaderViewModel. When it is null the title is cleared and back clicks
   * do nothing.
   */
  @Bindable
  protected HeaderViewModel mHeaderViewModel;

  protected ViewHeader1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView back, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.tvTitle = tvTitle;
  }

  public abstract void setHeaderViewModel(@Nullable HeaderViewModel headerViewModel);

  @Nullable
  public HeaderViewModel getHeaderViewModel() {
    return mHeaderViewModel;
  }

  @NonNull
  public static ViewHeader1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHeader1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the root, when given, only supplies layout parameters; the inflated
    // hierarchy is not added to it.
    return ViewDataBinding.<ViewHeader1Binding>inflateInternal(inflater, R.layout.view_header_1, root, attachToRoot, component);
  }

  @NonNull
  public static ViewHeader1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHeader1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no parent-derived layout parameters until it
    // is added somewhere.
    return ViewDataBinding.<ViewHeader1Binding>inflateInternal(inflater, R.layout.view_header_1, null, false, component);
  }

  @NonNull
  public static ViewHeader1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHeader1Binding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view of this layout that is already inflated, instead of inflating a new one.
    return (ViewHeader1Binding)bind(component, view, R.layout.view_header_1);
  }
}
