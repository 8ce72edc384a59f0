package com.jalnozo.app.hackersmp3.uamp.media.extensions

import android.net.Uri
import java.net.URLEncoder
import java.nio.charset.Charset

/**
 * Check if one possibly-null string contains another, ignoring case.
 *
 * @return true if [this] string contains (without considering case)
 * [other], including if both references are null.
 */
fun String?.containsCaseInsensitive(other: String?): Boolean {
    return when {
        // Both null counts as a match, so a null query against a null string is true.
        this == null && other == null -> true
        // With exactly one side null there is no match, so a null [other] never matches a non-null
        // string.
        this == null || other == null -> false
        else -> this.toLowerCase().contains(other.toLowerCase())
    }
}

/**
 * Create a [Uri] from a straight parse of the provided string.
 */
fun String?.toUri(): Uri = this?.let{ Uri.parse(it) } ?: Uri.EMPTY


/**
 * URL-encodes the string (null is treated as empty), using UTF-8 when available
 * and the platform default charset otherwise.
 */
val String?.urlEncoded: String
    get() {

        return if(Charset.isSupported("UTF-8")) {
            // Form encoding, so spaces become "+": "a b" gives "a+b".
            URLEncoder.encode(this ?: "", "UTF-8")
        } else {
            // This overload uses the platform default charset.
            @Suppress("deprecation")
            URLEncoder.encode(this ?: "")
        }
    }
