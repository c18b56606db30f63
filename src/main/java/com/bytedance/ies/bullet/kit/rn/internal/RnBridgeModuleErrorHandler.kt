/*
 * A Throwable callback whose invoke has an empty body, so every reported throwable is dropped.
 */
package com.bytedance.ies.bullet.kit.rn.internal

internal class RnBridgeModuleErrorHandler : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        // Errors are ignored.
    }
}
