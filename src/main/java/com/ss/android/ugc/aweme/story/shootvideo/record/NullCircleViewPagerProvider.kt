package com.ss.android.ugc.aweme.story.shootvideo.record

import com.ss.android.ugc.aweme.filter.CircleViewPager
import com.ss.android.ugc.aweme.filter.FilterPagerHelper.CircleViewPagerProvider

/**
 * A CircleViewPagerProvider whose provideCircleViewPager always returns null; the constructor is
 * private, so callers use instance.
 */
internal class NullCircleViewPagerProvider private constructor() :
        CircleViewPagerProvider {
    override fun provideCircleViewPager(): CircleViewPager? {
        return null
    }

    companion object {
        val instance = NullCircleViewPagerProvider()
    }

}
