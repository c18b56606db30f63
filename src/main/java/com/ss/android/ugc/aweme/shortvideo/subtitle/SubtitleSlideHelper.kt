package com.ss.android.ugc.aweme.shortvideo.subtitle

import android.view.View
import com.ss.android.ugc.aweme.transition.TransitionAdapter

/**
 * Slides the subtitle style panel ([editTypeView]) up over the subtitle list and back: showing it
 * runs the given transition's exit on the list ([contentLayout], [subtitleLayout]); hiding it
 * brings them back.
 */
class SubtitleSlideHelper(private val contentLayout: View, private val subtitleLayout: View, private val editTypeView: View) {
    fun show(transition: TransitionAdapter, height: Int) {
        transition.onExitStart()
        editTypeView.visibility = View.VISIBLE
        editTypeView.translationY = height.toFloat()
        editTypeView.animate().translationY(0f).setDuration(200).start()
    }

    fun hide() {
        editTypeView.animate().cancel()
        editTypeView.visibility = View.GONE
        contentLayout.visibility = View.VISIBLE
        subtitleLayout.visibility = View.VISIBLE
    }
}
