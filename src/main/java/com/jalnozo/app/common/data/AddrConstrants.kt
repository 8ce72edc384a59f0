package com.jalnozo.app.common.data

object AddrConstrants {
    /**
     * Base of the common v1/hisApp API. Must end with "/" for Retrofit.
     */
    const val BASE = "https://api.appcommon.example/"

    /**
     * Code the common screens send for this app (recommend banner, CS inquiry).
     */
    const val APP_CODE = "MPPlayer"

    /**
     * Callers set an app code and read back that app's notice page URL.
     */
    var NOTICE_LIST: String = ""
        set(appCode) {
            field = "${BASE}v1/hisApp/notice/?appCode=$appCode"
        }

    /**
     * Callers set an app code and read back that app's FAQ page URL; more query parameters may
     * be appended with "&".
     */
    var FAQ_LIST: String = ""
        set(appCode) {
            field = "${BASE}v1/hisApp/faq/?appCode=$appCode"
        }
}
