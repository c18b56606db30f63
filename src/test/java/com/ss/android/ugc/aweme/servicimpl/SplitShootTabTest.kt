/*
 * Checks that the record activity, built with no extras, offsets its commerce entry by 32 dp
 * upward, read from the component registered under CommerceApi.
 */
package com.ss.android.ugc.aweme.servicimpl

import com.bytedance.als.ApiCenter
import com.bytedance.common.utility.UIUtils
import com.ss.android.ugc.aweme.shortvideo.ui.VideoRecordNewActivity
import com.ss.android.ugc.gamora.recorder.commerce.CommerceApi
import com.ss.android.ugc.gamora.recorder.commerce.RecordCommerceComponent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The launcher lands on the split tab: the bar tells the tab, which lifts the page's commerce entry. */
@RunWith(RobolectricTestRunner::class)
class SplitShootTabTest {
    @Test
    fun landingOnTheSplitTabLiftsTheCommerceEntry() {
        val activity = Robolectric.buildActivity(VideoRecordNewActivity::class.java).setup().get()
        // The cast fails the test if the API center holds a different implementation.
        val commerce = ApiCenter.of(activity).get(CommerceApi::class.java) as RecordCommerceComponent
        // The expected value is minus 32 dp in pixels, so at a density of 2 it is -64. A delta of
        // 0 demands exact equality.
        assertEquals(-UIUtils.dip2Px(activity, 32f).toFloat(), commerce.entryOffset, 0f)
    }
}
