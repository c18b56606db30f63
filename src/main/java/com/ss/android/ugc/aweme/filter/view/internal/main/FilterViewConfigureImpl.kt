package com.ss.android.ugc.aweme.filter.view.internal.main

import com.ss.android.ugc.aweme.filter.repository.api.FilterRepository
import com.ss.android.ugc.tools.effect.platform.EffectDataHost

/** The record filter panel's configure (FilterPanelFactory): the app-wide filter service's host and filters. */
class FilterViewConfigureImpl(effectDataHost: EffectDataHost, filterSource: FilterRepository) :
    DefaultFilterViewConfigure(effectDataHost, filterSource)
