package com.ss.android.ugc.cut_ui_base

import android.content.Context
import kotlin.math.roundToInt

/** The cut pages' dp to px, as a whole pixel count (the app's `tools.utils.DimenUtils`, rounded). */
object DimenUtils {
    @JvmStatic
    fun dp2px(context: Context, dp: Float): Int = com.ss.android.ugc.tools.utils.DimenUtils.dp2px(context, dp).roundToInt()
}
