package com.ss.android.ugc.aweme.filter

import android.view.View
import android.view.ViewGroup
import com.ss.android.ugc.aweme.transition.ITransition
import com.ss.android.ugc.aweme.transition.TransitionListener

/**
 * Shows and hides a bottom panel (the filter, audio-effect and music panels): [rootView] goes into
 * [container] and [panel] shows when it opens, and both leave when it closes. Each run tells the
 * transition it is given (start, then end) and the listener: on opening the listener hears the
 * start and the end, on closing it hears the run cancelled.
 */
class FilterEffectController(
    private val container: ViewGroup,
    private val rootView: View,
    private val panel: View
) {
    private var listener: TransitionListener? = null

    fun setTransitionListener(listener: TransitionListener?) {
        this.listener = listener
    }

    fun show(transition: ITransition) {
        if (rootView.parent == null) {
            container.addView(rootView)
        }
        transition.onTransitionStart()
        listener?.onTransitionStart()
        panel.visibility = View.VISIBLE
        transition.onTransitionEnd()
        listener?.onTransitionEnd()
    }

    fun hide(transition: ITransition) {
        transition.onTransitionStart()
        listener?.onTransitionCancel()
        panel.visibility = View.GONE
        container.removeView(rootView)
        transition.onTransitionEnd()
    }
}
