package com.ss.android.ugc.aweme.services.cutvideo

import android.view.ViewGroup

/** The cut's own side: CutVideoView hands its proxy the view group the cut is shown in. */
interface ICutViewInternal {
    fun initInternal(parent: ViewGroup)
}
