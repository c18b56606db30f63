/*
 * Robolectric tests of VideoRecordPresenterState, a wrapper built over a set-up
 * VideoRecordNewActivity that reads and drives the page. They cover whether the sticker panel is
 * shown, whether recording may start, and what Next launches. Each test builds a fresh activity.
 * The live-effect selection lives on LiveEffectController's shared instance, so it is cleared in
 * finally to keep other tests from seeing it.
 */
package com.ss.android.ugc.aweme.shortvideo.ui

import com.ss.android.ugc.aweme.shortvideo.edit.VEVideoPublishEditActivity
import com.ss.android.ugc.aweme.shortvideo.live.LiveEffectController
import com.ss.android.ugc.effectmanager.effect.model.Effect
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The sticker presenter's view of the launcher: the sticker panel it shows again, and record readiness. */
@RunWith(RobolectricTestRunner::class)
class VideoRecordPresenterStateTest {
    @Test
    fun showPutsTheRegistrarsStickerPanelUp() {
        val activity = Robolectric.buildActivity(VideoRecordNewActivity::class.java).setup().get()
        val state = VideoRecordPresenterState(activity)
        // The panel starts hidden after setup, and show() puts it up.
        assertFalse(state.isShown())
        state.show()
        assertTrue(state.isShown())
    }

    /** With a live effect in use, recording waits until Next is enabled: once something is recorded. */
    @Test
    fun liveEffectWaitsForARecordedSegment() {
        val activity = Robolectric.buildActivity(VideoRecordNewActivity::class.java).setup().get()
        val state = VideoRecordPresenterState(activity)
        // With no live effect selected, recording is ready at once.
        assertTrue(state.isReadyToRecord())
        // Both live mode and a selected effect on the shared controller are set before readiness
        // is checked again.
        activity.updateLiveMode(true, false)
        LiveEffectController.getInstance().selectedEffect = Effect()
        try {
            assertFalse(state.isReadyToRecord())
            // A recorded duration of 1000 ms means something has been recorded, which makes
            // recording ready again.
            activity.eventBus.setRecordDuration(1000L)
            assertTrue(state.isReadyToRecord())
        } finally {
            LiveEffectController.getInstance().selectedEffect = null
        }
    }

    /** Next opens the editor on the shoot and its music. */
    @Test
    fun nextOpensTheEditorOnTheShoot() {
        val activity = Robolectric.buildActivity(VideoRecordNewActivity::class.java).setup().get()
        // The music path set on the session must reach the editor's session, rebuilt from the
        // started Intent.
        activity.shortVideoContext.mMusicPath = "/music/rain.mp3"
        VideoRecordPresenterState(activity).onNextClicked()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(VEVideoPublishEditActivity::class.java.name, started.component?.className)
        // The editor receives the same creation id as the record page's session.
        assertEquals(activity.shortVideoContext.creationId, started.getStringExtra("creation_id"))
        assertEquals("/music/rain.mp3", VEVideoPublishEditActivity.createSession(started).musicPath)
    }
}
