/*
 * Declares the row binding for the item_migration layout. It exposes the image, the root layout
 * and two text views as public final fields, and holds one bindable MigrationResponse.List item
 * whose setter a subclass supplies. The static inflate and bind overloads all end in
 * ViewDataBinding calls with R.layout.item_migration and cast the result to this type. getData
 * returns the last item stored, or null before any setData.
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

public abstract class ItemMigrationBinding extends ViewDataBinding {
    @SuppressWarnings("unused")
    @NonNull
    public final ImageView img;

    @SuppressWarnings("unused")
    @NonNull
    public final ConstraintLayout rootCl;

    @SuppressWarnings("unused")
    @NonNull
    public final TextView textView;

    @SuppressWarnings("unused")
    @NonNull
    public final TextView textView2;

    /**
     * Set only through the subclass setData; each rebind reads the image url and the name from
     * here.
     */
    @Bindable
    protected com.jalnozo.app.hackersmp3.data.source.remote.MigrationResponse.List mData;

    /**
     * The view fields are final, so each binding stays tied to the views of the single root it was
     * built from.
     */
    protected ItemMigrationBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , ImageView img
        , ConstraintLayout rootCl
        , TextView textView
        , TextView textView2
    ) {
        super(bindingComponent, root, localFieldCount);
        this.img = img;
        this.rootCl = rootCl;
        this.textView = textView;
        this.textView2 = textView2;
    }
    public abstract void setData(@Nullable com.jalnozo.app.hackersmp3.data.source.remote.MigrationResponse.List Data);
    @Nullable
    public com.jalnozo.app.hackersmp3.data.source.remote.MigrationResponse.List getData() {
        return mData;
    }

    @NonNull
    public static ItemMigrationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to DataBindingUtil's default component, which is null unless one has been
        // registered.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object.
     */
    @Deprecated
    @NonNull
    public static ItemMigrationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemMigrationBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_migration, root, attachToRoot, component);
    }
    @NonNull
    public static ItemMigrationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object.
     */
    @Deprecated
    @NonNull
    public static ItemMigrationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Uses a null parent and attachToRoot false, so the caller has to add the returned root to
        // a parent, for example as a list row.
        return (ItemMigrationBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_migration, null, false, component);
    }
    public static ItemMigrationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object.
     */
    @Deprecated
    public static ItemMigrationBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view came from item_migration.
        return (ItemMigrationBinding)bind(component, view, R.layout.item_migration);
    }
}
