package com.jalnozo.app.hackersmp3.data.source.remote

import com.google.gson.annotations.SerializedName
import com.jalnozo.app.hackersmp3.data.source.local.entity.FolderEntity

/**
 * Media response from the server
 */
data class MediaResponse(
    @SerializedName("code") val code: String,
    @SerializedName("message") val message: String,
    @SerializedName("description") val description: String,
    @SerializedName("data") val data: List<FolderEntity>
)
