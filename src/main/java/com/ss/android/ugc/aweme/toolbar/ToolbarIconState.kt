package com.ss.android.ugc.aweme.toolbar

/**
 * What the record toolbar's items follow: lens side, live and duet shoots, the mode, recording,
 * and the two flags the mode observer derives (iconVisible, flagEnabled). The launcher's `state`
 * and the binders' `iconState` are this one class.
 */
class ToolbarIconState {
    enum class Mode { DEFAULT, STORY }

    var isFront = true
    var isLive = false
    var isDuet = false
    var isDefault = true
    var iconVisible = true
    var flagEnabled = false
    var canShow = true
    var isCollapsed = false
    var isRecording = false
    var mode = Mode.DEFAULT
}
