package com.ss.android.ugc.gamora.recorder.status

/**
 * One tab's backgrounds in the status background panel: the item picked (selected) and the one
 * the video has (applied); a pick goes to listener.
 */
class StatusBackgroundAdapter(val listener: OnItemSelectedListener) {
    var selectedPosition = -1
        private set
    private var appliedPosition = -1

    interface OnItemSelectedListener {
        fun onItemSelected(model: StatusBackgroundModel, position: Int)
    }

    /** The item at position becomes the applied one. */
    fun select(position: Int) {
        selectedPosition = position
        appliedPosition = position
    }

    /** The selection goes back to the applied item. */
    fun restoreSelection() {
        selectedPosition = appliedPosition
    }

    /** Nothing is selected or applied. */
    fun clearSelection() {
        selectedPosition = -1
        appliedPosition = -1
    }
}
