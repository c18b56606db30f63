package com.ss.android.ugc.aweme.services.cutvideo

import android.view.ViewGroup

/** The display's own side: it is bound to its view group and linked to the cut view it shows. */
interface IDisplayVideoInternal {
    fun init(videoAllComponent: ViewGroup?)

    fun setCutVideoView(cutVideoView: CutVideoView)
}
