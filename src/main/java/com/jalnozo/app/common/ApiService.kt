/*
 * Declares the Retrofit endpoints for the shared popup, recommendation banner, push-token and
 * inquiry calls, and builds the client that serves them. Callers get an instance through create,
 * which adds a Gson converter and picks one of two OkHttp clients. The plain client uses 30-second
 * timeouts. When isWantTo is true, the other client limits connections to TLS 1.2 with three GCM
 * cipher suites and sets a User-Agent header on each request. The two inquiry endpoints use
 * absolute URLs, so Retrofit does not apply the base URL to them.
 */
package com.jalnozo.app.common

import android.os.Build

import com.jalnozo.app.common.data.AddrConstrants
import com.jalnozo.app.common.data.model.AppInfoModel
import com.jalnozo.app.common.data.model.PopupModel
import com.jalnozo.app.common.data.model.Response
import com.jalnozo.app.common.data.model.WantToModel

import java.util.Collections
import java.util.concurrent.TimeUnit

import okhttp3.CipherSuite
import okhttp3.ConnectionSpec
import okhttp3.Interceptor
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import okhttp3.TlsVersion

import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Query

interface ApiService {

    /* 공통 API */
    // 공통 팝업
    @GET("v1/hisApp/popup/")
    suspend fun popup(
        @Query("appCode") appCode: String,
        @Query("version") version: String,
        @Query("os") os: String
    ) : PopupModel.Response

    // 공통 앱 추천 배너
    @GET("v1/hisApp/recommendBanner/")
    suspend fun recommendApp(
        @Query("appCode") appCode: String
    ) : AppInfoModel.Response

    // 공통 push 등록
    @FormUrlEncoded
    @POST("v1/hisApp/apptoken/regist/")
    suspend fun pushRegist(
        @Field("appCode") appCode: String,
        @Field("UUID") uuid: String,
        @Field("deviceModel") deviceModel: String,
        @Field("OS") os: String,
        @Field("token") token: String,
        @Field("isUse") isUse: Boolean,
        @Field("isMarketingReceive") isMarketingReceive: Boolean,
        @Field("isNighttimeReceive") isNighttimeReceive: Boolean
    ) : Response

    /**
     * Same request as pushRegist, but it returns an unexecuted Call, so it can run outside a
     * coroutine; the caller must execute or enqueue it, then read and close the raw body itself.
     */
    @FormUrlEncoded
    @POST("v1/hisApp/apptoken/regist/")
    fun pushRegistResponseBody(
        @Field("appCode") appCode: String,
        @Field("UUID") uuid: String,
        @Field("deviceModel") deviceModel: String,
        @Field("OS") os: String,
        @Field("token") token: String,
        @Field("isUse") isUse: Boolean,
        @Field("isMarketingReceive") isMarketingReceive: Boolean,
        @Field("isNighttimeReceive") isNighttimeReceive: Boolean
    ) : Call<ResponseBody>

    // 공통 push 변경
    @PUT("v1/hisApp/apptoken/modify/")
    suspend fun pushModify(
        @Query("appCode") appCode: String,
        @Query("UUID") uuid: String,
        @Query("memberIdx") memberIdx: String,
        @Query("token") token: String
    ) : Response

    // 공통 push 알림 수신 설정 저장
    @FormUrlEncoded
    @POST("v1/hisApp/push/setup/")
    suspend fun pushAgree(
        @Field("appCode") appCode: String,
        @Field("UUID") uuid: String,
        @Field("isUse") isUse: Boolean,
        @Field("isMarketingReceive") isMarketing: Boolean,
        @Field("isNighttimeReceive") isNight: Boolean
    ) : Response

    /**
     * Call-returning twin of pushAgree, with the same fields and the same rules for executing the
     * call and closing the body.
     */
    @FormUrlEncoded
    @POST("v1/hisApp/push/setup/")
    fun pushAgreeResponseBody(
        @Field("appCode") appCode: String,
        @Field("UUID") uuid: String,
        @Field("isUse") isUse: Boolean,
        @Field("isMarketingReceive") isMarketing: Boolean,
        @Field("isNighttimeReceive") isNight: Boolean
    ) : Call<ResponseBody>

