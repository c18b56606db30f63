package com.ss.android.ugc.aweme.shortvideo.recordcontrol

import com.bytedance.als.ApiCenter
import com.bytedance.als.Observer
import com.ss.android.ugc.aweme.shortvideo.RecordControlBinder
import com.ss.android.ugc.aweme.shortvideo.ui.VideoRecordNewActivity
import com.ss.android.ugc.aweme.shortvideo.ui.component.CameraComponent
import com.ss.android.ugc.aweme.tools.RecordStopEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The record screen's record control: its moments, its variants and the jobs it hands out. */
@RunWith(RobolectricTestRunner::class)
class RecordControlCoreComponentTest {

    private fun launch(): Pair<VideoRecordNewActivity, DMTRecordControlComponent> {
        val activity = Robolectric.buildActivity(VideoRecordNewActivity::class.java).setup().get()
        val api = ApiCenter.of(activity).get(RecordControlApi::class.java)
        assertSame(api, activity.recordLogic.logicContainer.defaultContainer!!.get(RecordControlApi::class.java))
        return activity to api as DMTRecordControlComponent
    }

    @Test
    fun launcherRecordControlFollowsAShootAndItsResults() {
        val (activity, control) = launch()
        val seen = mutableListOf<String>()
        control.recordStartedData.observe(activity, Observer { seen.add("started") })
        control.stopData.observe(activity, Observer { seen.add("stopped") })
        control.enableData.observe(activity, Observer { seen.add("enabled=$it") })
        var results = 0
        control.resultSubject.subscribe { results++ }

        control.setEnabledState(true)
        control.notifyRecordStart()
        assertEquals(RecordState.ActiveState, control.recordState)
        assertFalse(control.hasStopped.value)

        val stop = RecordStopEvent().withReason(1)
        control.sendStopEvent(stop)
        control.notifyRecordStop(stop)
        NotifyResultRunnable(control).run()

        assertEquals(listOf("enabled=true", "started", "stopped"), seen)
        assertEquals(RecordState.IdleState, control.recordState)
        assertTrue(control.hasStopped.value)
        assertSame(stop, control.lastStopEvent)
        assertEquals(1, results)

        control.setRecordDuration(6000)
        ResetDurationLambda(control).invoke()
        assertEquals(0L, control.recordDuration)
    }

    @Test
    fun firstVariantIsInUseUntilAKnownOneIsSelected() {
        val (activity, control) = launch()
        // The launcher's control comes with its binder (on the page's camera) under the record tabs' key.
        val binder = control.currentControl() as RecordControlBinder
        assertSame(ApiCenter.of(activity).get(CameraComponent::class.java), binder.cameraApiComponent)
        control.register(DefaultRecordControl::class.java, "default")
        assertSame(binder, control.currentControl())

        control.select(Int::class.java)
        assertSame(binder, control.currentControl())
        control.select(DefaultRecordControl::class.java)
        assertEquals("default", control.currentControl())
        control.select(RecordControlComponentKey::class.java)
        assertSame(binder, control.currentControl())
    }
}
