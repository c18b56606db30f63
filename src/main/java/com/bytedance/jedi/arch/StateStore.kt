package com.bytedance.jedi.arch

import androidx.lifecycle.LifecycleOwner
import io.reactivex.disposables.Disposable
import java.util.WeakHashMap
import java.util.concurrent.CopyOnWriteArrayList

/** What a view's blocks run on: [IdentitySubscriber] under the name the views' overrides use. */
typealias Subscriber = IdentitySubscriber

/** The lifecycle that a view's subscriptions live in: they end when its owner is destroyed. */
class Scope(val lifecycleOwner: LifecycleOwner)

/** The subscriptions a view holds, with the subscriber their blocks run on; a disposed one leaves. */
class StateStore<T>(val subscriber: T) {
    private val disposables = CopyOnWriteArrayList<Disposable>()

    fun add(disposable: Disposable) {
        disposables.removeAll { it.isDisposed }
        disposables.add(disposable)
    }

    fun hasActive(): Boolean = disposables.any { !it.isDisposed }

    companion object {
        private val stores = WeakHashMap<JediView, StateStore<IdentitySubscriber>>()

        /** The view's own store, made on first use and kept while the view is. */
        @JvmStatic
        @Synchronized
        fun of(view: JediView): StateStore<IdentitySubscriber> =
            stores.getOrPut(view) { StateStore(view.getJediSubscriber()) }
    }
}
