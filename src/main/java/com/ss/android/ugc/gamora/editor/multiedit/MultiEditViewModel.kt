package com.ss.android.ugc.gamora.editor.multiedit

import com.bytedance.ui_component.LifecycleAwareViewModel
import com.ss.android.ugc.aweme.shortvideo.edit.multiedit.presenter.MultiEditPresenter

/**
 * The multi-clip edit's view model (MultiEditComponent's api): it shares the component's
 * presenter with the video scene.
 */
class MultiEditViewModel(val presenter: MultiEditPresenter) : LifecycleAwareViewModel<MultiEditState>(), MultiEditApi {
    override fun createInitialState(): MultiEditState = MultiEditState()
}
