package com.ss.android.ugc.aweme.crossplatform.activity

import android.app.Activity
import android.os.Bundle
import android.view.WindowManager
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Shows the web page that the intent's data names, full screen when the "hide_status_bar" extra
 * asks for it.
 */
class CrossPlatformActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (intent.getBooleanExtra("hide_status_bar", false)) {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
        val webView = WebView(this)
        webView.webViewClient = WebViewClient()
        setContentView(webView)
        intent.dataString?.let(webView::loadUrl)
    }
}
