/*
 * Supplies a column width in pixels: the screen width minus 44dp, halved so that two columns share
 * what remains. If dip2Px gives 132 for 44dp on a 1080-pixel screen, each column is 474.
 */
package com.ss.android.ugc.aweme.commerce.sdk.anchorv3.view

import android.content.Context
import com.bytedance.common.utility.UIUtils
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.ss.android.ugc.aweme.commerce.service.utils.CommerceDisplay

class ColumnWidthProvider(private val context: Context) : () -> Float {
    override operator fun invoke(): Float {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 67123)
        if (result.isSupported) {
            // A patch result, when present, replaces the computed width.
            return result.result as Float
        }
        return (CommerceDisplay.screen.screenWidth() - UIUtils.dip2Px(context, 44F)) / 2
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
