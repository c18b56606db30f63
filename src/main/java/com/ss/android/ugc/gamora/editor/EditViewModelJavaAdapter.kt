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
 * Lets code that holds only a Lifecycle act as a BaseJediView for subscribing to Jedi view models.
 * Every method except getLifecycle first offers the call to PatchProxy, and uses the BaseJediView
 * default only when no patch handles it.
 */
class EditViewModelJavaAdapter(private val lifecycleRef: Lifecycle) : BaseJediView {

    override fun <VM1 : JediViewModel<S1>, S1 : ViewState> getState(viewModel1: VM1): S1 {
        // Arguments go in declaration order with an id used by no other method here. Keep both
        // unchanged when editing so a patch still reaches this method.
        val result = PatchProxy.proxy(arrayOf<Any?>(viewModel1), this, changeQuickRedirect, false, 205086)
        if (result.isSupported) {
            // Unchecked cast: S1 is erased, so a patch result of the wrong type fails at the
            // caller, not here.
            return result.result as S1
        }
        return super.getState(viewModel1)
    }

    override fun <S : ViewState> subscribe(
        model: JediViewModel<S>,
        config: SubscribeConfig<S>,
        subscriber: (IdentitySubscriber, S) -> Unit
    ): Disposable {
        val result = PatchProxy.proxy(arrayOf<Any?>(model, config, subscriber), this, changeQuickRedirect, false, 205082)
        if (result.isSupported) {
            return result.result as Disposable
        }
        return super.subscribe(model, config, subscriber)
    }

    override fun <S : ViewState, A> selectSubscribe(
        model: JediViewModel<S>,
        prop1: KProperty1<S, A>,
        config: SubscribeConfig<ConfigResult<A>>,
        subscriber: (IdentitySubscriber, A) -> Unit
    ): Disposable {
        // The selectSubscribe overloads differ only in how many properties they watch. Each keeps
        // its own id.
        val result = PatchProxy.proxy(arrayOf<Any?>(model, prop1, config, subscriber), this, changeQuickRedirect, false,
            205077)
        if (result.isSupported) {
            return result.result as Disposable
        }
        return super.selectSubscribe(model, prop1, config, subscriber)
    }

    override fun <S : ViewState, T> asyncSubscribe(
        model: JediViewModel<S>,
        prop: KProperty1<S, Async<T>>,
        config: SubscribeConfig<ConfigResult<Async<T>>>,
        onFail: ((IdentitySubscriber, Throwable) -> Unit)?,
        onComplete: ((IdentitySubscriber) -> Unit)?,
        onSuccess: ((IdentitySubscriber, T) -> Unit)?
    ): Disposable {
        val result = PatchProxy.proxy(arrayOf<Any?>(model, prop, config, onFail, onComplete, onSuccess),
            this, changeQuickRedirect, false, 205089)
        if (result.isSupported) {
            return result.result as Disposable
        }
        return super.asyncSubscribe(model, prop, config, onFail, onComplete, onSuccess)
    }

    override fun <S : ViewState, A, B> selectSubscribe(
        model: JediViewModel<S>,
        prop1: KProperty1<S, A>,
        prop2: KProperty1<S, B>,
        config: SubscribeConfig<PairSelector<A, B>>,
        subscriber: (IdentitySubscriber, A, B) -> Unit
    ): Disposable {
        val result = PatchProxy.proxy(arrayOf<Any?>(model, prop1, prop2, config, subscriber), this, changeQuickRedirect,
            false, 205076)
        if (result.isSupported) {
            return result.result as Disposable
        }
        return super.selectSubscribe(model, prop1, prop2, config, subscriber)
    }

    override fun <S : ViewState, A, B, C> selectSubscribe(
        model: JediViewModel<S>,
        prop1: KProperty1<S, A>,
        prop2: KProperty1<S, B>,
        prop3: KProperty1<S, C>,
        config: SubscribeConfig<Selector3<A, B, C>>,
        subscriber: (IdentitySubscriber, A, B, C) -> Unit
    ): Disposable {
        val result = PatchProxy.proxy(arrayOf<Any?>(model, prop1, prop2, prop3, config, subscriber),
            this, changeQuickRedirect, false, 205064)
        if (result.isSupported) {
            return result.result as Disposable
        }
        return super.selectSubscribe(model, prop1, prop2, prop3, config, subscriber)
    }

