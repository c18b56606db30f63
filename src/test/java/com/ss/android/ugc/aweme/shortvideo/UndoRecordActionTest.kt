package com.ss.android.ugc.aweme.shortvideo

import com.bytedance.als.ApiCenter
import com.ss.android.ugc.aweme.shortvideo.recordcontrol.DMTRecordControlComponent
import com.ss.android.ugc.aweme.shortvideo.recordcontrol.RecordControlApi
import com.ss.android.ugc.aweme.shortvideo.recordcontrol.RecordState
import com.ss.android.ugc.aweme.shortvideo.ui.VideoRecordNewActivity
import com.ss.android.ugc.aweme.shortvideo.ui.component.AwemeCameraCoreComponent
import com.ss.android.ugc.aweme.shortvideo.ui.component.CameraComponent
import com.ss.android.ugc.aweme.tools.RecordStopEvent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/** Undoing a recorded segment on the record screen. */
@RunWith(RobolectricTestRunner::class)
class UndoRecordActionTest {

    @Test
    fun undoDeletesTheLastSegmentThenRestoresTheEmptyShoot() {
        val activity = Robolectric.buildActivity(VideoRecordNewActivity::class.java).setup().get()
        val control = ApiCenter.of(activity).get(RecordControlApi::class.java) as DMTRecordControlComponent
        val camera = ApiCenter.of(activity).get(CameraComponent::class.java) as AwemeCameraCoreComponent
        val model = camera.cameraModel
        for (ms in listOf(1000L, 2500L)) {
            control.notifyRecordStart()
            ShadowSystemClock.advanceBy(Duration.ofMillis(ms))
            control.notifyRecordStop(RecordStopEvent())
        }
        assertEquals(listOf(1000L, 2500L), model.getSegments().map { it.duration })
        assertEquals(3500L, model.recordedDuration)

        UndoRecordAction(camera, control, model).undo()
        assertEquals(listOf(1000L), model.getSegments().map { it.duration })
        assertEquals(1000L, model.recordedDuration)
        assertEquals(1000L, control.recordDuration)
        assertEquals(1000L, control.progressData.value!!.duration)

        UndoRecordAction(camera, control, model).undo()
        assertEquals(0, model.getSegments().size)
        assertEquals(RecordState.IdleState, control.recordState)
        assertEquals(0L, control.progressData.value!!.duration)
    }
}
