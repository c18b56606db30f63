/*
 * Closed set of recording failure kinds, each carrying the raw return code or duration that caused
 * it, with a fixed toString form of the kind name and value for logging.
 */
package com.ss.android.ugc.aweme.shortvideo.recordcontrol

sealed class RecordFailure {
    data class StopRecordReturnNegative(val ret: Long) : RecordFailure() {
        override fun toString(): String = "StopRecordReturnNegative(ret=$ret)"
    }

    data class StartRecordFailed(val ret: Int) : RecordFailure() {
        override fun toString(): String = "StartRecordFailed(ret=$ret)"
    }

    data class StopRecordDurationNegative(val duration: Long) : RecordFailure() {
        override fun toString(): String = "StopRecordDurationNegative(duration=$duration)"
    }

    data class ProcessRunningError(val ret: Int) : RecordFailure() {
        override fun toString(): String = "ProcessRunningError(ret=$ret)"
    }
}
