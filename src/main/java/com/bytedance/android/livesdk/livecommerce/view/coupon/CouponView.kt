/*
 * Renders one coupon card from an ECCouponInfo and sends taps and the first on-screen exposure to
 * a ClickHandler. bindCoupon fills the texts, then picks the active or grey style from
 * remainingCount, then sets up the apply button, so the button step overrides the style's button
 * text and color. clickHandler is shared: CouponClickListener reads it when a tap happens, and
 * reportExposure reads it together with the stored clickUrl. clickUrl is only set in bindCoupon,
 * so bind before reporting exposure.
 */
package com.bytedance.android.livesdk.livecommerce.view.coupon

import android.content.Context
import android.graphics.Rect
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.TabStopSpan
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.bytedance.android.livesdk.livecommerce.model.ECCouponInfo
import com.bytedance.android.livesdk.livecommerce.iron.ui.ECCouponDialogFragment
import com.bytedance.android.livesdk.livecommerce.utils.CommerceUtils
import com.bytedance.android.livesdk.livecommerce.view.ECPriceView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class CouponView constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr), ECCouponDialogFragment.ExposureReporter {
    /**
     * Set by each non-null bindCoupon and sent only with the exposure report; clicks use the
     * coupon captured by the listener instead.
     */
    private var clickUrl: String? = null
    @JvmField
    var clickHandler: ClickHandler? = null
    /**
     * Stops repeat exposure reports; once true it is never reset, not even by a later bindCoupon.
     */
    private var reported: Boolean = false

    companion object {
        /**
         * Passed to PatchProxy at the start of each method here; when the proxy reports
         * isSupported, that method returns without running its own body.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Captures the coupon at bind time but reads clickHandler from the view at tap time, so a
     * handler set after binding is still used.
     */
    private class CouponClickListener(
        private val couponView: CouponView,
        private val coupon: ECCouponInfo
    ) :
        View.OnClickListener {
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        override fun onClick(view: View?) {
            var patch =
                PatchProxy.proxy(arrayOf(view), this, changeQuickRedirect, false, 34455)
            if (patch.isSupported) {
                return
            }
            // Nothing happens when no handler is set; the callback passed ignores both of its
            // arguments.
            couponView.clickHandler?.apply {
                onCouponClick(coupon.couponUrl, { _, _ -> })
            }
        }
    }

    init {
        // Inflates the card layout into this view itself, so every findViewById below searches its
        // children.
        View.inflate(context, R.layout.ttlive_view_coupon, this)
    }

    fun bindCoupon(coupon: ECCouponInfo?) {
        var patch =
            PatchProxy.proxy(arrayOf(coupon), this, changeQuickRedirect, false, 34457)
        if (patch.isSupported) {
            return
        }
        // A null coupon leaves the previous binding, listener and style untouched.
        coupon ?: return
        clickUrl = coupon.couponUrl
        // Only sourceType 3 shows the hint and the divider; any other value hides both, so
        // rebinding a reused view clears them.
        if (coupon.sourceType == 3) {
            findViewById<TextView>(R.id.coupon_hint_text).apply {
                visibility = View.VISIBLE
                text = context.getString(R.string.ttlive_coupon_anchor_share)
            }
            findViewById<View>(R.id.text_divider).visibility = View.VISIBLE
        } else {
            findViewById<View>(R.id.text_divider).visibility = View.GONE
            findViewById<TextView>(R.id.coupon_hint_text).visibility = View.GONE
        }
        // A remainingCount of zero or less selects the grey style, which also disables the apply
        // button and sets its expired text.
        if (coupon.remainingCount > 0) {
            applyActiveStyle()
        } else {
            applyInactiveStyle()
        }
        findViewById<TextView>(R.id.coupon_tag).text = coupon.tag
        findViewById<TextView>(R.id.coupon_promotion).text = coupon.promotionText
        // validType 1 shows the ready-made period string; any other value formats validDays into
        // the day template.
        findViewById<TextView>(R.id.coupon_date).text = if (coupon.validType == 1) {
            coupon.validPeriod
        } else {
            context.resources.getString(R.string.ttlive_coupon_valid_day, coupon.validDays)
        }

        // couponType 1 shows a discount text in place of the price view and leaves
        // coupon_requirement as an earlier bind set it; other types show the amount and a
        // requirement line.
        if (coupon.couponType == 1) {
            findViewById<ECPriceView>(R.id.coupon_amount).visibility = View.GONE
            findViewById<TextView>(R.id.coupon_amount_zhe).apply {
                visibility = View.VISIBLE
                // Scaled by 100 and truncated by toInt, so a discount of 0.5 becomes 50 before
                // formatting.
                val discount = coupon.discount * 100
                val formatDiscount = CommerceUtils.formatPrice(discount.toInt())
                val top = formatDiscount + context.getString(R.string.ttlive_coupon_zhe_suffix)
                val retStr = SpannableString(top)
                // Puts a tab stop with offset 4 over the whole string.
                SpanHelper.applySpan(
                    retStr,
                    TabStopSpan.Standard(4),
                    0,
                    top.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                // 28dp covers only the formatted number and the next span's 14dp covers only the
                // last character, so a suffix longer than one character keeps the view's own size
                // on its earlier characters. With a 2-character number and a 1-character suffix,
                // top.length is 3: 28dp on [0,2), 14dp on [2,3).
                SpanHelper.applySpan(
                    retStr,
                    AbsoluteSizeSpan(CommerceUtils.dpToPx(context, 28f)),
                    0,
                    formatDiscount.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                SpanHelper.applySpan(
                    retStr,
                    AbsoluteSizeSpan(CommerceUtils.dpToPx(context, 14f)),
                    top.length - 1,
                    top.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                text = retStr
            }
        } else {
            findViewById<ECPriceView>(R.id.coupon_amount).apply {
                visibility = View.VISIBLE
                // amount is passed in its toString() form, with no formatting here.
                setPriceText(coupon.amount.toString())
            }
            findViewById<TextView>(R.id.coupon_amount_zhe).visibility = View.GONE
            // couponType 2 shows the fixed no-requirement text; any other type formats threshold
            // into the requirement template.
            if (coupon.couponType == 2) {
                findViewById<TextView>(R.id.coupon_requirement).text =
                        context.resources.getString(R.string.ttlive_coupon_no_requirement)
            } else {
                findViewById<TextView>(R.id.coupon_requirement).text =
                        context.resources.getString(R.string.ttlive_coupon_requirement, coupon.threshold)
            }
        }

        // apply button
        if (coupon.canApply) {
            // Runs after the style step, so this text and color override the style's; applyStatus
            // values other than 0 and 1 keep the style's text. isEnabled is not set in this
            // branch, so it stays as the style left it.
            if (coupon.applyStatus == 0) {
                findViewById<TextView>(R.id.coupon_apply).text =
                        context.getString(R.string.ttlive_coupon_get)
            } else if (coupon.applyStatus == 1) {
                findViewById<TextView>(R.id.coupon_apply).text =
                        context.getString(R.string.ttlive_coupon_get_cold_down)
            }
            findViewById<TextView>(R.id.coupon_apply).setTextColor(
                context.resources.getColor(
                    R.color.ttlive_color_FE2943
                )
            )
        } else {
            findViewById<TextView>(R.id.coupon_apply).text =
                    context.getString(R.string.ttlive_coupon_cannot_get)
            findViewById<TextView>(R.id.coupon_apply).setTextColor(
                context.resources.getColor(
                    R.color.ttlive_color_D1D1D1
                )
            )
            findViewById<TextView>(R.id.coupon_apply).isEnabled = false
        }
        // A new listener is attached on every bind, replacing the previous one and capturing this
        // coupon.
        findViewById<TextView>(R.id.coupon_apply).setOnClickListener(
            CouponClickListener(
                this,
                coupon
            )
        )
    }

    /**
     * Sets every color and background back to the themed set and re-enables the apply button,
     * undoing an earlier grey style on a reused view.
     */
    private fun applyActiveStyle() {
        var patch =
            PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 34462)
        if (patch.isSupported) {
            return
        }
        findViewById<TextView>(R.id.coupon_tag).setBackgroundResource(R.drawable.bg_bottom_left_right_color)
        findViewById<RelativeLayout>(R.id.coupon_left).setBackgroundResource(R.drawable.bg_left_corners_color)
        findViewById<FrameLayout>(R.id.coupon_right).setBackgroundResource(R.drawable.bg_right_corners_color)
        val themeColor = context.resources.getColor(R.color.ttlive_color_FF2C55)
        findViewById<TextView>(R.id.coupon_requirement).setTextColor(themeColor)
        findViewById<TextView>(R.id.coupon_hint_text).setTextColor(themeColor)
        findViewById<TextView>(R.id.coupon_tag).setTextColor(themeColor)
        findViewById<TextView>(R.id.coupon_amount_zhe).setTextColor(themeColor)
        findViewById<ECPriceView>(R.id.coupon_amount).setPriceTextColor(themeColor)
        findViewById<TextView>(R.id.coupon_apply).apply {
            isEnabled = true
            text = context.getString(R.string.ttlive_coupon_get)
            setTextColor(context.resources.getColor(R.color.ttlive_color_FE2943))
            // Looked up on the outer view by name, because inside apply the receiver is the apply
            // TextView; the promotion text gets its own color, not themeColor.
            this@CouponView.findViewById<TextView>(R.id.coupon_promotion)
                .setTextColor(context.resources.getColor(R.color.ttlive_color_888888))
        }
    }

    /**
     * Greys every text and background, disables the apply button and shows the expired text;
     * bindCoupon may overwrite that text afterwards.
     */
    private fun applyInactiveStyle() {
        var patch =
            PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 34456)
        if (patch.isSupported) {
            return
        }
        findViewById<TextView>(R.id.coupon_tag).setBackgroundResource(R.drawable.bg_bottom_left_right_grey)
        findViewById<RelativeLayout>(R.id.coupon_left).setBackgroundResource(R.drawable.bg_left_corners_grey)
        findViewById<FrameLayout>(R.id.coupon_right).setBackgroundResource(R.drawable.bg_right_corners_grey)
        val greyColor = context.resources.getColor(R.color.ttlive_color_646464)
        findViewById<TextView>(R.id.coupon_requirement).setTextColor(greyColor)
        findViewById<TextView>(R.id.coupon_promotion).setTextColor(greyColor)
        findViewById<TextView>(R.id.coupon_hint_text).setTextColor(greyColor)
        findViewById<TextView>(R.id.coupon_tag).setTextColor(greyColor)
        findViewById<TextView>(R.id.coupon_amount_zhe).setTextColor(greyColor)
        findViewById<TextView>(R.id.coupon_apply).setTextColor(greyColor)
        findViewById<ECPriceView>(R.id.coupon_amount).setPriceTextColor(greyColor)
        findViewById<TextView>(R.id.coupon_apply).apply {
            isEnabled = false
            text = context.getString(R.string.ttlive_coupon_expired)
        }
    }

    /**
     * Has the same effect as assigning the public clickHandler field directly.
     */
    fun setClickHandler(handler: ClickHandler) {
        var patch =
            PatchProxy.proxy(arrayOf(handler), this, changeQuickRedirect, false, 34459)
        if (patch.isSupported) {
            return
        }
        clickHandler = handler
    }

    override fun reportExposure() {
        var patch =
            PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 34461)
        if (patch.isSupported) {
            return
        }
        // getGlobalVisibleRect returns false when no part of the view is visible on screen; such a
        // call is ignored, so a later call can still report.
        if (!getGlobalVisibleRect(Rect())) return
        if (!reported) {
            clickHandler?.onCouponExposed(clickUrl)
        }
        // Set after the first visible call, so later calls never report again.
        reported = true
    }

    interface ClickHandler {
        /**
         * Called from the apply button with the coupon's couponUrl.
         */
        fun onCouponClick(couponUrl: String?, callback: (Boolean, Int) -> Unit)
        /**
         * Called at most once per view from reportExposure, with the last bound clickUrl.
         */
        fun onCouponExposed(couponUrl: String?)
    }
}
