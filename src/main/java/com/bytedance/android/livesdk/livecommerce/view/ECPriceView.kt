package com.bytedance.android.livesdk.livecommerce.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

/**
 * A price: the yuan sign followed by the amount, in one colour.
 */
class ECPriceView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : TextView(context, attrs, defStyleAttr) {

    fun setPriceText(price: String) {
        text = "¥$price"
    }

    fun setPriceTextColor(color: Int) {
        setTextColor(color)
    }
}
