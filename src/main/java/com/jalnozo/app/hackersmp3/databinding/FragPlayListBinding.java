/*
 * Defines the abstract binding for the frag_play_list layout: one public final field per view that
 * has an id, and two bindable view models, a PlayerViewModel and a LoginViewModel. A subclass must
 * implement setListVm and setLoginVm; this class only stores and returns the model fields. Callers
 * obtain an instance through the static inflate overloads, which inflate the layout, or through
 * bind, which wraps an already-inflated view. The overloads without a component argument pass
 * DataBindingUtil's default component, and the deprecated overloads take an explicit one.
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
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalnozo.app.hackersmp3.R;
import com.jalnozo.app.hackersmp3.ui.login.LoginViewModel;
import com.jalnozo.app.hackersmp3.ui.player.PlayerViewModel;

public abstract class FragPlayListBinding extends ViewDataBinding {

    /**
     * Each view field is final and set once in the constructor from the views the binding found,
     * so a field always refers to the same view instance for the life of the binding.
     */
    @NonNull
    public final TextView bottomCountTv;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout bottomDelteBtn;
    @NonNull
    public final TextView bottomSelectBtn;
    @NonNull
    public final Button downloadBtn;
    @NonNull
    public final ImageView editCancelIv;
    @NonNull
    public final ImageView editIv;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout emptyCl;
    @NonNull
    public final ImageView emptyLogoIv;
    @NonNull
    public final TextView emptyTv;
    @NonNull
    public final ImageView finishIv;
    @NonNull
    public final TextView listCountTv;
    @NonNull
    public final RecyclerView listRecycler;
    @NonNull
    public final Spinner listSp;
    @NonNull
    public final View listTitleLine;
    @NonNull
    public final TextView listTitleTv;
    @NonNull
    public final Button loginBtn;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout loginCl;
    @NonNull
    public final ImageView loginLogoIv;
    @NonNull
    public final TextView loginTv;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout menuCl;
    @NonNull
    public final View menuLine;
    @NonNull
    public final ImageView playerMoveIv;
    @NonNull
    public final ProgressBar progress;
    @NonNull
    public final LinearLayout repeatDisableLl;
    @NonNull
    public final TextView repeatTv;
    @NonNull
    public final LinearLayout selectDisableLl;
    @NonNull
    public final ImageView selectRepeatIv;
    @NonNull
    public final TextView selectRepeatTv;
    @NonNull
    public final TextView selectTv;
    @NonNull
    public final View spLine;
    @NonNull
    public final Button streamingBtn;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout topCl;
    @NonNull
    public final View topLine;
    /**
     * Held for the subclass's setter and read back through getListVm; it stays null until
     * setListVm is called.
     */
    @Bindable
    protected PlayerViewModel mListVm;
    /**
     * Works like mListVm, but for the login model.
     */
    @Bindable
    protected LoginViewModel mLoginVm;

    /**
     * Views arrive in the same order as the fields are declared, and _localFieldCount tells the
     * base class how many observable fields the subclass tracks.
     */
    protected FragPlayListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView bottomCountTv
        , androidx.constraintlayout.widget.ConstraintLayout bottomDelteBtn
        , TextView bottomSelectBtn
        , Button downloadBtn
        , ImageView editCancelIv
        , ImageView editIv
        , androidx.constraintlayout.widget.ConstraintLayout emptyCl
        , ImageView emptyLogoIv
        , TextView emptyTv
        , ImageView finishIv
        , TextView listCountTv
        , RecyclerView listRecycler
        , Spinner listSp
        , View listTitleLine
        , TextView listTitleTv
        , Button loginBtn
        , androidx.constraintlayout.widget.ConstraintLayout loginCl
        , ImageView loginLogoIv
        , TextView loginTv
        , androidx.constraintlayout.widget.ConstraintLayout menuCl
        , View menuLine
        , ImageView playerMoveIv
        , ProgressBar progress
        , LinearLayout repeatDisableLl
        , TextView repeatTv
        , LinearLayout selectDisableLl
        , ImageView selectRepeatIv
        , TextView selectRepeatTv
        , TextView selectTv
        , View spLine
        , Button streamingBtn
        , androidx.constraintlayout.widget.ConstraintLayout topCl
        , View topLine
    ) {
        // The base constructor must run first, before any view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomCountTv = bottomCountTv;
        this.bottomDelteBtn = bottomDelteBtn;
        this.bottomSelectBtn = bottomSelectBtn;
        this.downloadBtn = downloadBtn;
        this.editCancelIv = editCancelIv;
        this.editIv = editIv;
        this.emptyCl = emptyCl;
        this.emptyLogoIv = emptyLogoIv;
        this.emptyTv = emptyTv;
        this.finishIv = finishIv;
        this.listCountTv = listCountTv;
        this.listRecycler = listRecycler;
        this.listSp = listSp;
        this.listTitleLine = listTitleLine;
        this.listTitleTv = listTitleTv;
        this.loginBtn = loginBtn;
        this.loginCl = loginCl;
        this.loginLogoIv = loginLogoIv;
        this.loginTv = loginTv;
        this.menuCl = menuCl;
        this.menuLine = menuLine;
        this.playerMoveIv = playerMoveIv;
        this.progress = progress;
        this.repeatDisableLl = repeatDisableLl;
        this.repeatTv = repeatTv;
        this.selectDisableLl = selectDisableLl;
        this.selectRepeatIv = selectRepeatIv;
        this.selectRepeatTv = selectRepeatTv;
        this.selectTv = selectTv;
        this.spLine = spLine;
        this.streamingBtn = streamingBtn;
        this.topCl = topCl;
        this.topLine = topLine;
    }

    /**
     * The subclass decides which views depend on the list model and marks them dirty; this class
     * only declares the contract.
     */
    public abstract void setListVm(@Nullable PlayerViewModel listVm);
    @Nullable
    public PlayerViewModel getListVm() {
        return mListVm;
    }

    /**
     * Like setListVm, this is left to the subclass, which owns the dirty-flag bookkeeping.
     */
    public abstract void setLoginVm(@Nullable LoginViewModel loginVm);
    @Nullable
    public LoginViewModel getLoginVm() {
        return mLoginVm;
    }

    @NonNull
    public static FragPlayListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragPlayListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.frag_play_list and returns the generated binding for
        // it, cast to this type.
        return ViewDataBinding.<FragPlayListBinding>inflateInternal(inflater, R.layout.frag_play_list, root, attachToRoot, component);
    }
    @NonNull
    public static FragPlayListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragPlayListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing null and false means the returned root view is detached, so the caller must add
        // it to a hierarchy.
        return ViewDataBinding.<FragPlayListBinding>inflateInternal(inflater, R.layout.frag_play_list, null, false, component);
    }
    /**
     * Used when the view was inflated elsewhere, for example by a fragment, and only needs a
     * binding around it.
     */
    public static FragPlayListBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragPlayListBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id is passed so the base bind can check that the view was inflated from
        // frag_play_list before it is cast.
        return (FragPlayListBinding)bind(component, view, R.layout.frag_play_list);
    }
}
