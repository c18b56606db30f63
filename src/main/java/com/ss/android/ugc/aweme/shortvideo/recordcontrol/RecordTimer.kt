/*
 * Holds a RecordLog that each mark call replaces with a copy stamped with the current time:
 * markStart sets concatFinishTime and markEnd sets enterEditTime.
 */
package com.ss.android.ugc.aweme.shortvideo.recordcontrol

/**
 * 录制计时器
 */
class RecordTimer {
    var timeRange = RecordLog()
        private set

    fun markStart() {
        timeRange = timeRange.copy(concatFinishTime = System.currentTimeMillis())
    }

    fun markEnd() {
        timeRange = timeRange.copy(enterEditTime = System.currentTimeMillis())
    }
}
