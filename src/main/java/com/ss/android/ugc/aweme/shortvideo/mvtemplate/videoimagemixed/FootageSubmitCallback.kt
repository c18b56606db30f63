package com.ss.android.ugc.aweme.shortvideo.mvtemplate.videoimagemixed

import android.view.View
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.cutsame.MediaClip

/**
 * Takes the footage that [MediaLoader.loadFootage] read for the clicked submit button and hands it
 * to the click listener's presenter.
 */
internal class FootageSubmitCallback(
    private val listener: ThrottledShowClickListener,
    private val view: View?
) : MediaLoader.FootageCallback {
    override fun onFootageLoaded(clips: List<MediaClip>) {
        listener.presenter.onFootageLoaded(clips)
    }
}
