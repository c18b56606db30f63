/*
 * Shows a filter popup whose list grows open and shrinks shut with short height animations, and
 * sizes the window from a given maxHeight. showAsDropDown lets the base popup show first, then,
 * once recyclerView has been laid out, animates its height from 0 up to its measured height.
 * dismiss runs the reverse animation and only then closes the window. It reaches the base dismiss
 * through dismissAfterAnimation and superDismiss, so the overridden dismiss is not entered again.
 */
package com.ss.android.ugc.aweme.discover.filter

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.os.Build
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.search.widget.PoiFilterDetailAdapter
import com.ss.android.ugc.aweme.search.widget.PoiFilterPopupWindow

class FilterPopupWindow(
    context: Context, itemClickListener: PoiFilterDetailAdapter.OnPoiFilterItemListener,
    @JvmField val maxHeight: Int,
) : PoiFilterPopupWindow(context, itemClickListener) {
    override fun setHeightBelowView(anchor: View, filterViewHeight: Int) {
        // In this file, when PatchProxy.proxy reports a call as supported, the method returns
        // early without running its body.
        if (PatchProxy.proxy(arrayOf(anchor, filterViewHeight), this, changeQuickRedirect, false, 84604)
                .isSupported) return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The window takes the room left under the anchor: maxHeight 1200 and an anchor 150
            // tall give 1050. Below API 24 the height is left unchanged.
            height = this.maxHeight - anchor.height
        }
    }

    override fun showAsDropDown(anchor: View, xoff: Int, yoff: Int) {
        if (PatchProxy.proxy(arrayOf(anchor, xoff, yoff), this, changeQuickRedirect, false, 84603)
                .isSupported
        ) return
        super.showAsDropDown(anchor, xoff, yoff)
        // Posting makes this run after the popup's first layout, when recyclerView.height holds
        // the measured value rather than 0.
        recyclerView.post(object : Runnable {
            override fun run() {
                if (PatchProxy.proxy(emptyArray<Any>(), this, changeQuickRedirect, false, 84602)
                        .isSupported
                ) return
                // The list opens from 0 to its measured height in 100 ms, speeding up. Each frame
                // writes the value into layoutParams.height and requests layout, so the list ends
                // pinned to that pixel height.
                val va = ValueAnimator.ofInt(0, recyclerView.height)
                va.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
                    override fun onAnimationUpdate(animation: ValueAnimator) {
                        if (PatchProxy.proxy(arrayOf(animation), this, changeQuickRedirect, false, 84601)
                                .isSupported
                        ) return
                        val layoutParams = recyclerView.layoutParams
                        layoutParams.height = animation.animatedValue as Int
                        recyclerView.requestLayout()
                    }
                })
                va.duration = 100
                va.interpolator = AccelerateInterpolator()
                va.start()
            }
        })
    }

    override fun dismiss() {
        if (PatchProxy.proxy(emptyArray<Any>(), this, changeQuickRedirect, false, 84606).isSupported)
            return
        // The shrink starts from the list's current height, wherever it stands.
        val va = ValueAnimator.ofInt(recyclerView.height, 0)
        va.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
            override fun onAnimationUpdate(animation: ValueAnimator) {
                if (PatchProxy.proxy(arrayOf(animation), this, changeQuickRedirect, false, 84599).isSupported)
                    return
                val layoutParams = recyclerView.layoutParams
                layoutParams.height = animation.animatedValue as Int
                recyclerView.requestLayout()
            }
        })
        va.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                if (PatchProxy.proxy(arrayOf(animation), this, changeQuickRedirect, false, 84600)
                        .isSupported
                ) return
                // The window really closes only after the shrink ends. Calling dismiss() here
                // would start another shrink instead.
                dismissAfterAnimation(this@FilterPopupWindow)
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
            }
        })
        va.duration = 100
        va.interpolator = DecelerateInterpolator()
        va.start()
    }

    /**
     * Gives the companion access to the base PopupWindow dismiss, bypassing the animated override.
     */
    private fun superDismiss() {
        super.dismiss()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmStatic
        fun dismissAfterAnimation(popupWindow: FilterPopupWindow) {
            if (PatchProxy.proxy(arrayOf(popupWindow), null, changeQuickRedirect, true, 84605).isSupported
            ) {
                return
            }
            popupWindow.superDismiss()
        }
    }
}
