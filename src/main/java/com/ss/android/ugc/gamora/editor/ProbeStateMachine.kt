package com.ss.android.ugc.gamora.editor

import com.ss.android.ugc.aweme.shortvideo.edit.CompileProbeResult

/**
 * The compile probe's states: start runs the probe once at a time, cancel stops a running one,
 * and each end (a result, or a failure as a FAILURE result with its code) goes to onResult.
 */
class ProbeStateMachine(
    private val start: () -> Unit,
    private val manualCancel: () -> Unit,
    private val onResult: (CompileProbeResult) -> Unit
) {
    var state: ProbeState = ProbeState.Idle
        private set

    fun start() {
        if (state == ProbeState.Running) return
        state = ProbeState.Running
        start.invoke()
    }

    fun cancel() {
        if (state != ProbeState.Running) return
        manualCancel.invoke()
        fail(ProbeState.Failure.Cancelled.Manual(-10000))
    }

    fun onResult(result: CompileProbeResult) {
        if (state != ProbeState.Running) return
        state = ProbeState.Done(result)
        onResult.invoke(result)
    }

    fun fail(failure: ProbeState.Failure) {
        if (state != ProbeState.Running) return
        state = failure
        onResult.invoke(CompileProbeResult(CompileProbeResult.Info(CompileProbeResult.Status.FAILURE, failure.code), null))
    }
}
