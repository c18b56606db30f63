/*
 * Wraps a Runnable so it runs only when the recorder's camera controller reports a camera state
 * other than zero.
 */
package com.ss.android.ugc.asve.recorder.view

import com.ss.android.ugc.asve.recorder.CameraRecorder

internal class RecorderGatedRunnable(val recorder: CameraRecorder, val realRun: Runnable) : Runnable {
    override fun run() {
        // At state zero the call returns without running or queuing anything.
        if (recorder.cameraController().cameraState() != 0) {
            realRun.run()
        }
    }

    companion object
}
