/*
 * Builds the app's media playback notification and a separate download notification.
 * buildNotification reads the current metadata and playback state through a MediaControllerCompat
 * built from the session token. It loads the artwork with Glide on the IO dispatcher, then fills
 * two RemoteViews layouts through updateRemoteView. Their buttons fire media-button PendingIntents
 * that are created once, when the instance is constructed. On Android O and later, the playback
 * channel is created on the first build if it is missing, while notifyDownloadNotification
 * registers its own channel on every call before posting.
 */
package com.jalnozo.app.hackersmp3.uamp.media

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.os.Build.VERSION
import android.os.Build.VERSION_CODES
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.support.v4.media.session.PlaybackStateCompat.ACTION_PAUSE
import android.support.v4.media.session.PlaybackStateCompat.ACTION_PLAY
import android.support.v4.media.session.PlaybackStateCompat.ACTION_SKIP_TO_NEXT
import android.support.v4.media.session.PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS
import android.support.v4.media.session.PlaybackStateCompat.ACTION_STOP
import android.widget.RemoteViews

import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.media.session.MediaButtonReceiver

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.jalnozo.app.hackersmp3.Mp3Config
import com.jalnozo.app.hackersmp3.R
import com.jalnozo.app.hackersmp3.ui.main.MainAct

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Helper class to encapsulate code for building notifications.
 */
class NotificationBuilder(private val context: Context) {

    private val platformNotificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    // Action Intents
    private val prevPendingIntent =
        MediaButtonReceiver.buildMediaButtonPendingIntent(
            context,
            ACTION_SKIP_TO_PREVIOUS
        )
    /**
     * Play and pause share the play button; updateRemoteView attaches one of these two depending
     * on the current playback state.
     */
    private val playPendingIntent =
        MediaButtonReceiver.buildMediaButtonPendingIntent(context, ACTION_PLAY)
    private val pausePendingIntent =
        MediaButtonReceiver.buildMediaButtonPendingIntent(context, ACTION_PAUSE)
    private val nextPendingIntent =
        MediaButtonReceiver.buildMediaButtonPendingIntent(context, ACTION_SKIP_TO_NEXT)
    /**
     * Bound to the cancel button in both custom layouts.
     */
    private val stopPendingIntent = MediaButtonReceiver.buildMediaButtonPendingIntent(context, ACTION_STOP)


    /**
     * Build a notification using the information from the given media session.
     * @param sessionToken Token for the active [MediaSessionCompat].
     */

    suspend fun buildNotification(sessionToken: MediaSessionCompat.Token): Notification {



        // This has to happen before the notification is posted, because on Android O and later a
        // notification whose channel id is not registered is not displayed.
        if (shouldCreateNowPlayingChannel()) {
            createNowPlayingChannel()
        }

        // Get the session's metadata
        val controller = MediaControllerCompat(context, sessionToken)
        // Only the description of the metadata is used; its title and subtitle feed both the
        // standard text fields and both custom layouts.
        val mediaDescription = controller.metadata.description
        val playbackState = controller.playbackState
        // The style is given no session token and no compact actions; the transport controls come
        // only from the custom layouts.
        val style = androidx.media.app.NotificationCompat.MediaStyle()

        return NotificationCompat.Builder(context, Mp3Config.CHANNEL_ID).apply {

            val largeIconUri =
                mediaDescription.iconUri
            // Load the icon off the main thread; fall back to the default thumbnail on failure
            val largeIcon = if (largeIconUri != null) {
                // submit().get() blocks until the bitmap is ready, so it runs on the IO dispatcher
                // while the caller suspends instead of blocking.
                withContext(Dispatchers.IO) {
                    try {
                        Glide.with(context)
                            .asBitmap()
                            .load(largeIconUri)
                            .thumbnail(0.1f)
                            .error(R.drawable.list_thumbnail_default)
                            .apply(
                                RequestOptions()
                                    .circleCrop()
                                    .error(R.drawable.list_thumbnail_default)
                            )
                            .submit()
                            .get()
                    } catch (e: Exception) {
                        // If the first load throws, for example on an unreadable URI, the default
                        // thumbnail is loaded uncropped; an exception here is not caught and
                        // leaves buildNotification.
                        Glide.with(context)
                            .asBitmap()
                            .load(R.drawable.list_thumbnail_default)
                            .submit()
                            .get()
                    }
                }
            } else null

            // The small layout is the collapsed view and the large one is the expanded view; both
            // receive identical content and actions.
            val smallView = RemoteViews(context.packageName, R.layout.notification_player_small)

            val largeView = RemoteViews(context.packageName, R.layout.notification_player_large)
            updateRemoteView(smallView, playbackState, largeIcon, mediaDescription)
            updateRemoteView(largeView, playbackState, largeIcon, mediaDescription)

            // CLEAR_TOP with SINGLE_TOP brings an existing MainAct to the front and hands it the
            // intent, rather than stacking a new instance.
            val intent = Intent(context, MainAct::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            }

            // Request code 0 and the same activity intent match the download notification's
            // PendingIntent, so it is updated rather than cancelled.
            val pi = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
            // setOngoing keeps the user from swiping the notification away, and VISIBILITY_PUBLIC
            // lets the track title show on the lock screen.
            setContentTitle(mediaDescription.title)
                .setContentText(mediaDescription.subtitle)
                .setCustomContentView(smallView)
                .setCustomBigContentView(largeView)
                .setOngoing(true)
                .setSmallIcon(R.drawable.ic_stat_notify)
                .setStyle(style)
                .setCategory(NotificationCompat.CATEGORY_TRANSPORT)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setShowWhen(true)
                .setContentIntent(pi)

        }.build()


    }

