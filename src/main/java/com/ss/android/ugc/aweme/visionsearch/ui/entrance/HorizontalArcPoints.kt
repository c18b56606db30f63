/*
 * Builds three points that share height y: the centre sits at x = 0, and the sides sit at minus
 * and plus radius times circleKappa.
 */
package com.ss.android.ugc.aweme.visionsearch.ui.entrance

import android.graphics.PointF

/**
 * 同一y坐标上的三个圆弧控制点
 *
 */
class HorizontalArcPoints(x: Float, y: Float, @JvmField val radius: Float) {
    @JvmField
    var leftPoint = PointF()
    @JvmField
    var centerPoint = PointF()
    @JvmField
    var rightPoint = PointF()

    init {
        // With radius 10, left lands at x = -10 * kappa and right at +10 * kappa, so the pair is
        // symmetric about 0.
        leftPoint.x = -radius * CircleKappaConstants.circleKappa
        leftPoint.y = y
        centerPoint.x = 0f
        centerPoint.y = y
        rightPoint.x = radius * CircleKappaConstants.circleKappa
        rightPoint.y = y
    }
}
