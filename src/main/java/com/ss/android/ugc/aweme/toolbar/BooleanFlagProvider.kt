package com.ss.android.ugc.aweme.toolbar

/**
 * Returns useMBeautyPanel on every call.
 */
class BooleanFlagProvider constructor(private val useMBeautyPanel: Boolean) : () -> Boolean {
    override operator fun invoke() = useMBeautyPanel
}
