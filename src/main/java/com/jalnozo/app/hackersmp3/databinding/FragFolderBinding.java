/*
 * Declares the view handles and two bindable variables of the frag_folder layout, plus static
 * factories that inflate it or attach to an existing view. Each overload without a component
 * delegates to one that takes DataBindingUtil.getDefaultComponent(). The component-taking
 * overloads pass R.layout.frag_folder to ViewDataBinding.inflateInternal or bind. The views are
 * final and fixed at construction. The folder view model and content entity sit in protected
 * fields that the getters read and that concrete subclasses fill through the abstract setters.
 */
package com.jalnozo.app.hackersmp3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalnozo.app.hackersmp3.R;
import com.jalnozo.app.hackersmp3.data.source.local.entity.ContentEntity;
import com.jalnozo.app.hackersmp3.ui.folder.FolderViewModel;

public abstract class FragFolderBinding extends ViewDataBinding {
  @NonNull
  public final View actionBarLine;

  @NonNull
  public final TextView actionBarTv;

  @NonNull
  public final TextView allSelectTv;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ConstraintLayout checkCl;

  @NonNull
  public final ImageView checkIv;

  @NonNull
  public final ImageView downloadBtn;

  @NonNull
  public final ImageView fileBackIv;

  @NonNull
  public final ConstraintLayout horizontalCl;

  @NonNull
  public final HorizontalScrollView horizontalSv;

  @NonNull
  public final View pathLine;

  @NonNull
  public final TextView pathTv;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final ImageView roundIv;

  @NonNull
  public final TextView rowContentTv;

  @NonNull
  public final View rowLine;

  @NonNull
  public final TextView rowNumTv;

  @NonNull
  public final TextView rowPageTv;

  @NonNull
  public final TextView rowPlayTv;

  @NonNull
  public final View selectLine;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ConstraintLayout topCl;

  @Bindable
  protected FolderViewModel mFolderVm;

  /**
   * Same as mFolderVm: the content entity is null until setContent is called.
   */
  @Bindable
  protected ContentEntity mContent;

  protected FragFolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View actionBarLine, TextView actionBarTv, TextView allSelectTv, ImageView back,
      ConstraintLayout checkCl, ImageView checkIv, ImageView downloadBtn, ImageView fileBackIv,
      ConstraintLayout horizontalCl, HorizontalScrollView horizontalSv, View pathLine,
      TextView pathTv, RecyclerView recycler, ImageView roundIv, TextView rowContentTv,
      View rowLine, TextView rowNumTv, TextView rowPageTv, TextView rowPlayTv, View selectLine,
      TextView titleTv, ConstraintLayout topCl) {
    // The base class uses _localFieldCount to size its table of observed fields. Every view handle
    // must already be resolved by the caller, because all are final and marked @NonNull.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBarLine = actionBarLine;
    this.actionBarTv = actionBarTv;
    this.allSelectTv = allSelectTv;
    this.back = back;
    this.checkCl = checkCl;
    this.checkIv = checkIv;
    this.downloadBtn = downloadBtn;
    this.fileBackIv = fileBackIv;
    this.horizontalCl = horizontalCl;
    this.horizontalSv = horizontalSv;
    this.pathLine = pathLine;
    this.pathTv = pathTv;
    this.recycler = recycler;
    this.roundIv = roundIv;
    this.rowContentTv = rowContentTv;
    this.rowLine = rowLine;
    this.rowNumTv = rowNumTv;
    this.rowPageTv = rowPageTv;
    this.rowPlayTv = rowPlayTv;
    this.selectLine = selectLine;
    this.titleTv = titleTv;
    this.topCl = topCl;
  }

  /**
   * Abstract, so the concrete binding decides how a new view model is stored and applied;
   * getFolderVm only reads the field.
   */
  public abstract void setFolderVm(FolderViewModel folderVm);

  public FolderViewModel getFolderVm() {
    return mFolderVm;
  }

  public abstract void setContent(ContentEntity content);

  public ContentEntity getContent() {
    return mContent;
  }

  @NonNull
  public static FragFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The default component is whatever DataBindingUtil holds as the default, which may be null.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The returned binding's type follows from the layout resource, so this class and
    // R.layout.frag_folder must stay paired.
    return ViewDataBinding.<FragFolderBinding>inflateInternal(inflater, R.layout.frag_folder, parent, attachToParent, component);
  }

  @NonNull
  public static FragFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the root comes back detached and its layout params are
    // not built from a parent.
    return ViewDataBinding.<FragFolderBinding>inflateInternal(inflater, R.layout.frag_folder, null, false, component);
  }

  public static FragFolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragFolderBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from frag_folder; bind on another layout returns a different binding type
    // and this cast fails.
    return (FragFolderBinding)bind(component, view, R.layout.frag_folder);
  }
}
