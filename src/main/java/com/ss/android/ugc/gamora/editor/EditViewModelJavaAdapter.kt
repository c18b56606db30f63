/*
 * Lets code that is not itself a view subscribe to and read JediViewModel state, by implementing
 * BaseJediView over a Lifecycle given at construction. Every override except getLifecycle first
 * hands its arguments, this adapter and the shared changeQuickRedirect to PatchProxy.proxy. When
 * the returned result reports isSupported, its value is cast and returned and the default is
 * skipped. Otherwise the subscription extensions delegate to the interface defaults through
 * jediDefaults, and the remaining members go through super. Defaults reached through jediDefaults
 * run with that object as their view, so any member they call on their view resolves there, not on
 * this adapter's patchable overrides.
 */
package com.ss.android.ugc.gamora.editor

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.bytedance.jedi.arch.Async
import com.bytedance.jedi.arch.BaseJediView
import com.bytedance.jedi.arch.ConfigResult
import com.bytedance.jedi.arch.Event
import com.bytedance.jedi.arch.IdentitySubscriber
import com.bytedance.jedi.arch.JediViewModel
import com.bytedance.jedi.arch.MultiEvent
import com.bytedance.jedi.arch.PairSelector
import com.bytedance.jedi.arch.QuadSelector
import com.bytedance.jedi.arch.Scope
import com.bytedance.jedi.arch.Selector3
import com.bytedance.jedi.arch.StateStore
import com.bytedance.jedi.arch.SubscribeConfig
import com.bytedance.jedi.arch.Subscriber
import com.bytedance.jedi.arch.ViewState
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import io.reactivex.disposables.Disposable
import kotlin.reflect.KProperty1

/**
 * lifecycleRef stays fixed for the adapter's life, and both this adapter and jediDefaults report
 * it from getLifecycle, so the two views always agree on their lifecycle.
 */
class EditViewModelJavaAdapter(private val lifecycleRef: Lifecycle) : BaseJediView {

    /** The BaseJediView defaults of the subscribe forms, which a member extension can't reach through super. */
    private val jediDefaults = object : BaseJediView {
        // Only getLifecycle is overridden here; every other member of this object is the plain
        // interface default.
        override fun getLifecycle() = lifecycleRef
    }

    override fun <VM1 : JediViewModel<S1>, S1 : ViewState> getState(viewModel1: VM1): S1 {
        // The array lists the method's parameters in declaration order, and the last argument is a
        // constant that no other method in these files passes.
        val result = PatchProxy.proxy(arrayOf<Any?>(viewModel1), this, changeQuickRedirect, false, 205086)
        if (result.isSupported) {
            // The cast is unchecked because S1 is erased, so a result of the wrong type only fails
            // with ClassCastException where the caller uses the state.
            return result.result as S1
        }
        return super.getState(viewModel1)
    }

    override fun <S : ViewState> JediViewModel<S>.subscribe(
        config: SubscribeConfig<S>,
        subscriber: (IdentitySubscriber, S) -> Unit
    ): Disposable {
        // Inside the extension, this is the view model receiver and goes first in the array, while
        // the adapter itself is passed as the owning object.
        val result = PatchProxy.proxy(arrayOf<Any?>(this, config, subscriber), this@EditViewModelJavaAdapter, changeQuickRedirect, false, 205082)
        if (result.isSupported) {
            return result.result as Disposable
        }
        // with(jediDefaults) makes that object the nearest dispatch receiver, so the call resolves
        // to the interface default; without it the call would pick this override again and recurse
        // until the stack overflows.
        return with(jediDefaults) { this@subscribe.subscribe(config, subscriber) }
    }

    override fun <S : ViewState, A> JediViewModel<S>.selectSubscribe(
        prop1: KProperty1<S, A>,
        config: SubscribeConfig<ConfigResult<A>>,
        subscriber: (IdentitySubscriber, A) -> Unit
    ): Disposable {
        val result = PatchProxy.proxy(arrayOf<Any?>(this, prop1, config, subscriber), this@EditViewModelJavaAdapter, changeQuickRedirect, false,
            205077)
        if (result.isSupported) {
            return result.result as Disposable
        }
        // Same detour as subscribe, here for the one-property selector form.
        return with(jediDefaults) { this@selectSubscribe.selectSubscribe(prop1, config, subscriber) }
    }

