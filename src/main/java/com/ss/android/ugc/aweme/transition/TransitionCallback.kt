package com.ss.android.ugc.aweme.transition

/**
 * A panel's show and hide runs as its listeners hear them: show start, progress and end, then
 * hide start, progress and end.
 */
interface TransitionCallback {

    interface Listener {
        fun onShowStart() {}
        fun onShowProgress(fraction: Float, current: Int, total: Int) {}
        fun onShowEnd() {}
        fun onHideStart() {}
        fun onHideProgress(fraction: Float, current: Int, total: Int) {}
        fun onHideEnd() {}
    }

    /**
     * A panel host's listener (FilterEffectController, TransitionView) heard as show and hide: an
     * enter is a show and an exit a hide; a transition that starts and ends is a show, one that is
     * cancelled is a hide that has ended. A panel view tells its views shown after its enter and
     * hidden after its exit, so a transition between the two is its exit, a hide.
     */
    open class TransitionListenerAdapter : TransitionListener.TransitionListenerAdapter(), Listener {
        private var viewsShown = false
        override fun onViewsShown() { viewsShown = true }
        override fun onViewsHidden() { viewsShown = false }
        override fun onEnterStart() = onShowStart()
        override fun onEnterProgress(fraction: Float, offsetX: Int, offsetY: Int) = onShowProgress(fraction, offsetX, offsetY)
        override fun onEnterEnd() = onShowEnd()
        override fun onExitStart() = onHideStart()
        override fun onExitProgress(fraction: Float, offsetX: Int, offsetY: Int) = onHideProgress(fraction, offsetX, offsetY)
        override fun onExitEnd() = onHideEnd()
        override fun onTransitionStart() = if (viewsShown) onHideStart() else onShowStart()
        override fun onTransitionEnd() = if (viewsShown) onHideEnd() else onShowEnd()
        override fun onTransitionCancel() {
            onHideStart()
            onHideEnd()
        }
    }
}
