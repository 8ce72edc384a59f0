package com.jalnozo.app.hackersmp3.data.source.remote

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Logout response from the server
 */
data class LogoutResponse(
    @SerializedName("version") @Expose val version: String,
    @SerializedName("log_key") @Expose val logKey: String,
    @SerializedName("msg") @Expose var msg: String
)
