/*
 * Click listener for a coupon's add button that passes the coupon's meta_id, shop_id and self_shop
 * to the owning layout's CouponActionHandler. They are packed into a Bundle and sent together with
 * a CouponClickCallback that wraps this listener. Nothing is sent when no handler is set.
 */
package com.bytedance.android.livesdk.livecommerce.view.coupon

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.bytedance.android.livesdk.livecommerce.model.ECCouponInfo
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class CouponClickListener(
    val couponButton: TextView,
    private val layout: ECNewAddCouponLayout,
    private val coupon: ECCouponInfo
) : View.OnClickListener {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun onClick(view: View?) {
        if (PatchProxy.proxy(arrayOf(view), this, changeQuickRedirect, false, 34464).isSupported) {
            return
        }
        Bundle().apply {
            putString("meta_id", coupon.metaId)
            putString("shop_id", coupon.shopId)
            putInt("self_shop", coupon.selfShop)
        }.run {
            // Once the layout has been detached its handler is null, so a late click is dropped
            // without error.
            layout.handler?.handle(this, CouponClickCallback(this@CouponClickListener))
        }
    }

}
