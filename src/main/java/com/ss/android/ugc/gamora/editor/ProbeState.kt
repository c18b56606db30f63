package com.ss.android.ugc.gamora.editor

/** Where the edit page's compile probe stands (CompileProbeHost's state machine). */
sealed class ProbeState {
    object Idle : ProbeState()

    object Running : ProbeState()

    class Done(val result: com.ss.android.ugc.aweme.shortvideo.edit.CompileProbeResult) : ProbeState()

    /** A probe that did not finish; code is the engine's code (-1 where there is none). */
    sealed class Failure(val code: Int) : ProbeState() {
        sealed class Error(code: Int) : Failure(code) {
            /** compileProbe refused to start. */
            class Start(code: Int) : Error(code)

            /** The engine's listener reported an error. */
            class Listener(code: Int) : Error(code)

            /** Anything else that failed, by its message. */
            class Message(val message: String) : Error(-1)
        }

        sealed class Cancelled(code: Int) : Failure(code) {
            class Manual(code: Int) : Cancelled(code)
        }
    }
}

/** A probe failure as it travels through the probe's Single. */
class ProbeException(val failed: ProbeState.Failure) : Exception(failed.javaClass.simpleName)
