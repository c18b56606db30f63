/*
 * Builds three points that share column x: the centre sits at y = 0, and top and bottom sit at
 * minus and plus radius times circleKappa.
 */
package com.ss.android.ugc.aweme.visionsearch.ui.entrance

import android.graphics.PointF

/**
 * 同一x坐标上的三个圆弧控制点
 *
 */
class VerticalArcPoints(x: Float, y: Float, @JvmField val radius: Float) {
    @JvmField
    var topPoint = PointF()
    @JvmField
    var centerPoint = PointF()
    @JvmField
    var bottomPoint = PointF()

    init {
        topPoint.x = x
        // With radius 10, top lands at y = -10 * kappa and bottom at +10 * kappa, so the pair is
        // symmetric about 0.
        topPoint.y = -radius * CircleKappaConstants.circleKappa
        centerPoint.x = x
        centerPoint.y = 0f
        bottomPoint.x = x
        bottomPoint.y = radius * CircleKappaConstants.circleKappa
    }
}
