package com.ss.android.ugc.tools.view.api

import com.ss.android.ugc.tools.view.a.DialogStateListener

/**
 * Finds, for the host a panel opens in (its activity), where the panel registers its key listener
 * while it shows; null when the host has none.
 */
interface Converter {
    fun convert(any: Any): DialogStateListener?
}

/** The record filter panel's default converter, the activity registry one under its other name. */
typealias DefaultConverter = com.ss.android.ugc.tools.view.registry.DefaultActivityRegistryConverter
