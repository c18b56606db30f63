/*
 * On each call, computes the share of screen width taken by 12dp, using the controller root view's
 * context.
 */
package com.ss.android.ugc.aweme.longvideonew

import com.bytedance.common.utility.UIUtils

/**
 * 12dp 占屏幕宽度的比例
 */
class WidthRatio(private val owner: LongVideoController) : Function0<Float> {

    override fun invoke(): Float {
        return (UIUtils.dip2Px(owner.rootView.context, 12F).toFloat() / UIUtils.getScreenWidth(owner.rootView.context).toFloat())
    }
}
