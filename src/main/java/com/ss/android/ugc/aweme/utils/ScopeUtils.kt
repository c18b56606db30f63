package com.ss.android.ugc.aweme.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

/**
 * Coroutine scopes tied to a lifecycle.
 */
object ScopeUtils {
    // The process lifecycle is never destroyed, so its scope lives as long as the app.
    private val processScope: CoroutineScope by lazy { MainScope() }

    /**
     * The main-thread scope of the app's process lifecycle.
     */
    @JvmStatic
    fun getLifecycleScope(): CoroutineScope = processScope
}
