/*
 * Decides on each throttled click, from the presenter's state, whether to report the view state or
 * submit the footage. Outside submit mode it reports false and, when the footage count is invalid,
 * also shows a toast with that count. In submit mode any invalid or blocking footage reports true
 * instead. Otherwise the footage list is loaded and the result is handed to a
 * FootageSubmitCallback holding this listener and the clicked view.
 */
package com.ss.android.ugc.aweme.shortvideo.mvtemplate.videoimagemixed

import android.view.View
import com.ss.android.ugc.aweme.ThrottledClickListener
import com.ss.android.ugc.tools.view.widget.TipToast

/**
 * Throttled click handler that either reports the current view state
 * or loads the selected footage list.
 */
internal class ThrottledShowClickListener(
    internal val presenter: MixedMediaPresenter,
    interval: Long = 1100L
) : ThrottledClickListener(interval) {
    override fun onThrottledClick(view: View?) {
        if (!presenter.isSubmitMode) {
            if (presenter.isFootageNumInvalid()) {
                val context = view?.context!!
                val text = String.format(context.getString(2131561601), presenter.footageCount)
                TipToast.makeText(context, text, 1).show()
            }
            presenter.viewStateListener?.onViewStateChanged(false, presenter.currentPosition())
            return
        }

        // If any one of these checks fails, loading is skipped and only the view state is
        // reported.
        if (presenter.isFootageNumInvalid()
            || presenter.hasVideoFootage()
            || presenter.hasImageFootage()
            || !presenter.isFootageListValid(presenter.footageList)
        ) {
            presenter.viewStateListener?.onViewStateChanged(true, presenter.currentPosition())
            return
        }
        MediaLoader.loadFootage(
            presenter.footageList,
            FootageSubmitCallback(this, view)
        )
    }
}
