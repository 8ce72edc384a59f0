/*
 * Gives typed access to the dialog_play_setting views and holds the header view model the layout
 * binds to. The included header is exposed as its own ViewHeader1Binding rather than a View, so
 * callers reach the header's views and state through that nested binding. mHeaderViewModel is
 * stored here with a plain getter, while setting it is left to the subclass, whose setter also
 * marks the binding dirty. The inflate and bind overloads without a component supply
 * DataBindingUtil.getDefaultComponent(), and every overload ends at R.layout.dialog_play_setting.
 */
package com.jalnozo.app.hackersmp3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalnozo.app.hackersmp3.R;
import com.jalnozo.app.hackersmp3.ui.faq.HeaderViewModel;

/**
 * Binding for the dialog_play_setting layout: an included header, the keep-screen switch, the
 * volume bar with its label and the two skip-amount pickers, plus a bindable header view model.
 */
public abstract class DialogPlaySettingBinding extends ViewDataBinding {
  @NonNull
  public final Switch keepSwitch;

  /**
   * A binding rather than a view. Its dirty flags, lifecycle owner and pending bindings are driven
   * from the enclosing binding.
   */
  @NonNull
  public final ViewHeader1Binding layoutHeader;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerView2;

  @NonNull
  public final SeekBar sbVolume;

  @NonNull
  public final TextView soundTv;

  /**
   * Read by the getter and by executeBindings in the subclass, which hands it to the header
   * binding.
   */
  @Bindable
  protected HeaderViewModel mHeaderViewModel;

  /**
   * The subclass passes 1 for _localFieldCount, the one slot used to observe layoutHeader.
   */
  protected DialogPlaySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Switch keepSwitch, ViewHeader1Binding layoutHeader, RecyclerView recyclerView,
      RecyclerView recyclerView2, SeekBar sbVolume, TextView soundTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.keepSwitch = keepSwitch;
    this.layoutHeader = layoutHeader;
    this.recyclerView = recyclerView;
    this.recyclerView2 = recyclerView2;
    this.sbVolume = sbVolume;
    this.soundTv = soundTv;
  }

  /**
   * Implemented by DialogPlaySettingBindingImpl, which stores the value, sets dirty bit 0x2,
   * notifies property id 5 and requests a rebind. The header receives the new model only on the
   * next executeBindings.
   */
  public abstract void setHeaderViewModel(@Nullable HeaderViewModel headerViewModel);

  @Nullable
  public HeaderViewModel getHeaderViewModel() {
    // Returns whatever was last set, and null before any setter call.
    return mHeaderViewModel;
  }

  @NonNull
  public static DialogPlaySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPlaySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root and attachToRoot values are passed through unchanged, so the view is added to root
    // only when attachToRoot is true.
    return ViewDataBinding.<DialogPlaySettingBinding>inflateInternal(inflater, R.layout.dialog_play_setting, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPlaySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPlaySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must attach the returned root view itself.
    return ViewDataBinding.<DialogPlaySettingBinding>inflateInternal(inflater, R.layout.dialog_play_setting, null, false, component);
  }

  @NonNull
  public static DialogPlaySettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPlaySettingBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for an already-inflated view by the dialog_play_setting layout id and
    // casts it to this type.
    return (DialogPlaySettingBinding)bind(component, view, R.layout.dialog_play_setting);
  }
}
