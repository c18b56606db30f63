/*
 * Two Long time values, both zero by default.
 */
package com.ss.android.ugc.aweme.shortvideo.recordcontrol

data class RecordLog(
  val concatFinishTime: Long = 0L,
  val enterEditTime: Long = 0L
)
