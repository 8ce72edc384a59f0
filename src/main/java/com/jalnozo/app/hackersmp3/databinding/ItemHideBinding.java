/*
 * Declares the row binding for the item_hide layout: it holds the inflated views as public final
 * fields plus two bindable inputs, a ContentEntity and a HideViewModel, whose setters a subclass
 * supplies. Callers get an instance only through the static inflate and bind methods. All of these
 * go through ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.item_hide and
 * cast the result to this type. The getters return whatever the last setter stored, which is null
 * until a setter is called.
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
import com.jalnozo.app.hackersmp3.ui.hide.HideViewModel;

public abstract class ItemHideBinding extends ViewDataBinding {
    @SuppressWarnings("unused")
    @NonNull
    public final ImageView img;

    @SuppressWarnings("unused")
    @NonNull
    public final ConstraintLayout rootCl;

    @SuppressWarnings("unused")
    @NonNull
    public final TextView subtitle;

    @SuppressWarnings("unused")
    @NonNull
    public final TextView title;

    @SuppressWarnings("unused")
    @NonNull
    public final ConstraintLayout titleLl;

    /**
     * Written only by the subclass setData, then read when the views are rebound and when a click
     * arrives.
     */
    @Bindable
    protected com.jalnozo.app.hackersmp3.data.source.local.entity.ContentEntity mData;

    @Bindable
    protected HideViewModel mViewModel;

    /**
     * Each view reference is stored once in a final field, so a binding stays tied to the views of
     * the one root it was built from.
     */
    protected ItemHideBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , ImageView img
        , ConstraintLayout rootCl
        , TextView subtitle
        , TextView title
        , ConstraintLayout titleLl
    ) {
        super(bindingComponent, root, localFieldCount);
        this.img = img;
        this.rootCl = rootCl;
        this.subtitle = subtitle;
        this.title = title;
        this.titleLl = titleLl;
    }
    public abstract void setData(@Nullable com.jalnozo.app.hackersmp3.data.source.local.entity.ContentEntity Data);
    @Nullable
    public com.jalnozo.app.hackersmp3.data.source.local.entity.ContentEntity getData() {
        return mData;
    }

    public abstract void setViewModel(@Nullable HideViewModel ViewModel);
    @Nullable
    public HideViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ItemHideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent registered with DataBindingUtil, which is null if
        // none has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object.
     */
    @Deprecated
    @NonNull
    public static ItemHideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemHideBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_hide, root, attachToRoot, component);
    }
    @NonNull
    public static ItemHideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object.
     */
    @Deprecated
    @NonNull
    public static ItemHideBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the returned root is not attached and has no parent
        // layout params.
        return (ItemHideBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_hide, null, false, component);
    }
    public static ItemHideBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object.
     */
    @Deprecated
    public static ItemHideBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if the view was inflated from item_hide.
        return (ItemHideBinding)bind(component, view, R.layout.item_hide);
    }
}
