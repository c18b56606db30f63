package com.ss.android.ugc.aweme.story.shootvideo.record

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StoryRecordFragmentTest {

    private fun start(): Pair<FragmentActivity, StoryRecordFragment> {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = StoryRecordFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return activity to fragment
    }

    @Test
    fun panelShowsButtonsPlaybackCoversSurfaceAndCloseClosesPage() {
        val (activity, fragment) = start()
        assertEquals(View.GONE, fragment.buttonsContainer.visibility)

        RecordPanelObserver(fragment).onChanged(0)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(View.VISIBLE, fragment.buttonsContainer.visibility)
        assertEquals(1f, fragment.buttonsContainer.alpha)

        PreviewStateObserver(fragment).onChanged(false)
        assertEquals(View.GONE, fragment.surfaceCover.visibility)
        PreviewStateObserver(fragment).onChanged(true)
        assertEquals(View.VISIBLE, fragment.surfaceCover.visibility)

        (fragment.buttonsContainer as ViewGroup).getChildAt(0).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun recordButtonFollowsRecordTimeAndEnabledState() {
        val (_, fragment) = start()
        RecordTimeObserver(fragment).onChanged(3500L)
        assertEquals(3500L, fragment.shortVideoContextViewModel.shortVideoContext.recordTime)
        assertEquals("3s", fragment.recordLayout.text.toString())

        RecordEnabledObserver(fragment).onChanged(true)
        assertTrue(fragment.recordLayout.isEnabled)
        RecordEnabledObserver(fragment).onChanged(null)
        assertFalse(fragment.recordLayout.isEnabled)
    }
}
