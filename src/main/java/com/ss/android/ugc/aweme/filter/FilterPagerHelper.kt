package com.ss.android.ugc.aweme.filter

/**
 * Helps a screen swipe through the filters on the pager it provides.
 */
object FilterPagerHelper {
    /** Gives the screen's filter pager, null when it has none. */
    interface CircleViewPagerProvider {
        fun provideCircleViewPager(): CircleViewPager?
    }
}
