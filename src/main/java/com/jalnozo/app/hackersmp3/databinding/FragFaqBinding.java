/*
 * Declares the typed binding for the frag_faq layout: it holds the included header binding and the
 * StartWebview, keeps the header view model for subclasses to set, and offers inflate and bind
 * factories. The factories without a component take DataBindingUtil's default component and call
 * the overloads that take one, which all pass R.layout.frag_faq so the mapper picks this layout's
 * implementation.
 */
package com.jalnozo.app.hackersmp3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalnozo.app.common.ui.web.StartWebview;
import com.jalnozo.app.hackersmp3.R;
import com.jalnozo.app.hackersmp3.ui.faq.HeaderViewModel;

/**
 * Binding for the frag_faq layout. It exposes an included header binding, the web view and a
 * bindable header view model.
 */
public abstract class FragFaqBinding extends ViewDataBinding {
  @NonNull
  public final ViewHeader1Binding layoutHeader;

  @NonNull
  public final StartWebview webview;

  @Bindable
  protected HeaderViewModel mHeaderViewModel;

  /**
   * Subclasses pass the views they looked up; the local field count is how many observables they
   * watch.
   */
  protected FragFaqBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewHeader1Binding layoutHeader, StartWebview webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutHeader = layoutHeader;
    this.webview = webview;
  }

  /**
   * Implementations store the model and schedule a rebind.
   */
  public abstract void setHeaderViewModel(@Nullable HeaderViewModel headerViewModel);

  @Nullable
  public HeaderViewModel getHeaderViewModel() {
    return mHeaderViewModel;
  }

  @NonNull
  public static FragFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root.
    return ViewDataBinding.<FragFaqBinding>inflateInternal(inflater, R.layout.frag_faq, root, attachToRoot, component);
  }

  @NonNull
  public static FragFaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<FragFaqBinding>inflateInternal(inflater, R.layout.frag_faq, null, false, component);
  }

  @NonNull
  public static FragFaqBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragFaqBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already-inflated view against the frag_faq layout id and casts the result to
    // this type.
    return (FragFaqBinding)bind(component, view, R.layout.frag_faq);
  }
}
