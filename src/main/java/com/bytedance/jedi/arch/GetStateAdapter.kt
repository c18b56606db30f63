package com.bytedance.jedi.arch

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/**
 * Adapts a [LifecycleOwner] to [BaseJediView]; all other members use the
 * interface's default implementations.
 */
class GetStateAdapter(private val lifecycleOwner: LifecycleOwner) : BaseJediView {

    /**
     * Read from the wrapped owner on every call rather than cached.
     */
    override fun getLifecycle(): Lifecycle = lifecycleOwner.lifecycle
}
