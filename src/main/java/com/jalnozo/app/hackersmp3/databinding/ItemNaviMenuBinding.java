/*
 * Declares the binding for one navigation menu row in item_navi_menu. It exposes the icon and the
 * logout button as public final fields and holds a bindable NaviMenuAdapter.MenuModel whose setter
 * a subclass provides. Every static inflate and bind overload ends in a ViewDataBinding call with
 * R.layout.item_navi_menu and casts the result to this type.
 */
package com.jalnozo.app.hackersmp3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalnozo.app.hackersmp3.R;
import com.jalnozo.app.hackersmp3.ui.main.NaviMenuAdapter;

public abstract class ItemNaviMenuBinding extends ViewDataBinding {
    @SuppressWarnings("unused")
    @NonNull
    public final ImageView icon;

    @SuppressWarnings("unused")
    @NonNull
    public final ImageView logoutBtn;

    /**
     * Null until setData runs; the subclass reads its subBtn and title when rebinding.
     */
    @Bindable
    protected NaviMenuAdapter.MenuModel mData;

    /**
     * Only icon and logoutBtn are public here; the row's other bound views are kept by the
     * subclass.
     */
    protected ItemNaviMenuBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , ImageView icon
        , ImageView logoutBtn
    ) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.logoutBtn = logoutBtn;
    }
    public abstract void setData(@Nullable NaviMenuAdapter.MenuModel Data);
    @Nullable
    public NaviMenuAdapter.MenuModel getData() {
        return mData;
    }

    @NonNull
    public static ItemNaviMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which is null unless one has been registered.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object.
     */
    @Deprecated
    @NonNull
    public static ItemNaviMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemNaviMenuBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_navi_menu, root, attachToRoot, component);
    }
    @NonNull
    public static ItemNaviMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object.
     */
    @Deprecated
    @NonNull
    public static ItemNaviMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with a null parent and attachToRoot false, so the root has no parent layout
        // params until the caller adds it somewhere.
        return (ItemNaviMenuBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_navi_menu, null, false, component);
    }
    public static ItemNaviMenuBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object.
     */
    @Deprecated
    public static ItemNaviMenuBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for views inflated from item_navi_menu.
        return (ItemNaviMenuBinding)bind(component, view, R.layout.item_navi_menu);
    }
}
