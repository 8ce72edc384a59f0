/*
 * Declares the binding for the act_main layout. It holds final references to the views of the main
 * screen: the bottom player bar, the settings rows, the drawer menu and the login header. It also
 * holds bindable variables, namely two view models, four Boolean flags and two strings. Every
 * setter is abstract, so a subclass decides whether and how a new value reaches the views, while
 * each getter only returns the last stored value. Callers obtain an instance from inflate or bind,
 * then set variables on it.
 */
package com.jalnozo.app.hackersmp3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.jalnozo.app.common.ui.recommend.RecommendView;
import com.jalnozo.app.hackersmp3.R;
import com.jalnozo.app.hackersmp3.ui.login.LoginViewModel;
import com.jalnozo.app.hackersmp3.ui.player.PlayerViewModel;

/**
 * Fields are filled once in the constructor and never reassigned, so a held reference stays valid
 * for the life of the binding.
 */
public abstract class ActMainBinding extends ViewDataBinding {

  @NonNull
  public final RecommendView appRecommend;

  @NonNull
  public final TextView appTv;

  @NonNull
  public final ConstraintLayout bottomCl;

  @NonNull
  public final ImageView bottomListIv;

  @NonNull
  public final TextView bottomPathTv;

  @NonNull
  public final ConstraintLayout bottomPlayCl;

  @NonNull
  public final ImageView bottomPlayIv;

  @NonNull
  public final ImageView bottomPlayLeftIv;

  @NonNull
  public final ImageView bottomPlayRightIv;

  @NonNull
  public final ProgressBar bottomProgress;

  @NonNull
  public final ConstraintLayout bottomSettingCl;

  @NonNull
  public final View bottomSettingLine;

  @NonNull
  public final LinearLayout bottomTextLl;

  @NonNull
  public final TextView bottomTextTv;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final TextView listCountTv;

  @NonNull
  public final ImageView loginBtn;

  @NonNull
  public final View menuLine;

  @NonNull
  public final RecyclerView menuRecycler;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final ConstraintLayout settingAddCl;

  @NonNull
  public final ConstraintLayout settingDeleteCl;

  @NonNull
  public final ConstraintLayout settingHideCl;

  @NonNull
  public final ConstraintLayout settingPlayCl;

  @NonNull
  public final ConstraintLayout topCl;

  @NonNull
  public final TextView topTv;

  /**
   * Bindable inputs are stored here by subclass setters; the Boolean flags are boxed and may be
   * null, so readers must unbox them with a null default rather than auto-unboxing.
   */
  @Bindable
  protected String mInfo;

  @Bindable
  protected Boolean mIsBottom;

  @Bindable
  protected Boolean mIsDelete;

  @Bindable
  protected Boolean mIsHide;

  @Bindable
  protected Boolean mIsPlayer;

  @Bindable
  protected LoginViewModel mLoginViewModel;

  @Bindable
  protected String mName;

  @Bindable
  protected PlayerViewModel mPlayerViewModel;

