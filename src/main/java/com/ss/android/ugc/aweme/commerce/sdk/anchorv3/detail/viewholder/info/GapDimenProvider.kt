/*
 * A Function0 that recomputes a pixel spacing from the layout's context on each call.
 */
package com.ss.android.ugc.aweme.commerce.sdk.anchorv3.detail.viewholder.info

import com.bytedance.common.utility.UIUtils
import kotlin.jvm.functions.Function0

// Supplies an 8dp spacing converted to pixels.
class GapDimenProvider internal constructor(private val layout: CouponGroupLayout) :
    Function0<Int> {
    override fun invoke(): Int {
        // dip2Px scales by screen density, and toInt truncates, so at density 1.5 this gives 12.
        return UIUtils.dip2Px(layout.context, 8.0f).toInt()
    }
}
