/*
 * Each push call goes through safeApiCall, so callers get Success only for code "200", and Error
 * for any other code or a thrown exception; cancellation is passed on rather than turned into
 * Error.
 */
package com.jalnozo.app.common.data.repository

import com.jalnozo.app.common.ApiService
import com.jalnozo.app.common.data.model.Response
import com.jalnozo.app.common.util.ResultWrapper
import com.jalnozo.app.common.util.safeApiCall

class PushRepositoryImpl {
    /**
     * Created once with the repository and shared by both calls.
     */
    private val apiService = ApiService.create()

    suspend fun regist(appCode: String, uuid: String, deviceModel: String, os: String, token: String,
                       isUse: Boolean, isMarketing: Boolean, isNight: Boolean): ResultWrapper<Response> =
        safeApiCall { apiService.pushRegist(appCode, uuid, deviceModel, os, token, isUse, isMarketing, isNight) }

    suspend fun agree(appCode: String, uuid: String, isUse: Boolean, isMarketing: Boolean, isNight: Boolean): ResultWrapper<Response> =
        safeApiCall { apiService.pushAgree(appCode, uuid, isUse, isMarketing, isNight) }
}
