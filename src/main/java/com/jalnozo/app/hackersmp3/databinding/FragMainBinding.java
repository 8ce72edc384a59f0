/*
 * Declares the view handles of the frag_main layout and its four bindable variables: main, player
 * and login view models and an edit flag. It also provides static inflate and bind factories. The
 * overloads without a component fill in DataBindingUtil.getDefaultComponent() and forward to the
 * component-taking forms. Those pass R.layout.frag_main to ViewDataBinding.inflateInternal or
 * bind. The views are final and set once in the constructor. The variables are protected fields
 * read by plain getters and written only through abstract setters, so the implementing class owns
 * change notification and rebinding. A caller sets the variables after inflating; until then the
 * getters return null.
 */
package com.jalnozo.app.hackersmp3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jalnozo.app.hackersmp3.R;
import com.jalnozo.app.hackersmp3.ui.login.LoginViewModel;
import com.jalnozo.app.hackersmp3.ui.main.MainViewModel;
import com.jalnozo.app.hackersmp3.ui.player.PlayerViewModel;

public abstract class FragMainBinding extends ViewDataBinding {
  @NonNull
  public final TextView actionBar;

  @NonNull
  public final TextView appInfoTv;

  @NonNull
  public final TextView bookmarkEmptyAddTv;

  @NonNull
  public final ImageView bookmarkEmptyBigIv;

  @NonNull
  public final ImageView bookmarkEmptyStartIv;

  @NonNull
  public final TextView bookmarkEmptyStartTv;

  @NonNull
  public final TextView bookmarkEmptyTitleTv;

  @NonNull
  public final ImageView bookmarkIv;

  @NonNull
  public final Spinner filterSp;

  @NonNull
  public final View line;

  @NonNull
  public final Button loginBtn;

  @NonNull
  public final ConstraintLayout loginCl;

  @NonNull
  public final TextView loginTv;

  @NonNull
  public final ImageView menuIv;

  @NonNull
  public final ImageView mpAddIv;

  @NonNull
  public final ImageView mpEditIv;

  @NonNull
  public final TextView mpHideTv;

  @NonNull
  public final ConstraintLayout networkErrorCl;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final ImageView selectAllIv;

  @NonNull
  public final LinearLayout selectLl;

  @NonNull
  public final TextView selectTv;

  @NonNull
  public final Button wifiBtn;

  @NonNull
  public final ImageView wifiIv;

  @NonNull
  public final TextView wifiTv;

  @Bindable
  protected MainViewModel mMainVm;

  @Bindable
  protected PlayerViewModel mPlayerViewModel;

  @Bindable
  protected LoginViewModel mLoginVm;

  /**
   * A boxed Boolean, so it has three states: true, false, or null before setIsEdit runs. Code that
   * reads getIsEdit must handle null before unboxing.
   */
  @Bindable
  protected Boolean mIsEdit;

  protected FragMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView actionBar, TextView appInfoTv, TextView bookmarkEmptyAddTv,
      ImageView bookmarkEmptyBigIv, ImageView bookmarkEmptyStartIv, TextView bookmarkEmptyStartTv,
      TextView bookmarkEmptyTitleTv, ImageView bookmarkIv, Spinner filterSp, View line,
      Button loginBtn, ConstraintLayout loginCl, TextView loginTv, ImageView menuIv,
      ImageView mpAddIv, ImageView mpEditIv, TextView mpHideTv, ConstraintLayout networkErrorCl,
      ProgressBar progress, RecyclerView recycler, SwipeRefreshLayout refresh,
      ImageView selectAllIv, LinearLayout selectLl, TextView selectTv, Button wifiBtn,
      ImageView wifiIv, TextView wifiTv) {
    // _localFieldCount sizes the base class's table of observed fields. All views are resolved
    // before this call, and each is @NonNull, so none may be missing from the layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.appInfoTv = appInfoTv;
    this.bookmarkEmptyAddTv = bookmarkEmptyAddTv;
    this.bookmarkEmptyBigIv = bookmarkEmptyBigIv;
    this.bookmarkEmptyStartIv = bookmarkEmptyStartIv;
    this.bookmarkEmptyStartTv = bookmarkEmptyStartTv;
    this.bookmarkEmptyTitleTv = bookmarkEmptyTitleTv;
    this.bookmarkIv = bookmarkIv;
    this.filterSp = filterSp;
    this.line = line;
    this.loginBtn = loginBtn;
    this.loginCl = loginCl;
    this.loginTv = loginTv;
    this.menuIv = menuIv;
    this.mpAddIv = mpAddIv;
    this.mpEditIv = mpEditIv;
    this.mpHideTv = mpHideTv;
    this.networkErrorCl = networkErrorCl;
    this.progress = progress;
    this.recycler = recycler;
    this.refresh = refresh;
    this.selectAllIv = selectAllIv;
    this.selectLl = selectLl;
    this.selectTv = selectTv;
    this.wifiBtn = wifiBtn;
    this.wifiIv = wifiIv;
    this.wifiTv = wifiTv;
  }

  /**
   * Abstract, like the other three setters: the concrete binding stores the model and schedules a
   * rebind; the getter only returns the field.
   */
  public abstract void setMainVm(MainViewModel mainVm);

  public MainViewModel getMainVm() {
    return mMainVm;
  }

  public abstract void setPlayerViewModel(PlayerViewModel playerViewModel);

  public PlayerViewModel getPlayerViewModel() {
    return mPlayerViewModel;
  }

  public abstract void setLoginVm(LoginViewModel loginVm);

  public LoginViewModel getLoginVm() {
    return mLoginVm;
  }

  /**
   * Passing null is allowed here, and getIsEdit will then return null.
   */
  public abstract void setIsEdit(Boolean isEdit);

  public Boolean getIsEdit() {
    return mIsEdit;
  }

  @NonNull
  public static FragMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching needs a non-null parent; with attachToParent false, the parent only supplies
    // layout params for the root.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The cast to FragMainBinding depends on R.layout.frag_main being the layout this class
    // describes.
    return ViewDataBinding.<FragMainBinding>inflateInternal(inflater, R.layout.frag_main, parent, attachToParent, component);
  }

  @NonNull
  public static FragMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the root is returned detached, without layout params taken
    // from a parent.
    return ViewDataBinding.<FragMainBinding>inflateInternal(inflater, R.layout.frag_main, null, false, component);
  }

  /**
   * Binds a view that is already inflated from frag_main, using the default component.
   */
  public static FragMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragMainBinding bind(@NonNull View view, @Nullable Object component) {
    // If the view was inflated from another layout, bind returns that layout's binding and this
    // cast fails.
    return (FragMainBinding)bind(component, view, R.layout.frag_main);
  }
}
