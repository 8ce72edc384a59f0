/*
 * Holds app helpers for finding which storage and phone-state permissions are still missing and
 * for showing a toast that puts today's date before a push-related message. Both take a Context
 * from the caller and keep no state between calls.
 */
package com.jalnozo.app.hackersmp3.util

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.jalnozo.app.hackersmp3.R
import java.util.Calendar

object CommonUtil {

    /**
     * Return Manifest Un-Granted Permission List
     */
    fun getUngrantedPermissions(context: Context): Array<String> {
        // Each of the three permissions is checked in a fixed order, so when all are granted the
        // result is an empty array, which callers can test before requesting anything.
        val ungrantedList = mutableListOf<String>()

        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
            ungrantedList.add(Manifest.permission.READ_EXTERNAL_STORAGE)

        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED)
            ungrantedList.add(Manifest.permission.READ_PHONE_STATE)

        if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
            ungrantedList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)

        return ungrantedList.toTypedArray()
    }

    fun showPushConsentToast(context: Context, messageView: TextView, type: Int) {
        val calendar = Calendar.getInstance()
        val currentYear = calendar.get(Calendar.YEAR)
        // Calendar months start at zero, so March reads 2 and is shown as 3.
        val currentMonth = calendar.get(Calendar.MONTH) + 1
        val currentDay = calendar.get(Calendar.DAY_OF_MONTH)

        val msg = StringBuilder()
        msg.append(currentYear)
        msg.append(context.getString(R.string.year))
        msg.append(currentMonth)
        msg.append(context.getString(R.string.month))
        msg.append(currentDay)
        msg.append(context.getString(R.string.day))

        // Any type other than 0, 1 or 2 leaves only the date in the message.
        when(type) {
            0 -> {
                msg.append(context.getString(R.string.no_push_noti_su))
            }

            1 -> {
                msg.append(context.getString(R.string.no_push_noti_me))
            }

            2 -> {
                msg.append(context.getString(R.string.no_push_noti_no_permission))
            }
        }

        messageView.text = msg

        val toast = Toast(context)
        toast.duration = Toast.LENGTH_SHORT
        // The caller's TextView becomes the toast's whole content, so its styling is what the user
        // sees.
        toast.view = messageView
        toast.show()
    }
}
