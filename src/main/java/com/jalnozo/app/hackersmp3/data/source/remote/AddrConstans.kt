/*
 * Holds the fixed server addresses. ApiService resolves its relative paths against BASE_URL, and
 * the other constants are absolute URLs used as written. FIND and USER_LOGIN build SERVICE_ID into
 * their query strings at compile time through const string templates.
 */
package com.jalnozo.app.hackersmp3.data.source.remote

object AddrConstans {
    const val PROTOCOL = "https://"

    /**
     * Retrofit requires a base URL that ends in a slash, which this one has.
     */
    const val BASE_URL = PROTOCOL + "champ.mp3service.example/"

    //recommend app
    const val RECOMMEND_APP = PROTOCOL + "www.mp3service-kr.example/app/url/icon_url_ad_new.php"

    //service belong id
    const val SERVICE_ID = 3090

    //login find
    const val FIND = "https://member.mp3service.example/findid?service_id=$SERVICE_ID"
    //login
    const val USER_LOGIN = "https://member.mp3service.example/login?service_id=$SERVICE_ID"

    //login
    const val LOGIN = "https://member.mp3service.example/login/app"

    //logout
    const val LOGOUT = "https://member.mp3service.example/logout/app"

    const val ERROR_CODE = "0498"

    const val CHAMP = "https://mchamp.mp3service.example/?r=champstudy&c=mp3/mp3_pay"
    const val CHINA = "https://mchina.mp3service.example/?r=china&c=china_material/book_mp3#"
    const val JAPAN = "https://mjapan.mp3service.example/?r=japan&c=mp3/mp3_solving"

    const val TALK = "https://mtalk.mp3service.example/?r=talk&c=mp3/mp3_free"

    const val TALK_POD = "https://mtalk.mp3service.example/?c=event&evt_id=20042301&sk=default"

    //check version
    const val VERSION_CHECK = "https://www.mp3service-kr.example/?m=app&a=app_update_info&app_code=mpplayer&os=android"

}
