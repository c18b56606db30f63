package com.ss.android.ugc.aweme.tools

import android.content.Context
import android.view.View

/**
 * Whether the context lays its views out right to left; the prompts that ask (through
 * br.util.PermissionChecker) put their bubbles on the right side then, and on the left otherwise.
 */
object PermissionUtils {
    @JvmStatic
    fun hasPermission(context: Context?): Boolean =
        context?.resources?.configuration?.layoutDirection == View.LAYOUT_DIRECTION_RTL
}
