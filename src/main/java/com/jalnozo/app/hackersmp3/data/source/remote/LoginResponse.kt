package com.jalnozo.app.hackersmp3.data.source.remote

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Login response from the server
 */
data class LoginResponse(
    @SerializedName("version") @Expose val version: String,
    @SerializedName("isID") @Expose val isId: Int,
    @SerializedName("isLogin") @Expose val isLogin: String,
    @SerializedName("log_key") @Expose val logKey: String,
    @SerializedName("useridx") @Expose val useridx: String,
    @SerializedName("username") @Expose val userName: String,
    @SerializedName("usermail") @Expose val userEmail: String,
    @SerializedName("msg") @Expose val msg: String,

    @SerializedName("v1") @Expose val v1: String,
    @SerializedName("v2") @Expose val v2: String,
    @SerializedName("v3") @Expose val v3: String,
    @SerializedName("v4") @Expose val v4: String
)