    /**
     * Posts msg as the only text, with no title, on the download channel; a tap opens MainAct.
     */
    fun notifyDownloadNotification(msg: String) {
        val mainAct = Intent(context, MainAct::class.java)

        val builder = NotificationCompat.Builder(context, Mp3Config.DOWN_ID)
        builder.setCategory(NotificationCompat.CATEGORY_MESSAGE)

        builder.setSmallIcon(R.drawable.ic_stat_notify)
        builder.setContentText(msg)
        // DEFAULT_ALL and PRIORITY_HIGH set sound, vibration and heads-up behaviour before O; from
        // O the channel's importance governs instead.
        builder.setDefaults(Notification.DEFAULT_ALL)
        builder.priority = NotificationCompat.PRIORITY_HIGH
        builder.setContentIntent(PendingIntent.getActivity(context, 0,
                mainAct, PendingIntent.FLAG_UPDATE_CURRENT))

        val notificationManager = NotificationManagerCompat.from(context)
        // Re-registering an existing channel id does not add a duplicate, and the IMPORTANCE_HIGH
        // given here takes effect only when the channel is first created.
        if(VERSION.SDK_INT >= VERSION_CODES.O) {
            notificationManager.createNotificationChannel(
                NotificationChannel(Mp3Config.DOWN_ID, "hackers", NotificationManager.IMPORTANCE_HIGH)
                .apply {
                    description = "download"
                })
        }

        // The fixed id means each call replaces the previous download notification instead of
        // adding another.
        platformNotificationManager.notify(Mp3Config.NOTIFICATION_DOWNLOAD_ID, builder.build())
    }



    /**
     * Applies the same bitmap, text and button actions to whichever layout is passed in; it
     * returns the view it was given, and the callers ignore that value.
     */
    private fun updateRemoteView(remoteView: RemoteViews, playbackState: PlaybackStateCompat,
                                 largeIcon: Bitmap?, mediaDescription: MediaDescriptionCompat): RemoteViews {

        // largeIcon is null when the description has no icon URI, which leaves the image view
        // empty.
        remoteView.setImageViewBitmap(R.id.img, largeIcon)
        remoteView.setTextViewText(R.id.title, mediaDescription.title)
        remoteView.setTextViewText(R.id.path, mediaDescription.subtitle)


        // Only STATE_PLAYING shows the pause icon and sends ACTION_PAUSE; paused, stopped,
        // buffering or any other state shows play and sends ACTION_PLAY.
        if(playbackState.state == PlaybackStateCompat.STATE_PLAYING) {
            remoteView.setImageViewResource(R.id.play_btn, R.drawable.widget2_pause)
            remoteView.setOnClickPendingIntent(R.id.play_btn,
                    pausePendingIntent)
        } else {
            remoteView.setImageViewResource(R.id.play_btn, R.drawable.widget2_play)
            remoteView.setOnClickPendingIntent(R.id.play_btn,
                    playPendingIntent)
        }

        // Previous, next and cancel are bound on every call whatever the state, so both layouts
        // always carry all four controls.
        remoteView.setOnClickPendingIntent(R.id.prev_btn,
                prevPendingIntent)
        remoteView.setOnClickPendingIntent(R.id.next_btn,
                nextPendingIntent)
        remoteView.setOnClickPendingIntent(R.id.cancel_btn,
                stopPendingIntent)

        return remoteView
    }



    /**
     * The version check short-circuits, so nowPlayingChannelExists, an O-only API, is never
     * reached on older devices.
     */
    private fun shouldCreateNowPlayingChannel() =
        VERSION.SDK_INT >= VERSION_CODES.O && !nowPlayingChannelExists()

    @RequiresApi(Build.VERSION_CODES.O)
    private fun nowPlayingChannelExists() =
        platformNotificationManager.getNotificationChannel(Mp3Config.CHANNEL_ID) != null

    @RequiresApi(Build.VERSION_CODES.O)
    private fun createNowPlayingChannel() {
        // IMPORTANCE_LOW makes the channel silent, so the frequent rebuilds that follow play or
        // pause changes do not sound an alert.
        val notificationChannel = NotificationChannel(
            Mp3Config.CHANNEL_ID,
            context.getString(R.string.notification_channel),
            NotificationManager.IMPORTANCE_LOW
        ).apply {
            description =
                context.getString(R.string.notification_channel_description)
        }

        // Vibration and lights are disabled so that the playback notification never buzzes or
        // blinks.
        notificationChannel.enableVibration(false)
        notificationChannel.enableLights(false)
        notificationChannel.vibrationPattern = longArrayOf(0, 0, 0, 0, 0, 0, 0, 0, 0)
        // Lets the full playback notification, including the title, appear on the lock screen.
        notificationChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
        platformNotificationManager.createNotificationChannel(notificationChannel)
    }


}
