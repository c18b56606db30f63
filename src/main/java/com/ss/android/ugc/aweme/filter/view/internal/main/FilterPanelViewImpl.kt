package com.ss.android.ugc.aweme.filter.view.internal.main

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.filter.repository.api.FilterIntensitySource
import com.ss.android.ugc.aweme.filter.repository.api.FilterRepository
import com.ss.android.ugc.aweme.filter.view.internal.FilterViewConfigure

/**
 * The record screen's filter panel: the filter box panel in [root], sized by its [FilterPanelConfig]
 * (the panel's height in pixels, when the host gives one).
 */
class FilterPanelViewImpl(
    root: ViewGroup,
    lifecycleOwner: LifecycleOwner,
    filterRepository: FilterRepository,
    intensitySource: FilterIntensitySource,
    configure: FilterViewConfigure?,
    panelConfigure: (FilterPanelConfig.() -> Unit)?
) : FilterBoxView(root, lifecycleOwner, filterRepository, intensitySource, configure as? DefaultFilterViewConfigure, {}) {

    class FilterPanelConfig {
        var viewModelConfigure: ((ViewModelConfig) -> Unit)? = null
    }

    class ViewModelConfig {
        var panelHeight: Int = ViewGroup.LayoutParams.WRAP_CONTENT
    }

    init {
        val config = FilterPanelConfig().also { panelConfigure?.invoke(it) }
        val viewModelConfig = ViewModelConfig().also { config.viewModelConfigure?.invoke(it) }
        panel.layoutParams.height = viewModelConfig.panelHeight
    }
}
