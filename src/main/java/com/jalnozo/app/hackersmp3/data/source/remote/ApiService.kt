/*
 * Declares the Retrofit HTTP interface for the app's server calls, and create builds the OkHttp
 * client behind it. Relative paths resolve against AddrConstans.BASE_URL. Absolute URLs in
 * annotations, or one passed through @Url, go straight to their own hosts. The return type chooses
 * the RxJava2 adapter (Observable, Flowable or Single), except postToken, which returns a plain
 * Call. Gson parses response bodies. Several methods post to the same mpApp.php endpoint, and the
 * server tells them apart by the type field.
 */
package com.jalnozo.app.hackersmp3.data.source.remote

import android.os.Build

import com.google.gson.JsonObject

import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single

import java.security.KeyStore
import java.security.SecureRandom
import java.util.Collections
import java.util.concurrent.TimeUnit

import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

import okhttp3.CipherSuite
import okhttp3.ConnectionSpec
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.ResponseBody
import okhttp3.TlsVersion

import retrofit2.Call
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

interface ApiService {
    @FormUrlEncoded
    @POST(value = "msystem/v3/mpApp.php")
    fun mpDatas(@Field("log_key") logkey: String,
                @Field("type") type: String): Observable<ContentResponse>

    /**
     * Same endpoint as mpDatas, with an extra mp3_code field that narrows the request to one code.
     */
    @FormUrlEncoded
    @POST(value = "msystem/v3/mpApp.php")
    fun mpData(@Field("log_key") logkey: String,
                @Field("type") type: String,
               @Field("mp3_code") mp3_code : String): Observable<ContentResponse>

    @FormUrlEncoded
    @POST(value = "/msystem/v3/mpApp.php/")
    fun migration(@Field("log_key") log_key: String,
                  @Field("type") type: String,
                  @Field("mp3_code[]") list: List<String>): Flowable<MigrationResponse.Data>

    /**
     * Sends the same fields as mpData but parses the reply as MediaResponse instead of
     * ContentResponse.
     */
    @FormUrlEncoded
    @POST(value = "msystem/v3/mpApp.php")
    fun mpDetail(@Field("log_key") logkey: String,
                 @Field("type") type: String,
                 @Field("mp3_code") mp3_code : String): Observable<MediaResponse>

    @FormUrlEncoded
    @POST(value = "msystem/v3/mpApp.php")
    fun userStatistics(@Field("userIdx") userIdx: String,
                       @Field("type") type: String,
                       @Field("mpno") mpno: String): Flowable<StatisticsResponse>

    /**
     * The absolute URL replaces BASE_URL for this call. Returning Call means the caller must
     * execute or enqueue it, since no Rx adapter runs it. ad_yn and night_yn go out as integer
     * form values.
     */
    @FormUrlEncoded
    @POST("https://www.mp3service-kr.example/?m=app&a=set_gcm")
    fun postToken(@Field("app_device_id") app_device_id: String
                  , @Field("reg_id") token: String
                  , @Field("app_code") app_code: String
                  , @Field("ad_yn") push_type: Int
                  , @Field("night_yn") night_yn: Int
                  , @Field("new_push") new_device_id: String
    ): Call<JsonObject>

    //member login
    @FormUrlEncoded
    @POST(value = AddrConstans.LOGIN)
    fun login(@Field("v1") id: String,
              @Field("v2") password: String,
              @Field("v3") serviceId: Int): Single<LoginResponse>

    //member logout
    @FormUrlEncoded
    @POST(value = AddrConstans.LOGOUT)
    fun logout(@Field("v1") userIdx: String,
               @Field("v2") loginKey: String,
               @Field("v3") serviceId: Int): Single<LogoutResponse>

    @GET
    @Streaming
    fun downloadFile(@Url fileUrl: String): Observable<Response<ResponseBody>>

    /**
     * The Range value follows HTTP range syntax. For example, "bytes=1000-" asks for the file from
     * byte 1000 onward, which lets a download resume.
     */
    @GET
    @Streaming
    fun downloadFile(@Url fileUrl: String, @Header("Range") bytesRange : String ): Observable<Response<ResponseBody>>


    //version check
    @GET(value = AddrConstans.VERSION_CHECK)
    fun checkVersion(): Single<UpdateResponse>

    /**
     * Posts a caller-built body as-is and returns the raw reply without Gson parsing.
     */
    @POST("https://www.mp3service-kr.example/?m=app&a=db_json")
    fun postComplain(@Body body: RequestBody): Single<ResponseBody>


    @GET(value = AddrConstans.RECOMMEND_APP)
    fun app( @Query("json") json : String ,
             @Query("code") code: String,
             @Query("market") market: String,
             @Query("app") app: String,
             @Query("version") version: String) : Single<List<App>>

    companion object {
        // Each call builds a new OkHttpClient and Retrofit instance.
        fun create(): ApiService {
            // platform default trust manager, so server certificates are verified
            val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            // A null KeyStore initializes the factory with the platform's default trusted CA
            // certificates.
            trustManagerFactory.init(null as KeyStore?)
            // OkHttp's sslSocketFactory overload needs this X509TrustManager alongside the socket
            // factory.
            val trustManager = trustManagerFactory.trustManagers[0] as X509TrustManager
            val trustManagers = arrayOf<TrustManager>(trustManager)

            // Limits connections to TLS 1.1 or 1.2 and these four cipher suites. A server that
            // supports none of them fails the handshake.
            val spec = ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS)
                    .tlsVersions(TlsVersion.TLS_1_1, TlsVersion.TLS_1_2)
                    .cipherSuites(
                            CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_128_GCM_SHA256,
                            CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256,
                            CipherSuite.TLS_DHE_RSA_WITH_AES_256_CBC_SHA,
                            CipherSuite.TLS_DHE_RSA_WITH_AES_128_GCM_SHA256)
                    .build()
            val specs = Collections.singletonList(spec)

            val sslContext = SSLContext.getInstance("SSL")
            // Null key managers mean no client certificate is presented, and the trust manager
            // from above checks server certificates.
            sslContext.init(null, trustManagers, SecureRandom())


            val builder = OkHttpClient.Builder()
            // Connect and read timeouts are 30 seconds each. The read timeout applies to each
            // socket read, so a long streamed download keeps going while data arrives.
            builder.connectTimeout(30, TimeUnit.SECONDS)
            builder.readTimeout(30, TimeUnit.SECONDS)
            // Passes each request on unchanged.
            builder.addInterceptor { chain ->
                val request = chain.request()

                chain.proceed(request)
            }
            builder.sslSocketFactory(sslContext.socketFactory, trustManager)
            // Below API 20 OkHttp keeps its default connection specs. From API 20 on, only the
            // spec above is allowed, and with no cleartext spec in the list, plain http URLs are
            // refused.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) builder.connectionSpecs(specs)
            val client = builder.build()

            val retrofit = Retrofit.Builder()
                    .baseUrl(AddrConstans.BASE_URL)
                    .client(client)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
            // Retrofit generates the implementation of this interface at runtime from the
            // annotations.
            return retrofit.create(ApiService::class.java)
        }
    }
}
