/*
 * Builds its rows from the list handed to newInstance. Each entry adds a title header, a
 * permission row, or both, to one LinearLayout in list order, and describe turns a permission
 * string into a name and a description. The dialog cannot be cancelled by back or an outside
 * touch, so the user leaves through the confirm button, which dismisses and then calls
 * listener.onDismiss.
 */
package com.jalnozo.app.common.ui.permission

import android.Manifest
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.jalnozo.app.common.R

/**
 * Explains the permissions the app will ask for, grouped under their section titles. The confirm
 * button closes it and calls onDismiss.
 */
class PermissionDialog : DialogFragment() {

    interface PermissionListener {
        fun onSetting()
        fun onDismiss()
    }

    companion object {
        /**
         * The list and listener are kept in fields of this instance, not in the arguments Bundle.
         */
        fun newInstance(list: MutableList<PermissionModel.Permission>, listener: PermissionListener): PermissionDialog {
            val dialog = PermissionDialog()
            dialog.list = list
            dialog.listener = listener
            return dialog
        }
    }

    /**
     * Empty until newInstance sets it; an empty list shows only the confirm button.
     */
    private var list: List<PermissionModel.Permission> = emptyList()
    private var listener: PermissionListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.common_dialog_permission, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val listView = view.findViewById<LinearLayout>(R.id.common_permission_list)
        // An entry with both title and permission gives a header followed by its row; an entry
        // with neither adds nothing.
        for (item in list) {
            item.title?.let {
                val header = layoutInflater.inflate(R.layout.common_item_permission_title, listView, false) as TextView
                header.text = it
                listView.addView(header)
            }
            item.permission?.let {
                val row = layoutInflater.inflate(R.layout.common_item_permission, listView, false)
                val (name, desc) = describe(it)
                row.findViewById<TextView>(R.id.common_permission_name).text = name
                row.findViewById<TextView>(R.id.common_permission_desc).text = desc
                listView.addView(row)
            }
        }
        view.findViewById<Button>(R.id.common_permission_ok).setOnClickListener {
            // dismissAllowingStateLoss closes the dialog even after the host has saved its state;
            // the listener runs after the dismiss has been requested.
            dismissAllowingStateLoss()
            listener?.onDismiss()
        }
    }

    /**
     * Known permissions map to a pair of string resources, and READ and WRITE external storage
     * share one pair. Any other string falls back to the text after its last dot with an empty
     * description: "android.permission.RECORD_AUDIO" gives "RECORD_AUDIO" and "". A string with no
     * dot is shown whole.
     */
    private fun describe(permission: String): Pair<String, String> {
        val res = when (permission) {
            Manifest.permission.READ_PHONE_STATE -> R.string.common_perm_phone to R.string.common_perm_phone_desc
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE ->
                R.string.common_perm_storage to R.string.common_perm_storage_desc
            Manifest.permission.CAMERA -> R.string.common_perm_camera to R.string.common_perm_camera_desc
            // The overlay entry is matched by its Settings action string, not by a Manifest
            // permission.
            Settings.ACTION_MANAGE_OVERLAY_PERMISSION -> R.string.common_perm_overlay to R.string.common_perm_overlay_desc
            else -> return permission.substringAfterLast('.') to ""
        }
        return getString(res.first) to getString(res.second)
    }
}
