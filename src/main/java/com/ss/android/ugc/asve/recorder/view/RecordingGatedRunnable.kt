/*
 * Runs the wrapped Runnable only when the recorder's record state is nonzero; otherwise the call
 * does nothing.
 */
package com.ss.android.ugc.asve.recorder.view

import com.ss.android.ugc.asve.recorder.CameraRecorder

internal class RecordingGatedRunnable(val recorder: CameraRecorder, val realRun: Runnable) : Runnable {

    override fun run() {
        if (recorder.recordState() != 0) {
            realRun.run()
        }
    }

    companion object
}