    override fun <S : ViewState, A, B, C, D> selectSubscribe(
        model: JediViewModel<S>,
        prop1: KProperty1<S, A>,
        prop2: KProperty1<S, B>,
        prop3: KProperty1<S, C>,
        prop4: KProperty1<S, D>,
        config: SubscribeConfig<QuadSelector<A, B, C, D>>,
        subscriber: (IdentitySubscriber, A, B, C, D) -> Unit
    ): Disposable {
        val result = PatchProxy.proxy(arrayOf<Any?>(model, prop1, prop2, prop3, prop4, config, subscriber),
            this, changeQuickRedirect, false, 205092)
        if (result.isSupported) {
            return result.result as Disposable
        }
        return super.selectSubscribe(model, prop1, prop2, prop3, prop4, config, subscriber)
    }

    override fun <VM1 : JediViewModel<S1>, S1 : ViewState, R> mapState(
        viewModel1: VM1,
        block: (S1) -> R
    ): R {
        val result = PatchProxy.proxy(arrayOf<Any?>(viewModel1, block), this, changeQuickRedirect, false, 205085)
        if (result.isSupported) {
            // Unchecked cast to R. The default gets R from block, but a patch may return any
            // value.
            return result.result as R
        }
        return super.mapState(viewModel1, block)
    }

    override fun <S : ViewState, A> selectNonNullSubscribe(
        model: JediViewModel<S>,
        prop1: KProperty1<S, A>,
        config: SubscribeConfig<ConfigResult<A>>,
        subscriber: (BaseJediView, A) -> Unit
    ) {
        // For these Unit methods, a handled patch means the default subscription is never made, so
        // subscriber is never called through this path.
        if (PatchProxy.proxy(arrayOf<Any?>(model, prop1, config, subscriber), this, changeQuickRedirect, false,
                205073).isSupported) {
            return
        }
        super.selectNonNullSubscribe(model, prop1, config, subscriber)
    }

    override fun <S : ViewState, A> subscribeEvent(
        model: JediViewModel<S>,
        prop1: KProperty1<S, Event<A>>,
        config: SubscribeConfig<ConfigResult<Event<A>>>,
        subscriber: (BaseJediView, A) -> Unit
    ) {
        if (PatchProxy.proxy(arrayOf<Any?>(model, prop1, config, subscriber), this, changeQuickRedirect, false,
                205075).isSupported) {
            return
        }
        super.subscribeEvent(model, prop1, config, subscriber)
    }

    override fun <S : ViewState, A> subscribeMultiEvent(
        model: JediViewModel<S>,
        prop1: KProperty1<S, MultiEvent<A>>,
        config: SubscribeConfig<ConfigResult<MultiEvent<A>>>,
        subscriber: (BaseJediView, A) -> Unit
    ) {
        if (PatchProxy.proxy(arrayOf<Any?>(model, prop1, config, subscriber), this, changeQuickRedirect, false,
                205071).isSupported) {
            return
        }
        super.subscribeMultiEvent(model, prop1, config, subscriber)
    }


    /**
     * getLifecycleOwner and getLifecycleScope can be patched even though getLifecycle cannot. A
     * patch may return an owner whose lifecycle differs from lifecycleRef.
     */
    override fun getLifecycleOwner(): LifecycleOwner {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 205074)
        if (result.isSupported) {
            return result.result as LifecycleOwner
        }
        return super.getLifecycleOwner()
    }

    override fun getLifecycleScope(): Scope {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 205069)
        if (result.isSupported) {
            return result.result as Scope
        }
        return super.getLifecycleScope()
    }

    override fun getIdentitySubscriber(): Subscriber {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 205065)
        // Both branches must yield an IdentitySubscriber. The later cast to Subscriber throws if
        // that object is not also a Subscriber.
        val identitySubscriber: IdentitySubscriber = if (result.isSupported) {
            result.result as IdentitySubscriber
        } else {
            super.getIdentitySubscriber()
        }
        return identitySubscriber as Subscriber
    }

    /**
     * Never routed through PatchProxy. It always returns the Lifecycle given to the constructor,
     * so a patch cannot replace it.
     */
    override fun getLifecycle(): Lifecycle {
        return lifecycleRef
    }

    override fun getSubscriptions(): StateStore<IdentitySubscriber> {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 205090)
        if (result.isSupported) {
            // Only the StateStore type is checked at runtime, because its element type is erased.
            return result.result as StateStore<IdentitySubscriber>
        }
        return super.getSubscriptions()
    }

    override fun isAttached(): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 205091)
        if (result.isSupported) {
            // A null or non-Boolean patch result throws here instead of falling back to the
            // default.
            return result.result as Boolean
        }
        return super.isAttached()
    }

    /**
     * One field shared by every instance. Setting it affects all EditViewModelJavaAdapter objects
     * at once.
     */
    companion object {
        // Hot-fix hook: when a patch is installed, PatchProxy may take over a method's result.
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

}
