package com.bytedance.android.livesdk.livecommerce.utils

import android.content.Context
import android.util.TypedValue

/**
 * Unit and price helpers of the live-commerce views, and the host app they run in.
 */
object CommerceUtils {
    /** The host app the views are shown in; styles differ per host. This app is the primary one. */
    @JvmField
    var hostType = HOST_PRIMARY

    const val HOST_PRIMARY = 0
    const val HOST_SECONDARY = 1
    const val HOST_COMPACT = 2

    @JvmStatic
    fun isPrimaryHost() = hostType == HOST_PRIMARY

    @JvmStatic
    fun isSecondaryHost() = hostType == HOST_SECONDARY

    @JvmStatic
    fun isCompactHost() = hostType == HOST_COMPACT

    @JvmStatic
    fun dipToPx(context: Context, dp: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics).toInt()

    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Int = dipToPx(context, dp)

    /** A price in cents (or a rate in hundredths) as yuan: 750 gives "7.5", 700 gives "7". */
    @JvmStatic
    fun formatPrice(cents: Int): String {
        val text = (cents / 100).toString()
        val rest = cents % 100
        return when {
            rest == 0 -> text
            rest % 10 == 0 -> text + "." + rest / 10
            else -> text + "." + (if (rest < 10) "0$rest" else rest.toString())
        }
    }
}
