package com.jalnozo.app.common.ui.web

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * A WebView whose page's links go to the start action (e.g. to open them in StartBrowserAct).
 * Without a start action the links load in place.
 */
@SuppressLint("SetJavaScriptEnabled")
class StartWebview @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WebView(context, attrs, defStyleAttr) {

    private var startAction: ((Uri) -> Unit)? = null

    init {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                val action = startAction ?: return false
                action(request.url)
                return true
            }
        }
    }

    fun setStartAction(action: (Uri) -> Unit) {
        startAction = action
    }
}
