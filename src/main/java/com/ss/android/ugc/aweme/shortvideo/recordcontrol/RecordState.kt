/*
 * Closed set of two singleton states: idle and active.
 */
package com.ss.android.ugc.aweme.shortvideo.recordcontrol

sealed class RecordState {
  object IdleState : RecordState()
  object ActiveState : RecordState()
}
