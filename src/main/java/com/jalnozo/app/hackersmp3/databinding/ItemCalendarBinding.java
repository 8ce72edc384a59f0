/*
 * Wraps the item_calendar layout and exposes a day TextView, a LinearLayout named root and a
 * ConstraintLayout named row. The static inflate and bind methods are the entry points. The
 * overloads without a component pass DataBindingUtil's default component to the deprecated
 * overloads, which inflate R.layout.item_calendar or wrap an existing view. A subclass supplies
 * the three views through the protected constructor.
 */
package com.jalnozo.app.hackersmp3.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalnozo.app.hackersmp3.R;

@SuppressWarnings("unchecked")
abstract public class ItemCalendarBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView day;
    @NonNull
    public final android.widget.LinearLayout root;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout row;

    /**
     * Arguments are assigned by position, so a subclass must pass them in the order day, root,
     * row.
     */
    protected ItemCalendarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView day
        , android.widget.LinearLayout root
        , androidx.constraintlayout.widget.ConstraintLayout row
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.day = day;
        this.root = root;
        this.row = row;
    }

    @NonNull
    public static ItemCalendarBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // The default component may be null, and the overload below accepts that.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemCalendarBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // If attachToRoot is true, the new view is added to the parent, and the binding is still
        // returned for it.
        return ViewDataBinding.<ItemCalendarBinding>inflateInternal(inflater, R.layout.item_calendar, root, attachToRoot, component);
    }

    @NonNull
    public static ItemCalendarBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemCalendarBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the returned view is detached.
        return ViewDataBinding.<ItemCalendarBinding>inflateInternal(inflater, R.layout.item_calendar, null, false, component);
    }

    public static ItemCalendarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemCalendarBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an item_calendar layout, because that layout id is always
        // the one passed on.
        return (ItemCalendarBinding)bind(component, view, R.layout.item_calendar);
    }
}
