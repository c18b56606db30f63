package com.ss.android.ugc.aweme.tools

/** An operation on the recording that the camera reports (3: no segment left in a duet or reaction, 4: a segment was deleted). */
class RecordOperationEvent(@JvmField val operation: Int)
