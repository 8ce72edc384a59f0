/*
 * Sets the header from TITLE_KEY and loads URI_KEY into a StartWebview; a missing extra gives an
 * empty title or URL. Back goes through the page history first.
 */
package com.jalnozo.app.common.ui.web

import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.jalnozo.app.common.R

/**
 * Shows the page at extra URI_KEY under the title at extra TITLE_KEY.
 */
class StartBrowserAct : AppCompatActivity() {

    companion object {
        const val URI_KEY = "URI_KEY"
        const val TITLE_KEY = "TITLE_KEY"
    }

    private lateinit var webview: StartWebview

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.common_act_browser)
        findViewById<TextView>(R.id.common_header_title).text = intent.getStringExtra(TITLE_KEY) ?: ""
        findViewById<Button>(R.id.common_header_back).setOnClickListener { finish() }
        webview = findViewById(R.id.common_browser_webview)
        webview.loadUrl(intent.getStringExtra(URI_KEY) ?: "")
    }

    /**
     * Leaves the activity only when the web view has no page left to go back to.
     */
    override fun onBackPressed() {
        if (webview.canGoBack()) webview.goBack() else super.onBackPressed()
    }
}
