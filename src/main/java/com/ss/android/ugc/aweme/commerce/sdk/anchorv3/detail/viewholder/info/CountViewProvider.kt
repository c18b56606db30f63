/*
 * Supplies a CouponGroupLayout's count text view as a Function0, reading the property again on
 * every invoke instead of caching it.
 */
package com.ss.android.ugc.aweme.commerce.sdk.anchorv3.detail.viewholder.info

import com.bytedance.ies.dmt.ui.widget.DmtTextView
import kotlin.jvm.functions.Function0

class CountViewProvider internal constructor(private val layout: CouponGroupLayout) :
    Function0<DmtTextView> {
    override fun invoke(): DmtTextView {
        return layout.countView
    }
}