    override fun <S : ViewState, T> JediViewModel<S>.asyncSubscribe(
        prop: KProperty1<S, Async<T>>,
        config: SubscribeConfig<ConfigResult<Async<T>>>,
        onFail: ((IdentitySubscriber, Throwable) -> Unit)?,
        onComplete: ((IdentitySubscriber) -> Unit)?,
        onSuccess: ((IdentitySubscriber, T) -> Unit)?
    ): Disposable {
        // The three callbacks are nullable and are forwarded unchanged, so a null one reaches both
        // the patch and the default as null.
        val result = PatchProxy.proxy(arrayOf<Any?>(this, prop, config, onFail, onComplete, onSuccess),
            this@EditViewModelJavaAdapter, changeQuickRedirect, false, 205089)
        if (result.isSupported) {
            return result.result as Disposable
        }
        return with(jediDefaults) { this@asyncSubscribe.asyncSubscribe(prop, config, onFail, onComplete, onSuccess) }
    }

    /**
     * The selectSubscribe overloads differ in how many properties they watch, from one to four,
     * and the selector type in config and the subscriber's value arguments follow that count.
     */
    override fun <S : ViewState, A, B> JediViewModel<S>.selectSubscribe(
        prop1: KProperty1<S, A>,
        prop2: KProperty1<S, B>,
        config: SubscribeConfig<PairSelector<A, B>>,
        subscriber: (IdentitySubscriber, A, B) -> Unit
    ): Disposable {
        val result = PatchProxy.proxy(arrayOf<Any?>(this, prop1, prop2, config, subscriber), this@EditViewModelJavaAdapter, changeQuickRedirect,
            false, 205076)
        if (result.isSupported) {
            return result.result as Disposable
        }
        return with(jediDefaults) { this@selectSubscribe.selectSubscribe(prop1, prop2, config, subscriber) }
    }

    override fun <S : ViewState, A, B, C> JediViewModel<S>.selectSubscribe(
        prop1: KProperty1<S, A>,
        prop2: KProperty1<S, B>,
        prop3: KProperty1<S, C>,
        config: SubscribeConfig<Selector3<A, B, C>>,
        subscriber: (IdentitySubscriber, A, B, C) -> Unit
    ): Disposable {
        val result = PatchProxy.proxy(arrayOf<Any?>(this, prop1, prop2, prop3, config, subscriber),
            this@EditViewModelJavaAdapter, changeQuickRedirect, false, 205064)
        if (result.isSupported) {
            return result.result as Disposable
        }
        return with(jediDefaults) { this@selectSubscribe.selectSubscribe(prop1, prop2, prop3, config, subscriber) }
    }

    override fun <S : ViewState, A, B, C, D> JediViewModel<S>.selectSubscribe(
        prop1: KProperty1<S, A>,
        prop2: KProperty1<S, B>,
        prop3: KProperty1<S, C>,
        prop4: KProperty1<S, D>,
        config: SubscribeConfig<QuadSelector<A, B, C, D>>,
        subscriber: (IdentitySubscriber, A, B, C, D) -> Unit
    ): Disposable {
        val result = PatchProxy.proxy(arrayOf<Any?>(this, prop1, prop2, prop3, prop4, config, subscriber),
            this@EditViewModelJavaAdapter, changeQuickRedirect, false, 205092)
        if (result.isSupported) {
            return result.result as Disposable
        }
        return with(jediDefaults) { this@selectSubscribe.selectSubscribe(prop1, prop2, prop3, prop4, config, subscriber) }
    }

    override fun <VM1 : JediViewModel<S1>, S1 : ViewState, R> mapState(
        viewModel1: VM1,
        block: (S1) -> R
    ): R {
        val result = PatchProxy.proxy(arrayOf<Any?>(viewModel1, block), this, changeQuickRedirect, false, 205085)
        if (result.isSupported) {
            // R is erased, so this cast is unchecked as well and a wrong type surfaces only where
            // the caller uses the mapped value.
            return result.result as R
        }
        return super.mapState(viewModel1, block)
    }

