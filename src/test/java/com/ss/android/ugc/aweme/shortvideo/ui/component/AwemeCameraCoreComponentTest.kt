package com.ss.android.ugc.aweme.shortvideo.ui.component

import android.view.ScaleGestureDetector
import com.bytedance.als.ApiCenter
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.shortvideo.recordcontrol.RecordControlApi
import com.ss.android.ugc.aweme.shortvideo.recordcontrol.RecordControlCoreComponent
import com.ss.android.ugc.aweme.shortvideo.recordcontrol.RegisterArTextCallbackRunnable
import com.ss.android.ugc.aweme.shortvideo.ui.VideoRecordNewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The record screen's camera: its preview under the record root, taps (the preview's touches too), touch focus and pinch zoom. */
@RunWith(RobolectricTestRunner::class)
class AwemeCameraCoreComponentTest {

    @Test
    fun launcherCameraTakesPanelStateTouchesAndPinches() {
        val activity = Robolectric.buildActivity(VideoRecordNewActivity::class.java).setup().get()
        val camera = ApiCenter.of(activity).get(CameraComponent::class.java)
        val control = ApiCenter.of(activity).get(RecordControlApi::class.java) as RecordControlCoreComponent
        assertSame(camera.cameraView, control.cameraView)
        assertSame(activity.findViewById(R.id.record_root), camera.cameraView.parent)

        // A panel over the camera stops taps until it goes.
        camera.handleEvent(CameraStateEvent(false))
        assertEquals(false, camera.boolFlowY.value)
        assertEquals(false, camera.cameraView.isEnabled)
        camera.handleEvent(CameraStateEvent(true))
        assertEquals(true, camera.boolFlowY.value)
        assertEquals(true, camera.cameraView.isEnabled)

        // A pinch zooms within the camera's range; its touches do not refocus until it ends.
        val pinch = object : ScaleGestureDetector(activity, ScaleGestureDetector.SimpleOnScaleGestureListener()) {
            override fun getScaleFactor() = 3f
        }
        camera.onScale(pinch)
        camera.onScale(pinch)
        assertEquals(camera.cameraView.maxZoom, camera.zoomFlow.value)
        camera.floatPairB(10f, 20f)
        assertNull(camera.cameraView.focusPoint)
        camera.resetState()
        camera.floatPairB(10f, 20f)
        assertEquals(10f, camera.cameraView.focusPoint!!.x)

        // No AR effect runs, so the record control holds no AR text.
        control.arTexts = listOf("old")
        RegisterArTextCallbackRunnable(control).run()
        assertNull(control.arTexts)
    }

    /** The camera module opens the launcher's camera; its first frame stamps the time, stops listening and, while the record root waits, raises the open flag. */
    @Test
    fun cameraModuleOpensCameraAndTakesFirstFrameOnce() {
        val activity = Robolectric.buildActivity(VideoRecordNewActivity::class.java).setup().get()
        val camera = ApiCenter.of(activity).get(CameraLogicComponent::class.java)
        assertEquals(true, camera.cameraReady)
        // The stand-in camera's first frame has come.
        assertNull(camera.recorder.frameAvailableListener)
        org.junit.Assert.assertTrue(camera.firstFrameTime > 0)
        // Reopened while the record root waits, the next first frame raises the open flag.
        camera.pendingAddFragment = true
        camera.cameraModule.open()
        camera.cameraOpenState().setValue(false)
        org.robolectric.shadows.ShadowLooper.idleMainLooper()
        assertNull(camera.recorder.frameAvailableListener)
        assertEquals(false, camera.pendingAddFragment)
        assertEquals(true, camera.cameraOpenState().value)
    }
}