    // 원하는과목을 말해줘(공통 CS 문의)
    @FormUrlEncoded
    @POST("https://www.counsel.example/?m=cs&a=cs_counsel_api")
    suspend fun wantTo(
        @Field("user_name") user_name: String,
        @Field("user_email") user_email: String,
        @Field("user_tel") user_tel: String,
        @Field("user_title") user_title: String,
        @Field("user_content") user_content: String,
        @Field("ask_type") ask_type: Int,
        @Field("app_code") app_code: String,
        @Field("app_version") app_version: String,
        @Field("os_name") os_name: String,
        @Field("os_version") os_version: String,
        @Field("model") model: String,
        @Field("resolution") resolution: String,
        @Field("file_uid") file_uid: String,
        @Field("lectureName") lectureName: String,
        @Field("productIdx") productIdx: String,
        @Field("lectureNum") lectureNum: String
    ) : WantToModel.Response

    // 원하는과목을 말해줘(공통 CS 문의 이미지 업로드)
    @Multipart
    @POST("https://www.counsel.example/?m=cs&a=cs_counsel_file_api")
    suspend fun wantToFileUpload(
        @Part files: List<MultipartBody.Part>
    ) : WantToModel.Response

    companion object {
        /**
         * isWantTo changes only the OkHttp client; both instances share the base URL and
         * converter. Inquiry calls made through an instance created with false therefore go out
         * without the TLS restriction or the User-Agent header.
         */
        fun create(isWantTo: Boolean = false): ApiService {
            // This client is built on every call, even when isWantTo causes it to be discarded;
            // its write timeout is left at OkHttp's default.
            val client: OkHttpClient = OkHttpClient.Builder()
                .apply {
                    connectTimeout(30, TimeUnit.SECONDS)
                    readTimeout(30, TimeUnit.SECONDS)
                }
                .build()

            return Retrofit.Builder()
                .baseUrl(AddrConstrants.BASE)
                .client( if(isWantTo) getWantToOkHttpClient().build() else client )
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ApiService::class.java)
        }

        // 원하는과목을 말해줘 okHttpClient 설정
        private fun getWantToOkHttpClient(): OkHttpClient.Builder {
            // Returns the builder rather than a built client, so create is the one that calls
            // build.
            return OkHttpClient.Builder().apply {
                // The connect allowance is double the plain client's 30 seconds. Reads keep 30
                // seconds, and writes, which carry the multipart upload, are limited to 15.
                connectTimeout(60, TimeUnit.SECONDS)
                readTimeout(30, TimeUnit.SECONDS)
                writeTimeout(15, TimeUnit.SECONDS)
                // Below KITKAT_WATCH the connection specs stay at OkHttp's defaults, so the TLS
                // 1.2 restriction only takes effect from that API level up.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH){
                    this.connectionSpecs(getSSL())
                }
                addInterceptor { chain: Interceptor.Chain ->
                    val original = chain.request()
                    // Rebuilds the request with its original method and body, so the User-Agent
                    // header is the only change; header replaces any existing value instead of
                    // adding a second one.
                    val request = original.newBuilder()
                        .header("User-Agent", "app_id:YOUR_APP_ID")
                        .method(original.method, original.body)
                        .build()
                    chain.proceed(request)
                }
            }
        }

        // 원하는과목을 말해줘 SSL 설정
        private fun getSSL(): List<ConnectionSpec> {
            // Because this single spec is the only one given, connections that cannot agree on TLS
            // 1.2 with one of these three AES-128-GCM suites fail, and plain-HTTP URLs are
            // refused.
            return Collections.singletonList(
                ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS)
                    .tlsVersions(TlsVersion.TLS_1_2)
                    .cipherSuites(
                        CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_128_GCM_SHA256,
                        CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256,
                        CipherSuite.TLS_DHE_RSA_WITH_AES_128_GCM_SHA256
                    ).build()
            )
        }
    }
}
