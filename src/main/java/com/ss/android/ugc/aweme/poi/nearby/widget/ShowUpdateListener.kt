/*
 * Drives the show fade of TypeChoosePopupWindow: on each animation frame it turns the animator's
 * float into the container's alpha and passes the raw value to the popup's alphaCallback with
 * isShow set to true.
 */
package com.ss.android.ugc.aweme.poi.nearby.widget

import android.animation.ValueAnimator
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class ShowUpdateListener(private val popup: TypeChoosePopupWindow) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // When the proxy reports isSupported, the method returns at once and no frame work is
        // done.
        if (PatchProxy.proxy(arrayOf(animation), this, changeQuickRedirect, false, 151294).isSupported) {
            return
        }
        val alpha = animation.animatedValue as Float
        // show() animates from 1 to 0, so 1 minus the value fades the container in from 0 to 1;
        // for example, a value of 0.25 gives alpha 0.75.
        popup.containerLayout?.alpha = 1 - alpha
        popup.alphaCallback(alpha, true)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
