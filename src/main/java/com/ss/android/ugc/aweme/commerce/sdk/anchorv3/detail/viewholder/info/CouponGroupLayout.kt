package com.ss.android.ugc.aweme.commerce.sdk.anchorv3.detail.viewholder.info

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.bytedance.ies.dmt.ui.widget.DmtTextView

/**
 * The coupon row of a product's detail: the coupon tags side by side, then how many there are.
 * Tags are spaced by [GapDimenProvider]; the count is the view [CountViewProvider] gives.
 */
class CouponGroupLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    val countView: DmtTextView = DmtTextView(context)

    init {
        orientation = HORIZONTAL
        addView(countView)
    }

    /** Shows [tags] (each a coupon's short text) followed by their count. */
    fun setCoupons(tags: List<String>) {
        removeAllViews()
        val gap = GapDimenProvider(this).invoke()
        for (tag in tags) {
            addView(DmtTextView(context).apply { text = tag }, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply { rightMargin = gap })
        }
        val count = CountViewProvider(this).invoke()
        count.text = tags.size.toString()
        count.visibility = if (tags.isEmpty()) View.GONE else View.VISIBLE
        addView(count)
    }
}
