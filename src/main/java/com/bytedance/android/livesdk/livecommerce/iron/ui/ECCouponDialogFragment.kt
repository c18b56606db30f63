package com.bytedance.android.livesdk.livecommerce.iron.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.fragment.app.DialogFragment
import com.bytedance.android.livesdk.livecommerce.model.ECCouponInfo
import com.bytedance.android.livesdk.livecommerce.view.coupon.CouponView

/**
 * The room's coupon sheet: one CouponView per coupon; each reports its exposure once shown.
 */
class ECCouponDialogFragment : DialogFragment() {

    interface ExposureReporter {
        fun reportExposure()
    }

    var coupons: List<ECCouponInfo> = emptyList()
    var clickHandler: CouponView.ClickHandler? = null
    private var list: LinearLayout? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val column = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        for (coupon in coupons) {
            column.addView(CouponView(context).apply {
                bindCoupon(coupon)
                clickHandler?.let { setClickHandler(it) }
            })
        }
        list = column
        return ScrollView(context).apply { addView(column) }
    }

    override fun onResume() {
        super.onResume()
        val column = list ?: return
        for (i in 0 until column.childCount) {
            (column.getChildAt(i) as? ExposureReporter)?.reportExposure()
        }
    }
}
