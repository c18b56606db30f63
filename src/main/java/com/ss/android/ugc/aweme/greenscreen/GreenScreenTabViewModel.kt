package com.ss.android.ugc.aweme.greenscreen

import com.bytedance.jedi.arch.JediViewModel

/**
 * Holds the green screen tab's GreenScreenViewState for its scene (the name is this project's
 * guess: the scene's callers only show a JediViewModel of that state).
 */
class GreenScreenTabViewModel : JediViewModel<GreenScreenViewState>() {
    override fun defaultState() = GreenScreenViewState()
}
