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

    /**
     * A discount rate in hundredths (75 for a rate of 0.75) as it reads in tenths: 75 gives "7.5",
     * 80 gives "8".
     */
    @JvmStatic
    fun formatPrice(hundredths: Int): String {
        val tenths = (hundredths / 10).toString()
        val rest = hundredths % 10
        return if (rest == 0) tenths else "$tenths.$rest"
    }
}
