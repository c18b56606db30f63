package com.ss.android.ugc.aweme.commerce.sdk.anchorv3.sku.view

import android.view.ViewGroup
import android.widget.TextView

/**
 * The SKU panel's header: the chosen spec and the stock count, each a label in its container.
 */
class HeaderWidget(val container: ViewGroup) {
    val specText = TextView(container.context).also { container.addView(it) }
    val stockView = TextView(container.context).also { container.addView(it) }
}
