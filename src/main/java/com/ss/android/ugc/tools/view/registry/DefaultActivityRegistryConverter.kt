package com.ss.android.ugc.tools.view.registry

import com.ss.android.ugc.tools.view.a.DialogStateListener
import com.ss.android.ugc.tools.view.api.Converter

/** A host that keeps its panels' key listeners itself (a DialogStateListener) is its own registry. */
open class DefaultActivityRegistryConverter : Converter {
    override fun convert(any: Any): DialogStateListener? = any as? DialogStateListener
}
