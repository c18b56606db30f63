/*
 * Wraps a callback so that each invocation is posted through Task.call to the UI thread executor,
 * and the caller does not wait for it.
 */
package com.bytedance.ies.bullet.kit.lynx

import bolts.Task
import java.util.concurrent.Callable

class LynxConfig {

    class MainThreadInvoker(private val block: (Any?) -> Unit) : (Any?) -> Unit {
        override fun invoke(param: Any?) {
            Task.call(Callable { block(param) }, Task.UI_THREAD_EXECUTOR)
        }
    }
}
