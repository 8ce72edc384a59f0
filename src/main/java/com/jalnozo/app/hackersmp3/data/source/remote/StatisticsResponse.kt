package com.jalnozo.app.hackersmp3.data.source.remote

import com.google.gson.annotations.SerializedName

/**
 * Statistics response from the server
 */
data class StatisticsResponse(
    @SerializedName("code") val code: String,
    @SerializedName("message") val message: String,
    @SerializedName("description") val description: String
)
