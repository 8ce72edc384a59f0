/*
 * Exposes the container and text view of the item_skip layout and holds two bindable variables, a
 * PlaySkipAdapter.SkipModel and a SettingViewModel. Instances come from the static inflate or bind
 * factories, which all pass the item_skip layout id to the data-binding base class. The variables
 * are then supplied through the abstract setters that the subclass implements. Overloads without a
 * component argument use the default component.
 */
package com.jalnozo.app.hackersmp3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalnozo.app.hackersmp3.R;
import com.jalnozo.app.hackersmp3.ui.player.setting.PlaySkipAdapter;
import com.jalnozo.app.hackersmp3.ui.setting.SettingViewModel;

public abstract class ItemSkipBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final TextView tvItem;

  /**
   * Row model last passed to setData; the subclass reads its title when bindings run.
   */
  @Bindable
  protected PlaySkipAdapter.SkipModel mData;

  /**
   * Last value given to setSettingViewModel, returned unchanged by its getter.
   */
  @Bindable
  protected SettingViewModel mSettingViewModel;

  protected ItemSkipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clItem, TextView tvItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clItem = clItem;
    this.tvItem = tvItem;
  }

  /**
   * The subclass stores the model and flags the binding for a rebind.
   */
  public abstract void setData(@Nullable PlaySkipAdapter.SkipModel data);

  @Nullable
  public PlaySkipAdapter.SkipModel getData() {
    return mData;
  }

  public abstract void setSettingViewModel(@Nullable SettingViewModel settingViewModel);

  @Nullable
  public SettingViewModel getSettingViewModel() {
    return mSettingViewModel;
  }

  @NonNull
  public static ItemSkipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSkipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the root, when given, only supplies layout parameters; the inflated
    // hierarchy is not added to it.
    return ViewDataBinding.<ItemSkipBinding>inflateInternal(inflater, R.layout.item_skip, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSkipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSkipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no parent-derived layout parameters until it
    // is added somewhere.
    return ViewDataBinding.<ItemSkipBinding>inflateInternal(inflater, R.layout.item_skip, null, false, component);
  }

  @NonNull
  public static ItemSkipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSkipBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view of this layout that is already inflated, instead of inflating a new one.
    return (ItemSkipBinding)bind(component, view, R.layout.item_skip);
  }
}
