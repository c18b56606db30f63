/*
 * A RelativeLayout that fills itself from a fixed layout resource when it is constructed; with
 * attach set to true, the inflated views are placed under this layout.
 */
package com.ss.android.ugc.aweme.commerce.sdk.anchorv3.view

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import com.ss.android.ugc.aweme.commerce.sdk.anchorv3.util.ViewInflater

class AnchorInflatedLayout : RelativeLayout {
    constructor(context: Context) : this(context, null, 0) {}
    private constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        ViewInflater.inflate(context, 2131690018, this, true)
    }
}
