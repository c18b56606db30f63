package com.ss.android.ugc.aweme.shortvideo.cut.cover

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import com.ss.android.ugc.aweme.services.cutvideo.CutVideoView
import com.ss.android.ugc.aweme.services.cutvideo.IDisplayVideo
import com.ss.android.ugc.aweme.services.cutvideo.IDisplayVideoInternal

/**
 * The display behind DisplayVideoView, linked to the cut view it shows. With no video renderer
 * here, the video's place in the container is a plain black surface.
 */
class CoverDisplayVideo : IDisplayVideo, IDisplayVideoInternal {
    private var cutVideoView: CutVideoView? = null

    override fun getProxy(): IDisplayVideo = this

    override fun setProxy(proxy: IDisplayVideo) {
    }

    override fun init(videoAllComponent: ViewGroup?) {
        val container = videoAllComponent ?: return
        container.addView(View(container.context).apply { setBackgroundColor(Color.BLACK) },
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    override fun setCutVideoView(cutVideoView: CutVideoView) {
        this.cutVideoView = cutVideoView
    }
}
