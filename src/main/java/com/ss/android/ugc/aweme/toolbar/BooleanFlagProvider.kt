package com.ss.android.ugc.aweme.toolbar

/**
 * Returns false on every call, whatever useMBeautyPanel holds.
 */
class BooleanFlagProvider constructor(private val useMBeautyPanel: Boolean) : () -> Boolean {
    override operator fun invoke() = false
}
