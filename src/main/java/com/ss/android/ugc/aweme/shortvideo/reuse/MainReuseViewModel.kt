package com.ss.android.ugc.aweme.shortvideo.reuse

import com.bytedance.ui_component.LifecycleAwareViewModel
import com.bytedance.ui_component.UiProperties

/**
 * The reuse bar's view model (the music sticker row above the record button); the bar's scenes
 * get the activity's one.
 */
class MainReuseViewModel : LifecycleAwareViewModel<MainReuseViewState>() {

    /** Whether the record page lets the bar show now (told by the page's show state). */
    var visible = false

    override fun createInitialState(): MainReuseViewState = MainReuseViewState()

    /** Shows the bar only while the page lets it show; else hides it. */
    fun setVisibility(show: Boolean) {
        setState { copy(ui = if (show && visible) UiProperties.Show() else UiProperties.Dismiss()) }
    }
}
