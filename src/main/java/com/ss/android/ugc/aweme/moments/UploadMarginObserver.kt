package com.ss.android.ugc.aweme.moments

import android.view.View
import android.view.ViewGroup
import com.bytedance.als.Observer
import com.bytedance.common.utility.UIUtils

/**
 * Follows the upload button's centre, given as its distance from the right edge, and moves the
 * moments bubble so that its arrow, 32dp in from the bubble's right edge (where its animation
 * starts and ends), points at that centre.
 */
class UploadMarginObserver(private val scene: BubbleMomentsScene) : Observer<Int> {
    override fun onChanged(value: Int?) {
        val margin = value ?: return
        val tip = scene.u()?.findViewById<View>(2131171044) ?: return
        val params = tip.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        params.rightMargin = margin - UIUtils.dip2Px(tip.context, 32f).toInt()
        tip.layoutParams = params
    }
}
