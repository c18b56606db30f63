package com.ss.android.ugc.tools.view.api

import com.ss.android.ugc.tools.view.a.DialogStateListener

/** A host that is itself a DialogStateListener is its own listener; any other host has none. */
open class DefaultConverter : Converter {
    override fun convert(any: Any): DialogStateListener? = any as? DialogStateListener
}
