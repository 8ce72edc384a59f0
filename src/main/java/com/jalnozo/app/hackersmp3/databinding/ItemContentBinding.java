/*
 * Wraps the item_content layout and adds a bindable ContentEntity. The views are an image, title
 * and subtitle text, a bookmark icon and a dot icon, inside the ConstraintLayouts rootCl and
 * titleLl. setData is abstract so that a subclass can store the entity, flag it as dirty and
 * request the rebind that copies it into the views. getData returns whatever was last stored. The
 * static inflate and bind methods work as in the other bindings: overloads without a component use
 * DataBindingUtil's default component.
 */
package com.jalnozo.app.hackersmp3.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalnozo.app.hackersmp3.R;
import com.jalnozo.app.hackersmp3.data.source.local.entity.ContentEntity;

@SuppressWarnings("unchecked")
abstract public class ItemContentBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView bookmarkIv;
    @NonNull
    public final android.widget.ImageView dotIv;
    @NonNull
    public final android.widget.ImageView img;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootCl;
    @NonNull
    public final android.widget.TextView subtitle;
    @NonNull
    public final android.widget.TextView title;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout titleLl;
    /**
     * Null until setData runs, and null can be set again. It is protected so that the subclass's
     * setData can write it.
     */
    @Bindable
    protected ContentEntity mData;

    /**
     * Seven views are assigned by position, so the subclass must pass them in the order declared
     * here.
     */
    protected ItemContentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView bookmarkIv
        , android.widget.ImageView dotIv
        , android.widget.ImageView img
        , androidx.constraintlayout.widget.ConstraintLayout rootCl
        , android.widget.TextView subtitle
        , android.widget.TextView title
        , androidx.constraintlayout.widget.ConstraintLayout titleLl
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bookmarkIv = bookmarkIv;
        this.dotIv = dotIv;
        this.img = img;
        this.rootCl = rootCl;
        this.subtitle = subtitle;
        this.title = title;
        this.titleLl = titleLl;
    }
    /**
     * Implementations are expected to mark the binding dirty, so the views refresh on the next
     * rebind.
     */
    public abstract void setData(@Nullable ContentEntity data);

    @Nullable
    public ContentEntity getData() {
        return mData;
    }

    @NonNull
    public static ItemContentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Passes the default component on, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemContentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates item_content under the optional parent and attaches it only when attachToRoot
        // is true.
        return ViewDataBinding.<ItemContentBinding>inflateInternal(inflater, R.layout.item_content, root, attachToRoot, component);
    }

    @NonNull
    public static ItemContentBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemContentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the view is returned detached and without parent layout params.
        return ViewDataBinding.<ItemContentBinding>inflateInternal(inflater, R.layout.item_content, null, false, component);
    }

    public static ItemContentBinding bind(@NonNull View view) {
        // The view must come from item_content, because that layout id is fixed.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemContentBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemContentBinding)bind(component, view, R.layout.item_content);
    }
}
