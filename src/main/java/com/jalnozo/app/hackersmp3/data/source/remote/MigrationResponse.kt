/*
 * Holds Gson models for a migration reply: Data wraps a status code, message and description
 * around a list of MP3 entries.
 */
package com.jalnozo.app.hackersmp3.data.source.remote

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class MigrationResponse {
    data class Data(
        @SerializedName("code") val code: String,
        @SerializedName("message") val message: String,
        @SerializedName("description") val description: String,
        @SerializedName("data") val list: java.util.List<List>
    )

    /**
     * The name List shadows Kotlin's List within MigrationResponse; isChecked, unlike the other
     * fields, is mutable and carries no serialized name.
     */
    data class List(
        @SerializedName("mp3_code") val mp3_code: String,
        @SerializedName("mp3_name") val mp3_name: String,
        @SerializedName("mobile_bimg") val mobile_bimg: String,
        @SerializedName("file_size") val file_size: Long,
        @SerializedName("pay_flag") val pay_flag: String,
        var isChecked: Boolean = false
    ) : Serializable
}
