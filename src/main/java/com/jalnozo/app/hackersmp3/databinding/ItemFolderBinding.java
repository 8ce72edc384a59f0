/*
 * Wraps the item_folder layout and adds a bindable FolderViewModel.FolderData. The views are a
 * folder icon, a play icon, and folder, number and page texts inside the ConstraintLayout itemCl.
 * setData is abstract and left to a subclass, and getData returns the value last stored. The
 * static inflate and bind methods take the usual path: overloads without a component pass
 * DataBindingUtil's default component to the deprecated overloads, which inflate
 * R.layout.item_folder or wrap an existing view.
 */
package com.jalnozo.app.hackersmp3.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalnozo.app.hackersmp3.R;
import com.jalnozo.app.hackersmp3.ui.folder.FolderViewModel;

@SuppressWarnings("unchecked")
abstract public class ItemFolderBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView folderIv;
    @NonNull
    public final android.widget.TextView folderTv;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout itemCl;
    @NonNull
    public final android.widget.TextView numTv;
    @NonNull
    public final android.widget.TextView pageTv;
    @NonNull
    public final android.widget.ImageView playIv;
    /**
     * Null until setData is called, and null may be set. It is protected so that the subclass
     * setter can write it.
     */
    @Bindable
    protected FolderViewModel.FolderData mData;

    /**
     * The six views are assigned by position, so a subclass must pass them in the declared order,
     * starting with folderIv and ending with playIv.
     */
    protected ItemFolderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView folderIv
        , android.widget.TextView folderTv
        , androidx.constraintlayout.widget.ConstraintLayout itemCl
        , android.widget.TextView numTv
        , android.widget.TextView pageTv
        , android.widget.ImageView playIv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.folderIv = folderIv;
        this.folderTv = folderTv;
        this.itemCl = itemCl;
        this.numTv = numTv;
        this.pageTv = pageTv;
        this.playIv = playIv;
    }
    /**
     * The subclass is responsible for storing the value and requesting the rebind that updates the
     * views.
     */
    public abstract void setData(@Nullable FolderViewModel.FolderData data);

    @Nullable
    public FolderViewModel.FolderData getData() {
        return mData;
    }

    @NonNull
    public static ItemFolderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // The default component may be null, which the overload below accepts.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemFolderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates item_folder under the optional parent and attaches it only when attachToRoot is
        // true.
        return ViewDataBinding.<ItemFolderBinding>inflateInternal(inflater, R.layout.item_folder, root, attachToRoot, component);
    }

    @NonNull
    public static ItemFolderBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemFolderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the view is returned detached and must be added to a hierarchy by
        // the caller.
        return ViewDataBinding.<ItemFolderBinding>inflateInternal(inflater, R.layout.item_folder, null, false, component);
    }

    public static ItemFolderBinding bind(@NonNull View view) {
        // Uses the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemFolderBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id is fixed, so the view must be the root of an item_folder layout.
        return (ItemFolderBinding)bind(component, view, R.layout.item_folder);
    }
}
