package com.jalnozo.app.hackersmp3.uamp.media.extensions

import android.support.v4.media.MediaMetadataCompat
import com.jalnozo.app.hackersmp3.Mp3Config
import com.jalnozo.app.hackersmp3.data.source.local.entity.MediaEntity

/**
 * The reverse of MediaEntity.getMediaMetadata(): reads the entry back from the session's
 * metadata. Fields the metadata does not carry keep MediaEntity's defaults. Null without a media
 * id.
 */
fun MediaMetadataCompat.toMediaEntity(): MediaEntity? {
    val id = getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID) ?: return null
    return MediaEntity(
        no = id,
        mpCode = getString(Mp3Config.METADATA_KEY_MP_CODE) ?: "",
        mpSeq = getString(Mp3Config.METADATA_KEY_MP_SEQ) ?: "",
        mpFolder = getString(Mp3Config.METADATA_KEY_MP_FOLDER) ?: "",
        mpFile = getString(Mp3Config.METADATA_KEY_MP_FILE) ?: "",
        pageInfo = getString(Mp3Config.METADATA_KEY_PAGE_INFO) ?: "",
        streamingUrl = getString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI) ?: "",
        mp3Name = getString(Mp3Config.METADATA_KEY_MP_NAME) ?: "",
        mobileBimg = getString(Mp3Config.METADATA_KEY_THUMBNAIL_BIG_IMG) ?: "",
        mobileSimg = getString(Mp3Config.METADATA_KEY_THUMBNAIL_SMALL_IMG) ?: "",
        type = getString(Mp3Config.METADATA_KEY_FILE_TYPE) ?: "",
        duration = getLong(MediaMetadataCompat.METADATA_KEY_DURATION)
    )
}
