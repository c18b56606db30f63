/*
 * Private singleton zero-argument function whose invocation does nothing and returns Unit.
 */
package com.bytedance.android.xr.business.rtcmanager

private object NoOpAction : () -> Unit {
    override fun invoke() {}
}
