/*
 * Fetches version information from ApiService, running the call on an IO thread and delivering the
 * result on the Android main thread, so subscribers can update the UI directly.
 */
package com.jalnozo.app.hackersmp3.ui.intro

import com.jalnozo.app.hackersmp3.data.source.remote.ApiService
import com.jalnozo.app.hackersmp3.data.source.remote.UpdateResponse
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class IntroRepository(private val apiService: ApiService) {
    fun getVersions(): Single<UpdateResponse> = apiService.checkVersion()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
}
