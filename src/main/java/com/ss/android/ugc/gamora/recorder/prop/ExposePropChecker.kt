/*
 * True only when a context is given and supports exposed props, the OS is Jelly Bean MR2 (API 18)
 * or newer, and EnableExposePropStyle returns 2.
 */
package com.ss.android.ugc.gamora.recorder.prop

import android.os.Build
import com.ss.android.ugc.aweme.property.EnableExposePropStyle
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import kotlin.jvm.JvmStatic

/**
 * 检查道具外露功能的打开状态，受[com.ss.android.ugc.aweme.property.EnableExposePropStyle]控制
 */
object ExposePropChecker {

    @JvmStatic
    fun isEnabled(context: ShortVideoContext?): Boolean {
        // With a null context the let block does not run, and the == true comparison turns the
        // null into false.
        return context?.let {
            it.isExposePropSupported()
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2
                && EnableExposePropStyle.getValue() == 2
        } == true
    }
}
