package com.ss.android.ugc.tools.view.registry

import com.ss.android.ugc.tools.view.api.DefaultConverter

/** The converter the record page's panels start from; a page overrides convert for its activities. */
open class DefaultActivityRegistryConverter : DefaultConverter()