    override fun <S : ViewState, A> JediViewModel<S>.selectNonNullSubscribe(
        prop1: KProperty1<S, A?>,
        config: SubscribeConfig<ConfigResult<A?>>,
        subscriber: (BaseJediView, A) -> Unit
    ) {
        // These Unit-returning forms have nothing to return, so a supported result only suppresses
        // the default subscription and its value is discarded.
        if (PatchProxy.proxy(arrayOf<Any?>(this, prop1, config, subscriber), this@EditViewModelJavaAdapter, changeQuickRedirect, false,
                205073).isSupported) {
            return
        }
        with(jediDefaults) { this@selectNonNullSubscribe.selectNonNullSubscribe(prop1, config, subscriber) }
    }

    /**
     * The watched property is a nullable Event, while config is typed on a non-null Event, and the
     * multi-event form below has the same split.
     */
    override fun <S : ViewState, A> JediViewModel<S>.subscribeEvent(
        prop1: KProperty1<S, Event<A>?>,
        config: SubscribeConfig<ConfigResult<Event<A>>>,
        subscriber: (BaseJediView, A) -> Unit
    ) {
        if (PatchProxy.proxy(arrayOf<Any?>(this, prop1, config, subscriber), this@EditViewModelJavaAdapter, changeQuickRedirect, false,
                205075).isSupported) {
            return
        }
        with(jediDefaults) { this@subscribeEvent.subscribeEvent(prop1, config, subscriber) }
    }

    override fun <S : ViewState, A> JediViewModel<S>.subscribeMultiEvent(
        prop1: KProperty1<S, MultiEvent<A>?>,
        config: SubscribeConfig<ConfigResult<MultiEvent<A>>>,
        subscriber: (BaseJediView, A) -> Unit
    ) {
        if (PatchProxy.proxy(arrayOf<Any?>(this, prop1, config, subscriber), this@EditViewModelJavaAdapter, changeQuickRedirect, false,
                205071).isSupported) {
            return
        }
        // Unlike the Disposable-returning forms, this one gives the caller no handle to the
        // subscription.
        with(jediDefaults) { this@subscribeMultiEvent.subscribeMultiEvent(prop1, config, subscriber) }
    }


    /**
     * getLifecycleOwner and getStore can be patched even though getLifecycle cannot. A
     * patch may return an owner whose lifecycle differs from lifecycleRef.
     */
    override fun getLifecycleOwner(): LifecycleOwner {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 205074)
        if (result.isSupported) {
            return result.result as LifecycleOwner
        }
        return super.getLifecycleOwner()
    }

    override fun getStore(): Scope {
        // A patched Scope replaces the default store for anyone asking this adapter, and it is
        // cast without further checks.
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 205069)
        if (result.isSupported) {
            return result.result as Scope
        }
        return super.getStore()
    }

    override fun getJediSubscriber(): Subscriber {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 205065)
        // Both branches are typed as IdentitySubscriber, so whatever a patch returns must be one
        // or this line throws.
        val identitySubscriber: IdentitySubscriber = if (result.isSupported) {
            result.result as IdentitySubscriber
        } else {
            super.getJediSubscriber()
        }
        // This cast throws ClassCastException unless the IdentitySubscriber instance also
        // implements Subscriber.
        return identitySubscriber as Subscriber
    }

    override fun getLifecycle(): Lifecycle {
        // This is not routed through PatchProxy, so it returns lifecycleRef on every call,
        // whatever the other members return.
        return lifecycleRef
    }

    override fun getStateStore(): StateStore<IdentitySubscriber> {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 205090)
        if (result.isSupported) {
            return result.result as StateStore<IdentitySubscriber>
        }
        return super.getStateStore()
    }

    override fun isAttached(): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 205091)
        if (result.isSupported) {
            // A supported result must carry a non-null Boolean, or the cast throws here instead of
            // falling back to the default.
            return result.result as Boolean
        }
        return super.isAttached()
    }

    companion object {
        // Hot-fix hook: when a patch is installed, PatchProxy may take over a method's result.
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

}
