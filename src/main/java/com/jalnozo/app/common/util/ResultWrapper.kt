package com.jalnozo.app.common.util

import com.jalnozo.app.common.data.model.Response
import kotlinx.coroutines.CancellationException

sealed class ResultWrapper<out T> {
    data class Success<out T>(val value: T) : ResultWrapper<T>()
    data class Error(val code: String? = null, val message: String? = null) : ResultWrapper<Nothing>()
}

/**
 * Runs a common API call; a success code gives Success, another code or a failure gives Error.
 */
suspend fun safeApiCall(call: suspend () -> Response): ResultWrapper<Response> {
    return try {
        val response = call()
        if (response.code == Response.SUCCESS) ResultWrapper.Success(response)
        else ResultWrapper.Error(response.code, response.message)
    } catch (e: Exception) {
        if (e is CancellationException) throw e
        ResultWrapper.Error(message = e.toString())
    }
}
