package com.bytedance.android.livesdk.livecommerce.iron.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.core.view.doOnLayout
import androidx.fragment.app.DialogFragment
import com.bytedance.android.livesdk.livecommerce.model.ECCouponInfo
import com.bytedance.android.livesdk.livecommerce.view.coupon.CouponView

/**
 * The room's coupon sheet: one CouponView per coupon, each handing a tap on its Get button to the
 * sheet's handler and reporting its exposure once shown.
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
                this@ECCouponDialogFragment.clickHandler?.let { setClickHandler(it) }
            })
        }
        list = column
        return ScrollView(context).apply { addView(column) }
    }

    override fun onResume() {
        super.onResume()
        val column = list ?: return
        // A coupon counts as shown only once the sheet is laid out and part of it is on screen.
        column.doOnLayout {
            for (i in 0 until column.childCount) {
                (column.getChildAt(i) as? ExposureReporter)?.reportExposure()
            }
        }
    }
}
