package com.ss.android.ugc.aweme.longvideo

import android.view.View
import android.view.ViewGroup

/**
 * The ad slot of the long-video page: an ad's view put into its container, as wide as the
 * container once laid out (AdWidthUpdater). Ads are not served here: nothing hands it an ad yet.
 */
class LongVideoAdWidget(val adContainer: ViewGroup?) {
    var adView: View? = null
        private set

    fun showAd(view: View) {
        adView = view
        adContainer?.addView(view, ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        adContainer?.post(AdWidthUpdater(this))
    }
}
