/*
 * Runnable that copies the ad container's current width onto the ad view's margin layout params.
 */
package com.ss.android.ugc.aweme.longvideo

import android.view.ViewGroup
import kotlin.TypeCastException

class AdWidthUpdater(private val widget: LongVideoAdWidget) : Runnable {

    override fun run() {
        val width = widget.adContainer?.width
        val layoutParams = (widget.adView?.layoutParams
            ?: throw TypeCastException("null cannot be cast to non-null type android.view.ViewGroup.MarginLayoutParams")) as ViewGroup.MarginLayoutParams
        // Throws if adContainer is null, just as a null adView throws above. Setting the params
        // again makes the view take the new width.
        layoutParams.width = width!!
        widget.adView?.layoutParams = layoutParams
    }
}
