package com.ss.android.ugc.aweme.filter.view.internal

import com.ss.android.ugc.aweme.filter.repository.api.FilterRepository
import com.ss.android.ugc.tools.effect.platform.EffectDataHost

/** Where a filter panel's filters come from: the effect platform and the filter repository. */
interface FilterViewConfigure {
    val effectDataHost: EffectDataHost
    val filterRepository: FilterRepository
}
