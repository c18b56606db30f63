/*
 * Color and formatted-string lookups for the shop pages, reached through the shared helper
 * instance.
 */
package com.ss.android.ugc.aweme.commerce.service.utils

import android.content.Context
import androidx.core.content.ContextCompat

/**
 * Resource lookups of the shop pages.
 */
object CommerceResources {
    @JvmField
    val helper = Helper()

    class Helper {
        fun getColor(context: Context, colorRes: Int): Int = ContextCompat.getColor(context, colorRes)

        // args fill the resource's format placeholders in order.
        fun getString(context: Context, stringRes: Int, vararg args: Any): String = context.getString(stringRes, *args)
    }
}
