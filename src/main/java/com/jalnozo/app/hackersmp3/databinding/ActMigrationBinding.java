/*
 * Holds typed references to fourteen views of the R.layout.act_migration hierarchy, plus a
 * bindable MigrationViewModel slot, and offers static factories that either inflate that layout or
 * wrap a view already inflated from it. Each factory without a component argument forwards to its
 * counterpart with DataBindingUtil's default component, which ends in
 * ViewDataBinding.inflateInternal or bind with the layout id. The concrete subclass implements
 * setMigrationVm and decides when views are refreshed, so callers create the binding first and
 * then hand it a view model.
 */
package com.jalnozo.app.hackersmp3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalnozo.app.hackersmp3.R;
import com.jalnozo.app.hackersmp3.ui.migration.MigrationViewModel;

public abstract class ActMigrationBinding extends ViewDataBinding {

  @NonNull
  public final TextView allSelectTv;

  @NonNull
  public final ConstraintLayout bottomCl;

  @NonNull
  public final Button btn;

  @NonNull
  public final ConstraintLayout checkCl;

  @NonNull
  public final ImageView checkIv;

  @NonNull
  public final AppCompatImageView exit;

  @NonNull
  public final View line;

  @NonNull
  public final TextView listCountTv;

  @NonNull
  public final ConstraintLayout networkErrorCl;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final Button wifiBtn;

  @NonNull
  public final ImageView wifiIv;

  @NonNull
  public final TextView wifiTv;

  /**
   * Current view model, null until setMigrationVm runs; the subclass setter writes it and
   * schedules a rebind, and this class only reads it back.
   */
  @Bindable
  protected MigrationViewModel mMigrationVm;

  /**
   * _localFieldCount tells the base class how many observable slots to track; the view arguments
   * arrive already located in the inflated hierarchy and are stored unchanged.
   */
  protected ActMigrationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView allSelectTv, ConstraintLayout bottomCl, Button btn, ConstraintLayout checkCl,
      ImageView checkIv, AppCompatImageView exit, View line, TextView listCountTv,
      ConstraintLayout networkErrorCl, RecyclerView recyclerView, AppCompatTextView tvTitle,
      Button wifiBtn, ImageView wifiIv, TextView wifiTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allSelectTv = allSelectTv;
    this.bottomCl = bottomCl;
    this.btn = btn;
    this.checkCl = checkCl;
    this.checkIv = checkIv;
    this.exit = exit;
    this.line = line;
    this.listCountTv = listCountTv;
    this.networkErrorCl = networkErrorCl;
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
    this.wifiBtn = wifiBtn;
    this.wifiIv = wifiIv;
    this.wifiTv = wifiTv;
  }

  /**
   * Abstract so the concrete binding can record the value and mark its dirty state; null is
   * accepted, and the subclass then binds default values (false, null text) on the next pass.
   */
  public abstract void setMigrationVm(@Nullable MigrationViewModel migrationVm);

  @Nullable
  public MigrationViewModel getMigrationVm() {
    return mMigrationVm;
  }

  @NonNull
  public static ActMigrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated root is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActMigrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects which binding class inflateInternal builds, so R.layout.act_migration
    // must stay the layout that maps to this type.
    return ViewDataBinding.<ActMigrationBinding>inflateInternal(inflater, R.layout.act_migration, root, attachToRoot, component);
  }

  @NonNull
  public static ActMigrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActMigrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false leave the new hierarchy detached, with no parent layout
    // parameters applied, for the caller to place.
    return ViewDataBinding.<ActMigrationBinding>inflateInternal(inflater, R.layout.act_migration, null, false, component);
  }

  @NonNull
  public static ActMigrationBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from act_migration instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActMigrationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view came from act_migration, because the layout id decides the
    // binding type returned.
    return (ActMigrationBinding)bind(component, view, R.layout.act_migration);
  }
}
