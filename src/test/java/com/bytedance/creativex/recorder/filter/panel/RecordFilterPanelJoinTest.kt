package com.bytedance.creativex.recorder.filter.panel

import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.bytedance.als.ApiCenter
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.shortvideo.ui.VideoRecordNewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The launcher's filter panel: shown through its contract, it leaves on a touch outside it. */
@RunWith(RobolectricTestRunner::class)
class RecordFilterPanelJoinTest {
    @Test
    fun showsThePanelInTheRootAndClosesItOnAnOutsideTouch() {
        val activity = Robolectric.buildActivity(VideoRecordNewActivity::class.java).setup().get()
        val panel = ApiCenter.of(activity).get(FilterPanelContract::class.java)
        assertTrue(panel is FilterPanelViewModel)

        panel.setPanelShown(true)
        shadowOf(Looper.getMainLooper()).idle()
        val root = activity.findViewById<ViewGroup>(R.id.record_filter_extra)
        assertEquals(View.VISIBLE, root.visibility)
        assertEquals(FilterPanelVisibility.ON_SHOWN, panel.visibilityEvents.value)

        root.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, root.visibility)
        assertEquals(FilterPanelVisibility.ON_DISMISSED, panel.visibilityEvents.value)
    }
}
