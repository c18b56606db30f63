package com.ss.android.ugc.aweme.shortvideo.edit.multiedit.presenter

import androidx.fragment.app.FragmentActivity
import com.ss.android.ugc.aweme.shortvideo.cut.model.VideoSegment2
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

    /**
     * Brings the panel up on clip [index]; when its toggle animation ends the clips scroll
     * ([scrollEnabled]) and can be edited ([editable]) as asked (ConfigAnimatorListener).
     */
    fun toggleEdit(activity: FragmentActivity, index: Int, scrollEnabled: Boolean, editable: Boolean) {
        multiEditView.animateIn(activity, index, ConfigAnimatorListener(this, scrollEnabled, editable))
    }

    /** Selects the clip to retake among the segments; the video view hears when the animation ends. */
    fun selectSegment(activity: FragmentActivity, segment: VideoSegment2, index: Int) {
        multiEditView.animateIn(activity, index, EndAnimatorListener(this))
    }

    /** Retakes clip [index] alone: the panel comes up on it as entered from the multi-edit (a guess). */
    fun retakeClip(activity: FragmentActivity, segment: VideoSegment2, index: Int) {
        multiEditView.animateInWithOptions(activity, index, true, false, EndAnimatorListener(this))
    }
}
