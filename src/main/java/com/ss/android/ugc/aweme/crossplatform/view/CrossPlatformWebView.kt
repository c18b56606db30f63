package com.ss.android.ugc.aweme.crossplatform.view

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/**
 * The web container of a page that shows web content (a POI's discount page). The two flags of
 * loadUrl come from the cross-platform container (its cache and preload choices); a plain WebView
 * loads the page the same either way.
 */
class CrossPlatformWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : WebView(context, attrs) {
    fun loadUrl(url: String, useCache: Boolean, preload: Boolean) {
        loadUrl(url)
    }
}