  /**
   * Receives views that the subclass has already resolved from the inflated hierarchy; the
   * argument order must match the field order exactly, since any type mismatch would only show up
   * as a cast failure in the subclass.
   */
  protected ActMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecommendView appRecommend, TextView appTv, ConstraintLayout bottomCl, ImageView bottomListIv,
      TextView bottomPathTv, ConstraintLayout bottomPlayCl, ImageView bottomPlayIv,
      ImageView bottomPlayLeftIv, ImageView bottomPlayRightIv, ProgressBar bottomProgress,
      ConstraintLayout bottomSettingCl, View bottomSettingLine, LinearLayout bottomTextLl,
      TextView bottomTextTv, ImageView closeBtn, FrameLayout contentFrame,
      CoordinatorLayout coordinator, DrawerLayout drawerLayout, TextView listCountTv,
      ImageView loginBtn, View menuLine, RecyclerView menuRecycler, TextView nameTv,
      ConstraintLayout settingAddCl, ConstraintLayout settingDeleteCl,
      ConstraintLayout settingHideCl, ConstraintLayout settingPlayCl, ConstraintLayout topCl,
      TextView topTv) {
    // _localFieldCount tells the base class how many observable slots to reserve for change
    // tracking.
    super(_bindingComponent, _root, _localFieldCount);
    this.appRecommend = appRecommend;
    this.appTv = appTv;
    this.bottomCl = bottomCl;
    this.bottomListIv = bottomListIv;
    this.bottomPathTv = bottomPathTv;
    this.bottomPlayCl = bottomPlayCl;
    this.bottomPlayIv = bottomPlayIv;
    this.bottomPlayLeftIv = bottomPlayLeftIv;
    this.bottomPlayRightIv = bottomPlayRightIv;
    this.bottomProgress = bottomProgress;
    this.bottomSettingCl = bottomSettingCl;
    this.bottomSettingLine = bottomSettingLine;
    this.bottomTextLl = bottomTextLl;
    this.bottomTextTv = bottomTextTv;
    this.closeBtn = closeBtn;
    this.contentFrame = contentFrame;
    this.coordinator = coordinator;
    this.drawerLayout = drawerLayout;
    this.listCountTv = listCountTv;
    this.loginBtn = loginBtn;
    this.menuLine = menuLine;
    this.menuRecycler = menuRecycler;
    this.nameTv = nameTv;
    this.settingAddCl = settingAddCl;
    this.settingDeleteCl = settingDeleteCl;
    this.settingHideCl = settingHideCl;
    this.settingPlayCl = settingPlayCl;
    this.topCl = topCl;
    this.topTv = topTv;
  }

  /**
   * Abstract setters let the subclass decide which variables mark the views for update and which
   * are only stored.
   */
  public abstract void setInfo(@Nullable String info);

  /**
   * Getters return the stored value directly; they do not read or observe anything on the view
   * models.
   */
  @Nullable
  public String getName() {
    return mName;
  }

  @Nullable
  public String getInfo() {
    return mInfo;
  }

  public abstract void setName(@Nullable String name);

  public abstract void setIsBottom(@Nullable Boolean isBottom);

  @Nullable
  public Boolean getIsPlayer() {
    return mIsPlayer;
  }

  @Nullable
  public Boolean getIsDelete() {
    return mIsDelete;
  }

  @Nullable
  public Boolean getIsHide() {
    return mIsHide;
  }

  public abstract void setIsHide(@Nullable Boolean isHide);

  public abstract void setPlayerViewModel(@Nullable PlayerViewModel playerViewModel);

  public abstract void setIsPlayer(@Nullable Boolean isPlayer);

  @Nullable
  public Boolean getIsBottom() {
    return mIsBottom;
  }

  @Nullable
  public PlayerViewModel getPlayerViewModel() {
    return mPlayerViewModel;
  }

  @Nullable
  public LoginViewModel getLoginViewModel() {
    return mLoginViewModel;
  }

  public abstract void setIsDelete(@Nullable Boolean isDelete);

  public abstract void setLoginViewModel(@Nullable LoginViewModel loginViewModel);

  /**
   * Uses the process-wide default binding component; the parent is used for layout params and,
   * when attachToRoot is true, receives the inflated root.
   */
  @NonNull
  public static ActMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id ties this binding to act_main; inflateInternal creates the views and the
    // concrete binding together.
    return ViewDataBinding.<ActMainBinding>inflateInternal(inflater, R.layout.act_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until it is
    // added to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing null and false means the root is detached and must be added to a hierarchy by the
    // caller, for example through setContentView.
    return ViewDataBinding.<ActMainBinding>inflateInternal(inflater, R.layout.act_main, null, false, component);
  }

  @NonNull
  public static ActMainBinding bind(@NonNull View view) {
    // Binds views that were inflated elsewhere, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActMainBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the act_main layout id so that the binding created matches the layout the view came
    // from.
    return (ActMainBinding)bind(component, view, R.layout.act_main);
  }
}
