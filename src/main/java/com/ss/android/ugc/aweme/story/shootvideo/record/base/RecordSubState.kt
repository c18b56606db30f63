package com.ss.android.ugc.aweme.story.shootvideo.record.base

/** Where a recording stands: ready to record, recording, or paused between clips. */
enum class RecordSubState {
    RECORDABLE,
    RECORDING,
    PAUSED
}
