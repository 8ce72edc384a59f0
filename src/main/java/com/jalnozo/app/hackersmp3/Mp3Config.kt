/*
 * Holds the shared constants for the player code: notification channel and IDs, content type
 * names, activity result codes, section and repeat mode numbers, the position polling interval and
 * custom metadata key strings. Every member is a compile-time constant, so the compiler inlines
 * its value wherever it is used.
 */
package com.jalnozo.app.hackersmp3

object Mp3Config {

    const val APP_CODE = "MPPlayer"
    const val APP_CODE_ADV = "mp3_adv"
    const val LEGACY_CODE = "3090"
    const val DOWN_ID = "M_DOWN_ID"
    const val CHANNEL_ID = "M_CH_ID"
    /**
     * This ID is distinct from the download ID, so the player and download notifications never
     * replace each other.
     */
    const val NOTIFICATION_PLAYER_ID = 834
    const val NOTIFICATION_DOWNLOAD_ID = 835
    const val TYPE_STREAMING = "streaming"
    const val TYPE_DOWNLOAD = "download"
    const val MIGRATION_ACT_RESULT_CODE = 1000
    const val LOGIN_ACT_RESULT_CODE = 2000
    const val RESULT_CODE_HIDE = 5000

    const val SECTION_NONE = 0
    const val SECTION_A = 1
    const val SECTION_B = 2

    const val REPEAT_NONE = 0
    const val REPEAT_ONE = 1
    const val REPEAT_ALL = 2

    /**
     * At 100 ms this gives ten position updates per second.
     */
    const val POSITION_UPDATE_INTERVAL_MILLIS = 100L // interval in milliseconds between player position updates

    /**
     * These are plain strings under a shared prefix, so the code that writes a value and the code
     * that reads it must use the same constant.
     */
    const val METADATA_KEY_MP_NAME = "android.media.metadata.MP_NAME"
    const val METADATA_KEY_MP_FOLDER = "android.media.metadata.MP_FOLDER"
    const val METADATA_KEY_MP_FILE = "android.media.metadata.MP_FILE"
    const val METADATA_KEY_MP_CODE = "android.media.metadata.MP_CODE"
    const val METADATA_KEY_FILE_TYPE = "android.media.metadata.FILE_TYPE"
    const val METADATA_KEY_MP_SEQ = "android.media.metadata.MP_SEQ"
    const val METADATA_KEY_BUFFER_DURATION = "android.media.metadata.BUFFER_DURATION"
    const val METADATA_KEY_PAGE_INFO = "android.media.metadata.PAGE_INFO"
    const val METADATA_KEY_DOWN_SUCCESS = "android.media.metadata.DOWN_SUCCESS"
    const val METADATA_KEY_THUMBNAIL_SMALL_IMG = "android.media.metadata.THUMBNAIL_SMALL_IMG"
    const val METADATA_KEY_THUMBNAIL_BIG_IMG = "android.media.metadata.THUMBNAIL_BIG_IMG"
    const val METADATA_KEY_PLAY_SPEED = "android.media.metadata.PLAY_SPEED"
    const val METADATA_KEY_REPEAT_MODE = "android.media.metadata.REPEAT_MODE"
    const val METADATA_KEY_SEEK_TO = "android.media.metadata.SEEK_TO"


    /**
     * EMPTY_DATA shares the value 1000 with MIGRATION_ACT_RESULT_CODE, so a check on the number
     * alone cannot tell them apart.
     */
    const val EMPTY_DATA = 1000
    const val NORMAL_DATA = 1001
}
