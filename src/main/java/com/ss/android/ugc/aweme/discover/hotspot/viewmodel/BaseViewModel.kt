package com.ss.android.ugc.aweme.discover.hotspot.viewmodel

import com.bytedance.jedi.arch.JediViewModel
import com.bytedance.jedi.arch.ViewState

/** The hot-spot pages' view model base: a Jedi view model that starts from the state it is given. */
abstract class BaseViewModel<S : ViewState>(private val initialState: S) : JediViewModel<S>() {
    override fun defaultState(): S = initialState
}
