/*
 * Holds one audio item's catalog, file and image fields, plus UI flags, and converts it for
 * playback. The uri getter picks a local file or a stream address depending on type. The extra and
 * mediaMetadata getters copy the same fields under MediaMetadataCompat standard keys and Mp3Config
 * custom keys. Each getter builds a new object on every access, so the results reflect the fields
 * as they are at that moment. equals and hashCode use one shared field set, which keeps them
 * consistent for hashed collections.
 */
package com.jalnozo.app.hackersmp3.data.source.local.entity

import android.net.Uri
import android.os.Bundle
import android.support.v4.media.MediaMetadataCompat
import com.jalnozo.app.hackersmp3.Mp3Config
import com.jalnozo.app.hackersmp3.MpApplication
import com.jalnozo.app.hackersmp3.data.source.preference.Pref
import java.io.File
import java.net.URL

/**
 * 모델
 */

data class MediaEntity(
    val no: String,
    val mpCode: String,
    val mpSeq: String,
    val mpFolder: String,
    val mpFile: String,
    val pageInfo: String,
    val streamingUrl: String,
    var category: String = "",
    var mp3Name: String = "",
    var bookName: String = "",
    var bookLink: String = "",
    var fileName: String = "",
    var ver: String = "",
    var fileUrl: String = "",
    var mobileBimg: String = "",
    var mobileSimg: String = "",
    var fileSize: Long = 0,
    var time: String = "",
    var type: String = "",
    var duration: Long = 0
) {
    /**
     * isPlay and isSelect are declared in the body, so the generated copy() resets them to false
     * and toString omits them; the custom equals and hashCode ignore them as well.
     */
    var isPlay: Boolean = false
    var isSelect: Boolean = false
    /**
     * Like the two flags above, copy() resets this one, but it does take part in equals and
     * hashCode, so toggling it while the item is stored in a HashSet or HashMap leaves the entry
     * filed under its old hash.
     */
    var isSelectPlay: Boolean = false
    /**
     * Downloaded items resolve to filesDir/mpCode/mpFile on the device. Other items rebuild the
     * link from only the protocol, authority and path of streamingUrl (its slashes kept), so any
     * query or fragment is dropped. An unparsable streamingUrl makes URL throw
     * MalformedURLException.
     */
    val uri: Uri get() {
        // For a download with mpCode "A1" and mpFile "x.mp3", this yields a file Uri for
        // filesDir/A1/x.mp3; the file's existence is not checked here.
        return if(type == Mp3Config.TYPE_DOWNLOAD){
            val file = File(MpApplication.applicationContext().filesDir.toString() + "/" + mpCode + "/" + mpFile)
            Uri.fromFile(file)
        }else {
            val base = URL(streamingUrl)
            Uri.parse(Uri.Builder().apply { scheme(base.protocol)
                authority(base.authority)
                path(base.path)
            }.toString())
        }
    }
    /**
     * toInt keeps only the low 32 bits, so a duration above Int.MAX_VALUE wraps to an unrelated,
     * possibly negative value.
     */
    fun getDurationInt(): Int = duration.toInt()

    /**
     * Both getters convert mpSeq with toLong, so an mpSeq of "12" gives track number 12, while ""
     * or "1a" throws NumberFormatException. mpSeq is also stored unchanged as a string, and
     * mobileSimg appears under both the album-art key and the small-thumbnail key. Unlike
     * mediaMetadata, this Bundle carries no duration.
     */
    val extra: Bundle get() {
        return Bundle().apply {
            putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, no)
            putString(MediaMetadataCompat.METADATA_KEY_TITLE,mpFile)
            putString(MediaMetadataCompat.METADATA_KEY_ARTIST,mpFolder)
            putString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI,streamingUrl)
            putLong(MediaMetadataCompat.METADATA_KEY_TRACK_NUMBER,mpSeq.toLong()) //mp_seq
            putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE,mpFolder)
            putString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI,mobileSimg)
            putString(Mp3Config.METADATA_KEY_MP_NAME,mp3Name)
            putString(Mp3Config.METADATA_KEY_MP_CODE,mpCode)
            putString(Mp3Config.METADATA_KEY_FILE_TYPE,type)
            putString(Mp3Config.METADATA_KEY_MP_FILE,mpFile)
            putString(Mp3Config.METADATA_KEY_MP_FOLDER,mpFolder)
            putString(Mp3Config.METADATA_KEY_MP_SEQ,mpSeq)
            putString(Mp3Config.METADATA_KEY_PAGE_INFO,pageInfo)
            putString(Mp3Config.METADATA_KEY_THUMBNAIL_SMALL_IMG,mobileSimg)
            putString(Mp3Config.METADATA_KEY_THUMBNAIL_BIG_IMG,mobileBimg)
        }
    }

    /**
     * This is the same field mapping as extra plus a duration. The duration comes from
     * Pref.currentProgress.second at call time, not from this item's duration field, so two calls
     * can return different durations.
     */
    val mediaMetadata: MediaMetadataCompat get() {
        return MediaMetadataCompat.Builder().apply {
            putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, no)
            putString(MediaMetadataCompat.METADATA_KEY_TITLE,mpFile)
            putString(MediaMetadataCompat.METADATA_KEY_ARTIST,mpFolder)
            putString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI,streamingUrl)
            putLong(MediaMetadataCompat.METADATA_KEY_TRACK_NUMBER,mpSeq.toLong()) //mp_seq
            putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE,mpFolder)
            putString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI,mobileSimg)
            putLong(MediaMetadataCompat.METADATA_KEY_DURATION,Pref.currentProgress.second)
            putString(Mp3Config.METADATA_KEY_MP_NAME,mp3Name)
            putString(Mp3Config.METADATA_KEY_MP_CODE,mpCode)
            putString(Mp3Config.METADATA_KEY_FILE_TYPE,type)
            putString(Mp3Config.METADATA_KEY_MP_FILE,mpFile)
            putString(Mp3Config.METADATA_KEY_MP_FOLDER,mpFolder)
            putString(Mp3Config.METADATA_KEY_MP_SEQ,mpSeq)
            putString(Mp3Config.METADATA_KEY_PAGE_INFO,pageInfo)
            putString(Mp3Config.METADATA_KEY_THUMBNAIL_SMALL_IMG,mobileSimg)
            putString(Mp3Config.METADATA_KEY_THUMBNAIL_BIG_IMG,mobileBimg)
        }.build()
    }

    // streamingUrl, fileUrl and time are left out; isSelectPlay is included
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as MediaEntity

        if (no != other.no) return false
        if (mpCode != other.mpCode) return false
        if (mpSeq != other.mpSeq) return false
        if (mpFolder != other.mpFolder) return false
        if (mpFile != other.mpFile) return false
        if (pageInfo != other.pageInfo) return false
        if (category != other.category) return false
        if (mp3Name != other.mp3Name) return false
        if (bookName != other.bookName) return false
        if (bookLink != other.bookLink) return false
        if (fileName != other.fileName) return false
        if (ver != other.ver) return false
        if (mobileBimg != other.mobileBimg) return false
        if (mobileSimg != other.mobileSimg) return false
        if (fileSize != other.fileSize) return false
        if (type != other.type) return false
        if (duration != other.duration) return false
        return isSelectPlay == other.isSelectPlay
    }

    /**
     * Folds the same fields as equals, in the same order, as result = 31 * result + hash; Int
     * overflow wraps silently, which is harmless for hashing.
     */
    override fun hashCode(): Int {
        var result = no.hashCode()
        result = 31 * result + mpCode.hashCode()
        result = 31 * result + mpSeq.hashCode()
        result = 31 * result + mpFolder.hashCode()
        result = 31 * result + mpFile.hashCode()
        result = 31 * result + pageInfo.hashCode()
        result = 31 * result + category.hashCode()
        result = 31 * result + mp3Name.hashCode()
        result = 31 * result + bookName.hashCode()
        result = 31 * result + bookLink.hashCode()
        result = 31 * result + fileName.hashCode()
        result = 31 * result + ver.hashCode()
        result = 31 * result + mobileBimg.hashCode()
        result = 31 * result + mobileSimg.hashCode()
        result = 31 * result + fileSize.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + duration.hashCode()
        result = 31 * result + isSelectPlay.hashCode()
        return result
    }
}
