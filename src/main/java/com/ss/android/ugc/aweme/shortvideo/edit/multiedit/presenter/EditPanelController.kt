package com.ss.android.ugc.aweme.shortvideo.edit.multiedit.presenter

import com.ss.android.ugc.aweme.shortvideo.edit.multiedit.view.MultiEditView

/**
 * The multi-edit panel's controller (written from its animator listeners): the multi-edit view,
 * whose edit status is set once the panel's toggle animation ends, and the video view, told when
 * the toggle and select animations end.
 */
class EditPanelController(val multiEditView: MultiEditView, val videoView: VideoView) {

    /** The clip's player view, told when the panel's animations end. */
    interface VideoView {
        fun onToggleAnimationEnd()
        fun onSelectAnimationEnd()
    }
}
