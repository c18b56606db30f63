/*
 * Function object whose invoke yields true on every call.
 */
package com.ss.android.ugc.aweme.toolbar

 class TrueProvider constructor(private val useMBeautyPanel: Boolean) : () -> Boolean {
    override operator fun invoke() = true
}
