package com.ss.android.ugc.aweme.story.shootvideo.record.base

/**
 * A change of recording state; isAutomatic is true when the recorder changed it by itself (for
 * example at the time limit) rather than on the user's touch.
 */
class RecordEvent(val state: RecordSubState, val isAutomatic: Boolean)
