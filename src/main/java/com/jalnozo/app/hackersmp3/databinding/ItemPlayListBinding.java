/*
 * Exposes the views of the item_play_list layout as final fields and holds one bindable
 * MediaEntity that drives them. Callers get an instance from the static inflate or bind factories,
 * all of which end in the data-binding base class with the item_play_list layout id, and then pass
 * an entity to setData. The concrete subclass stores that entity and schedules a rebind. Overloads
 * without a component argument use the default component.
 */
package com.jalnozo.app.hackersmp3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalnozo.app.hackersmp3.R;
import com.jalnozo.app.hackersmp3.data.source.local.entity.MediaEntity;

public abstract class ItemPlayListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView move;

  @NonNull
  public final TextView pathTv;

  @NonNull
  public final ImageView playingIv;

  @NonNull
  public final ConstraintLayout rootCl;

  @NonNull
  public final TextView titleTv;

  /**
   * Last entity passed to setData, possibly null; getData returns it as is and the subclass reads
   * it when bindings run.
   */
  @Bindable
  protected MediaEntity mData;

  protected ItemPlayListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView move, TextView pathTv, ImageView playingIv, ConstraintLayout rootCl,
      TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.move = move;
    this.pathTv = pathTv;
    this.playingIv = playingIv;
    this.rootCl = rootCl;
    this.titleTv = titleTv;
  }

  /**
   * The subclass stores the value in mData and flags the binding dirty, so the views refresh on
   * the next rebind pass.
   */
  public abstract void setData(@Nullable MediaEntity data);

  @Nullable
  public MediaEntity getData() {
    return mData;
  }

  @NonNull
  public static ItemPlayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPlayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the root, when given, only supplies layout parameters; the inflated
    // hierarchy is not added to it.
    return ViewDataBinding.<ItemPlayListBinding>inflateInternal(inflater, R.layout.item_play_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPlayListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPlayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no parent-derived layout parameters until it
    // is added somewhere.
    return ViewDataBinding.<ItemPlayListBinding>inflateInternal(inflater, R.layout.item_play_list, null, false, component);
  }

  @NonNull
  public static ItemPlayListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPlayListBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view of this layout that is already inflated, instead of inflating a new one.
    return (ItemPlayListBinding)bind(component, view, R.layout.item_play_list);
  }
}
