package com.ss.android.ugc.aweme.filter.view.internal.main

import com.ss.android.ugc.aweme.filter.repository.api.FilterRepository
import com.ss.android.ugc.tools.effect.platform.EffectDataHost

/** Where the panel's filters come from: the effect platform and the filter repository. */
open class DefaultFilterViewConfigure(
    val effectDataHost: EffectDataHost,
    val filterRepository: FilterRepository
)
