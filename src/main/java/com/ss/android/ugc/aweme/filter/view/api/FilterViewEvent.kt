package com.ss.android.ugc.aweme.filter.view.api

/** Something that happened to the panel itself rather than to a filter. */
data class FilterViewEvent(val type: FilterViewEventType)

enum class FilterViewEventType {
    /** A touch landed on the host's area outside the panel. */
    OUTSIDE_TOUCH
}

/** Whether the seek bar is still moving or the finger has left it. */
enum class IntensityChangeType {
    DRAGGING,
    RELEASED
}
