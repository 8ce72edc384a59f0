/*
 * Wraps the item_bottom layout, whose one exposed view is the CheckedTextView kept in text1.
 * Callers go through the static inflate and bind methods. The overloads without a component pass
 * DataBindingUtil's default component to the deprecated overloads, which either inflate
 * R.layout.item_bottom or wrap a view that already exists. The constructor is protected, so only a
 * subclass can supply the view.
 */
package com.jalnozo.app.hackersmp3.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalnozo.app.hackersmp3.R;

@SuppressWarnings("unchecked")
abstract public class ItemBottomBinding extends ViewDataBinding {

    /**
     * Assigned once in the constructor and declared non-null, so callers can use it without a null
     * check.
     */
    @NonNull
    public final android.widget.CheckedTextView text1;

    protected ItemBottomBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.CheckedTextView text1
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.text1 = text1;
    }

    @NonNull
    public static ItemBottomBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // The parent is used for layout params, and attachToRoot decides whether the new view is
        // added to it; both pass through unchanged.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemBottomBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemBottomBinding>inflateInternal(inflater, R.layout.item_bottom, root, attachToRoot, component);
    }

    @NonNull
    public static ItemBottomBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemBottomBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // With no parent and attachToRoot false, the view comes back detached, and the caller must
        // add it to a hierarchy.
        return ViewDataBinding.<ItemBottomBinding>inflateInternal(inflater, R.layout.item_bottom, null, false, component);
    }

    public static ItemBottomBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemBottomBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id is fixed, so the view passed in is expected to be the root of an
        // item_bottom layout.
        return (ItemBottomBinding)bind(component, view, R.layout.item_bottom);
    }
}
