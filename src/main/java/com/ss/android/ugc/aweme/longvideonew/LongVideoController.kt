package com.ss.android.ugc.aweme.longvideonew

import android.view.View

/**
 * The controller of a long-video page, over the page's root view; sizes on the page are taken
 * from that view's context (WidthRatio: 12dp as a share of the screen's width).
 */
class LongVideoController(val rootView: View) {
    val widthRatio: Float by lazy(WidthRatio(this))
}
