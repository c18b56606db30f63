/*
 * Re-exposes MorphCircleView.circleKappa as a static field for the arc point classes.
 */
package com.ss.android.ugc.aweme.visionsearch.ui.entrance

/**
 * 工具类。
 * 定义arc中需要的常量
 *
 */
object CircleKappaConstants {
    @JvmField
    val circleKappa = MorphCircleView.circleKappa

}
