/*
 * Coupon card view that, after the base class binds a coupon, fills the operation container with
 * one styled "set in use" TextView. Taps on that button go through CouponClickListener to an
 * external CouponActionHandler. The handler comes from setHandler or the public field, and
 * onDetachedFromWindow clears it. findCachedViewById stores findViewById lookups in a map that is
 * created on first use.
 */
package com.bytedance.android.livesdk.livecommerce.view.coupon

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.bytedance.android.livesdk.livecommerce.R
import com.bytedance.android.livesdk.livecommerce.model.ECCouponInfo
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import kotlin.jvm.functions.Function0
import java.util.HashMap

class ECNewAddCouponLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ECBaseCouponLayout(context, attrs, defStyleAttr) {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * setHandler and direct field access both write this same field.
     */
    @JvmField
    var handler: CouponActionHandler? = null

    /**
     * A single button instance is reused across every bindCoupon call instead of a new view being
     * built each time.
     */
    private val addButton: TextView = TextView(context)

    private var viewCache: HashMap<Int, View?>? = null

    fun setHandler(handler: CouponActionHandler) {
        if (PatchProxy.proxy(arrayOf(handler), this, changeQuickRedirect, false, 34467).isSupported) {
            return
        }
        this.handler = handler
    }

    override fun findCachedViewById(id: Int): View? {
        val patchRedirect = PatchProxy.proxy(arrayOf(id), this, changeQuickRedirect, false, 34468)
        if (patchRedirect.isSupported) {
            return patchRedirect.result as? View
        }
        if (viewCache == null) {
            viewCache = HashMap()
        }

        var cache = viewCache!![id]
        // A null entry is looked up again on every call, so an id that is not found is retried
        // rather than cached as missing.
        if (cache == null) {
            cache = findViewById(id)
            viewCache!![id] = cache
        }
        return cache
    }

    override fun bindCoupon(ecuiCoupon: ECCouponInfo) {

        if (PatchProxy.proxy(arrayOf(ecuiCoupon), this, changeQuickRedirect, false, 34465).isSupported) {
            return
        }
        super.bindCoupon(ecuiCoupon)

        (findCachedViewById(R.id.operationActionContainer) as FrameLayout).apply {
            // This clear is required because addButton is reused. Adding it while it is still a
            // child of this container would throw, since a view can have only one parent.
            removeAllViews()
            addView(addButton, FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT))
            addButton.setTextColor(addButton.context.resources.getColor(R.color.colorFF5E58D0))
            addButton.text = addButton.context.getString(R.string.ec_set_in_use)

            // Dip units keep the text at 12 regardless of the user's font-scale setting, unlike
            // sp.
            addButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12F)
            addButton.setBackgroundResource(R.drawable.bg_coupon_add_btn)
            addButton.gravity = Gravity.CENTER
            // A fresh listener is attached on every bind, so a click always reports the coupon
            // bound most recently.
            addButton.setOnClickListener(CouponClickListener(addButton, this@ECNewAddCouponLayout, ecuiCoupon))
        }
    }

    override fun onDetachedFromWindow() {
        if (PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 34469).isSupported) {
            return
        }
        super.onDetachedFromWindow()
        // Clearing the handler makes a later click on addButton do nothing.
        this.handler = null
    }

    /**
     * Receives the Bundle built by CouponClickListener and a no-argument callback that wraps that
     * listener.
     */
    interface CouponActionHandler {
        fun handle(bundle: Bundle, callback: Function0<Unit>)
    }
}
