/*
 * Wraps the item_content_empty layout and adds a bindable MainViewModel. The views are a button,
 * an image and a text inside the ConstraintLayout mp3EmptyCl. setMainViewModel is abstract, and a
 * subclass stores the model and requests a rebind. getMainViewModel returns whatever was last
 * stored. The static inflate and bind methods follow the same pattern as the other bindings, with
 * overloads without a component using DataBindingUtil's default component.
 */
package com.jalnozo.app.hackersmp3.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalnozo.app.hackersmp3.R;
import com.jalnozo.app.hackersmp3.ui.main.MainViewModel;

@SuppressWarnings("unchecked")
abstract public class ItemContentEmptyBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.Button emptyBtn;
    @NonNull
    public final android.widget.ImageView emptyIv;
    @NonNull
    public final android.widget.TextView emptyTv;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mp3EmptyCl;
    /**
     * Null until setMainViewModel is called, and null is allowed. It is protected so that the
     * subclass setter can write it.
     */
    @Bindable
    protected MainViewModel mMainViewModel;

    /**
     * The four views are assigned in parameter order, so a subclass must pass them in the order
     * button, image, text, layout.
     */
    protected ItemContentEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button emptyBtn
        , android.widget.ImageView emptyIv
        , android.widget.TextView emptyTv
        , androidx.constraintlayout.widget.ConstraintLayout mp3EmptyCl
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyBtn = emptyBtn;
        this.emptyIv = emptyIv;
        this.emptyTv = emptyTv;
        this.mp3EmptyCl = mp3EmptyCl;
    }
    /**
     * Implementations store the model where a click handler can read it later.
     */
    public abstract void setMainViewModel(@Nullable MainViewModel mainViewModel);

    @Nullable
    public MainViewModel getMainViewModel() {
        return mMainViewModel;
    }

    @NonNull
    public static ItemContentEmptyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // The default component may be null, which the overload below accepts.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemContentEmptyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates item_content_empty and attaches it to the parent only when attachToRoot is
        // true.
        return ViewDataBinding.<ItemContentEmptyBinding>inflateInternal(inflater, R.layout.item_content_empty, root, attachToRoot, component);
    }

    @NonNull
    public static ItemContentEmptyBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemContentEmptyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the returned view is detached.
        return ViewDataBinding.<ItemContentEmptyBinding>inflateInternal(inflater, R.layout.item_content_empty, null, false, component);
    }

    public static ItemContentEmptyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemContentEmptyBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an item_content_empty layout, because that layout id is
        // fixed.
        return (ItemContentEmptyBinding)bind(component, view, R.layout.item_content_empty);
    }
}
