package com.ss.android.ugc.gamora.editor.filter.indicator

import com.bytedance.ui_component.LifecycleAwareViewModel
import com.ss.android.ugc.aweme.filter.FilterBean

/**
 * View model of the filter-name indicator: the api that the filter scene and the slide controller
 * set, show and hide it through.
 */
class EditFilterIndicatorViewModel : LifecycleAwareViewModel<EditFilterIndicatorState>(), EditFilterIndicatorView {

    override fun createInitialState(): EditFilterIndicatorState = EditFilterIndicatorState()

    override fun updateFilter(isAutoUse: Boolean, filter: FilterBean?) {
        setState(SetFilterUpdate(isAutoUse, filter))
    }

    override fun show() {
        setState(ShowIndicatorUpdate)
    }

    override fun hide() {
        setState(ClearIndicatorUpdate)
    }
}
