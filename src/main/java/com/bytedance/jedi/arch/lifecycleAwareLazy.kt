package com.bytedance.jedi.arch

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * A lazy view model of a view: made on first use, or when the owner is created if that comes
 * first, so that its subscriptions are in place before the view shows. key names the value in the
 * owner's store (the initializer reads it).
 */
@Suppress("ClassName")
class lifecycleAwareLazy<T>(
    owner: LifecycleOwner,
    val key: () -> String,
    private val initializer: () -> T
) : Lazy<T> {
    private var holder: Any? = UNSET

    init {
        owner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_CREATE) {
                    if (!isInitialized()) value
                    source.lifecycle.removeObserver(this)
                }
            }
        })
    }

    @Suppress("UNCHECKED_CAST")
    override val value: T
        get() {
            if (holder === UNSET) holder = initializer()
            return holder as T
        }

    override fun isInitialized(): Boolean = holder !== UNSET

    private companion object {
        val UNSET = Any()
    }
}
