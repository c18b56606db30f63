package com.ss.android.ugc.aweme.crossplatform.activity

import android.app.Activity
import android.app.ProgressDialog
import android.os.Bundle
import android.view.WindowManager
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * The app's web page: shows the intent's data URL in a web view. "hide_status_bar" shows it full
 * screen; "show_load_dialog" shows a spinner until the page has loaded. This page has no
 * navigation bar of its own, so "hide_nav_bar" leaves it as it is.
 */
class CrossPlatformActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (intent.getBooleanExtra("hide_status_bar", false)) {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
        val loading = if (intent.getBooleanExtra("show_load_dialog", false)) ProgressDialog.show(this, null, null, true, true) else null
        val webView = WebView(this)
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                loading?.dismiss()
            }
        }
        setContentView(webView)
        intent.data?.let { webView.loadUrl(it.toString()) }
    }
}
