package com.ss.android.ugc.aweme.tools

/**
 * Asks the recorder to stop; reason says why (0: the user, 1: the countdown ran out ...).
 */
class RecordStopEvent {
    var reason: Int = 0
        private set

    fun withReason(reason: Int): RecordStopEvent {
        this.reason = reason
        return this
    }
}
