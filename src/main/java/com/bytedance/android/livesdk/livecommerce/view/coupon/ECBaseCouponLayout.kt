/*
 * Inflates the base coupon layout into itself once; bindCoupon then fills its amount, title and
 * description from an ECCouponInfo, looking up each view through findCachedViewById.
 */
package com.bytedance.android.livesdk.livecommerce.view.coupon

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.bytedance.android.livesdk.livecommerce.R
import com.bytedance.android.livesdk.livecommerce.model.ECCouponInfo

/**
 * A coupon row: its amount and terms on the left, an action area (operationActionContainer) that
 * subclasses fill on the right.
 */
open class ECBaseCouponLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        View.inflate(context, R.layout.ec_layout_base_coupon, this)
    }

    /**
     * Open, so a subclass can change how views are found; bindCoupon always goes through it.
     */
    open fun findCachedViewById(id: Int): View? = findViewById(id)

    /**
     * A discount coupon (type 1) shows its rate times ten, so 0.75 reads 7.5; other types show
     * amount as the raw Long.
     */
    open fun bindCoupon(ecuiCoupon: ECCouponInfo) {
        (findCachedViewById(R.id.couponAmount) as TextView).text =
            if (ecuiCoupon.couponType == 1) (ecuiCoupon.discount * 10).toString() else ecuiCoupon.amount.toString()
        (findCachedViewById(R.id.couponTitle) as TextView).text = ecuiCoupon.tag
        (findCachedViewById(R.id.couponDesc) as TextView).text = ecuiCoupon.promotionText
    }
}
