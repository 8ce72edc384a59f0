/*
 * Holds fixed string codes in two groups: six values such as champstudy and download, then four
 * names such as useridx and site_code.
 */
package com.jalnozo.app.hackersmp3.data.source.remote

object CodeConstans {
    const val CHAMP = "champstudy"
    const val TALK = "hackerstalk"
    const val DOWNLOAD = "download"
    const val STREAM_DETAIL = "streamingdetail"
    const val CHINA = "china"
    const val JAPAN = "japan"

    const val ID = "useridx"
    const val MP_CODE = "mpcode"
    const val SITE_CODE = "site_code"
    const val APP_TYPE = "apptype"
}
