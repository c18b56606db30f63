package com.ss.android.ugc.aweme.filter.view.internal.main

import com.ss.android.ugc.aweme.filter.repository.api.FilterRepository
import com.ss.android.ugc.aweme.filter.view.internal.FilterViewConfigure
import com.ss.android.ugc.tools.effect.platform.EffectDataHost

/** The record filter panel's configuration: the filter service's effect platform and repository. */
class FilterViewConfigureImpl(effectDataHost: EffectDataHost, filterRepository: FilterRepository) :
    DefaultFilterViewConfigure(effectDataHost, filterRepository), FilterViewConfigure
