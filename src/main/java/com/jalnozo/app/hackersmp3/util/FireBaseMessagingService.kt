/*
 * Receives Firebase push messages and, when both the push and pushAD preferences are on, turns
 * each into a system notification. onMessageReceived copies the message's title, body, image URL
 * and "routeName" data entry into fields, and sendNotification builds from those fields. Without
 * an image the notification is posted at once. With one, the post waits until Glide finishes or
 * fails loading the picture. Every post uses the same ID, so a new push replaces the notification
 * still on screen.
 */
package com.jalnozo.app.hackersmp3.util

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.jalnozo.app.hackersmp3.Mp3Config
import com.jalnozo.app.hackersmp3.R
import com.jalnozo.app.hackersmp3.data.source.preference.Pref
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class FireBaseMessagingService : FirebaseMessagingService() {

    /**
     * Hold only the most recent message; each onMessageReceived overwrites them before
     * sendNotification reads them.
     */
    private var mImage: String? = null
    private var mLink: String? = null
    private var mMessage: String? = null
    private var mTitle: String? = null
    /**
     * The single ID for every notify call, so notifications replace each other instead of
     * stacking.
     */
    val NOTI_ID = 117
    /**
     * Assigned at the start of every sendNotification; reading either before the first call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var manager: NotificationManager
    lateinit var builder: NotificationCompat.Builder

    override fun onNewToken(token: String) {
        super.onNewToken(token)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {//메시지 수신
        // A message without a notification part leaves image, body and title as empty strings,
        // while mLink stays null when the data map has no "routeName" key.
        mImage = remoteMessage.notification?.imageUrl?.toString() ?: ""
        mMessage = remoteMessage.notification?.body ?: ""
        mTitle = remoteMessage.notification?.title ?: ""
        mLink = remoteMessage.data["routeName"]
        // If either preference is off, the message is dropped, though the fields above have
        // already been overwritten.
        if (Pref.push && Pref.pushAD) {
            sendNotification()
        }
    }

    private fun sendNotification() {
        manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Android 8.0 and later need a channel before posting; older versions use the builder
        // without a channel ID.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelId = Mp3Config.LEGACY_CODE
            val channelName = Mp3Config.APP_CODE_ADV
            val channelDescription = "adv"
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val channel = NotificationChannel(channelId, channelName, importance).apply {
                description = channelDescription
            }
            manager.createNotificationChannel(channel)
            builder = NotificationCompat.Builder(this, channelId)
        } else {
            builder = NotificationCompat.Builder(this)
        }
        builder.setSmallIcon(getNotificationIcon())
        builder.setContentTitle(mTitle)
        builder.setContentText(mMessage)
        builder.setAutoCancel(true)//클릭하면 알림 제거됨
        // Only a non-empty link adds a tap action, which opens the parsed URI with ACTION_VIEW;
        // without one, tapping just dismisses the notification through auto-cancel.
        mLink?.let {
            if (it.isNotEmpty()) {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(it))
                val pendingIntent =
                    PendingIntent.getActivity(this, 10, intent, PendingIntent.FLAG_ONE_SHOT)
                builder.setContentIntent(pendingIntent)
            }
        }

        // Both null and empty image URLs take this branch and post a plain text notification right
        // away.
        if (mImage.isNullOrEmpty()) {
            builder.setContentText(mMessage)
            manager.notify(NOTI_ID, builder.build())
        } else {
            // The style is handed to the main thread, and the listener below posts the
            // notification only after Glide's load finishes or fails. It works on this message's
            // builder and fields, which a later push reassigns.
            val builder = builder
            val mTitle = mTitle
            val mMessage = mMessage
            val mImage = mImage
            // Emits one BigPictureStyle and runs the subscriber on the main thread, where the
            // Glide request is started.
            Flowable.just(NotificationCompat.BigPictureStyle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { bigPictureStyle ->
                    bigPictureStyle.also { style ->
                        style.setBigContentTitle(mTitle)
                        style.setSummaryText(mMessage)

                        Glide.with(applicationContext)
                            .asBitmap()
                            .load(mImage)
                            .addListener(object : RequestListener<Bitmap?> {
                                override fun onLoadFailed(
                                    e: GlideException?,
                                    model: Any?,
                                    target: Target<Bitmap?>?,
                                    isFirstResource: Boolean
                                ): Boolean {
                                    // On a failed load the style still carries the title and
                                    // summary but no picture, so the notification is still posted.
                                    builder.setStyle(style)
                                    manager.notify(NOTI_ID, builder.build())
                                    // Returning false leaves the result to Glide's normal handling
                                    // of the target created by submit().
                                    return false
                                }

                                override fun onResourceReady(
                                    resource: Bitmap?,
                                    model: Any?,
                                    target: Target<Bitmap?>?,
                                    dataSource: DataSource?,
                                    isFirstResource: Boolean
                                ): Boolean {
                                    // Attaches the bitmap and replaces the body with a fixed hint
                                    // line before posting.
                                    style.bigPicture(resource)
                                    builder.setContentText("▼ 두손가락을 이용해 아래로 내려주세요 ▼")
                                    builder.setStyle(style)
                                    manager.notify(NOTI_ID, builder.build())
                                    return false
                                }
                            })
                            .submit()
                    }
                }

        }
    }

    /**
     * Both branches return the same drawable, so the icon does not depend on the SDK version.
     */
    private fun getNotificationIcon(): Int {
        val useWhiteIcon = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
        return when (useWhiteIcon) {
            true -> R.drawable.noti_icon
            else -> R.drawable.noti_icon
        }
    }

}
