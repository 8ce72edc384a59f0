package com.jalnozo.app.hackersmp3.uamp.media

import android.net.Uri
import android.os.Bundle
import android.os.ResultReceiver
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat

import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DataSource

/**
 * Prepares the player from the URI and extras that MusicServiceConnection sends with
 * prepareFromUri / playFromUri: a downloaded file (file://) or a stream (http(s)://).
 * The item's tag is a [MediaDescriptionCompat] built from the extras; UampQueueNavigator hands it
 * to the session, whose metadata then carries MP_CODE, MP_FOLDER, MP_FILE, FILE_TYPE and the rest.
 */
class PlaybackPreparer(
    private val exoPlayer: ExoPlayer,
    private val dataSourceFactory: DataSource.Factory
) : MediaSessionConnector.PlaybackPreparer {

    override fun getSupportedPrepareActions(): Long =
        PlaybackStateCompat.ACTION_PREPARE or
                PlaybackStateCompat.ACTION_PREPARE_FROM_URI or
                PlaybackStateCompat.ACTION_PLAY_FROM_URI

    // 재생 요청이 IDLE(정지/오류 후) 상태에서 오면 현재 항목을 다시 준비한다
    override fun onPrepare(playWhenReady: Boolean) {
        if (exoPlayer.mediaItemCount == 0) return
        exoPlayer.playWhenReady = playWhenReady
        exoPlayer.prepare()
    }

    override fun onPrepareFromUri(uri: Uri, playWhenReady: Boolean, extras: Bundle?) {
        val bundle = extras ?: Bundle()
        val description = MediaDescriptionCompat.Builder()
            .setMediaId(bundle.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID))
            .setTitle(bundle.getString(MediaMetadataCompat.METADATA_KEY_TITLE))
            .setSubtitle(bundle.getString(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE))
            .setIconUri(bundle.getString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI)?.let { Uri.parse(it) })
            .setMediaUri(uri)
            .setExtras(bundle)
            .build()

        val mediaItem = MediaItem.Builder()
            .setUri(uri)
            .setMediaId(description.mediaId ?: "")
            .setTag(description)
            .build()

        exoPlayer.setMediaSource(ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem))
        exoPlayer.playWhenReady = playWhenReady
        exoPlayer.prepare()
    }

    override fun onPrepareFromMediaId(mediaId: String, playWhenReady: Boolean, extras: Bundle?) = Unit

    override fun onPrepareFromSearch(query: String, playWhenReady: Boolean, extras: Bundle?) = Unit

    override fun onCommand(player: Player, command: String, extras: Bundle?, cb: ResultReceiver?) = false
}
