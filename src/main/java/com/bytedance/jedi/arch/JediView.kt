/*
 * Lets a lifecycle-owning view follow JediViewModel states: the whole state, one to four of its
 * properties, or one Async property split into success, fail and loading callbacks. Each
 * subscription maps the state stream to its selection and drops values equal to the last one. It
 * then delivers on the main thread, is recorded in the view's StateStore and is disposed at
 * ON_DESTROY. Subscribing goes through stateObservable, so the first subscription to a view model
 * runs its onStart, and the current state arrives first.
 */
package com.bytedance.jedi.arch

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import kotlin.reflect.KProperty1

/**
 * A view (activity, fragment, scene...) that subscribes to view models. Subscribers run on the
 * main thread, only for values that changed, until the view's lifecycle is destroyed.
 */
interface JediView : LifecycleOwner, IdentitySubscriber {

    /**
     * Reads the current state once; nothing is subscribed, and later changes are not seen.
     */
    fun <VM1 : JediViewModel<S1>, S1 : ViewState, R> mapState(viewModel1: VM1, block: (S1) -> R): R =
        viewModel1.withState(block)

    /** The owner whose lifecycle bounds this view's subscriptions: the view itself. */
    fun getLifecycleOwner(): LifecycleOwner = this

    /** Whether the view can still take values: its lifecycle is not destroyed. */
    fun isAttached(): Boolean = lifecycle.currentState != Lifecycle.State.DESTROYED

    /** What the subscribers' blocks run on: the view. */
    fun getJediSubscriber(): IdentitySubscriber = this

    /** The lifecycle the view's subscriptions live in. */
    fun getStore(): Scope = Scope(getLifecycleOwner())

    /** The view's subscriptions. */
    fun getStateStore(): StateStore<IdentitySubscriber> = StateStore.of(this)

    /** Whether any of the view's subscriptions is still live. */
    fun hasActiveSubscription(): Boolean = getStateStore().hasActive()

    /**
     * The block gets each state that differs, by equals, from the one before it.
     */
    fun <S : ViewState> JediViewModel<S>.subscribe(
        config: SubscribeConfig<S> = SubscribeConfig(),
        subscriber: IdentitySubscriber.(S) -> Unit
    ): Disposable = subscribeWhileAlive(stateObservable()) { subscriber(this@JediView, it) }

    /**
     * The value is wrapped in the ConfigResult data class, so repeats are compared by value and a
     * null property still flows through RxJava, which refuses null items. Example: a change to
     * another property leaves ConfigResult(3) equal to the last one, so the block is not called.
     */
    fun <S : ViewState, A> JediViewModel<S>.selectSubscribe(
        prop1: KProperty1<S, A>,
        config: SubscribeConfig<ConfigResult<A>> = SubscribeConfig(),
        subscriber: IdentitySubscriber.(A) -> Unit
    ): Disposable = subscribeWhileAlive(stateObservable().map { ConfigResult(prop1.get(it)) }) {
        subscriber(this@JediView, it.a)
    }

    /**
     * Called when either property changes: (1, "a") then (1, "b") calls the block, and the same
     * pair again does not.
     */
    fun <S : ViewState, A, B> JediViewModel<S>.selectSubscribe(
        prop1: KProperty1<S, A>,
        prop2: KProperty1<S, B>,
        config: SubscribeConfig<PairSelector<A, B>> = SubscribeConfig(),
        subscriber: IdentitySubscriber.(A, B) -> Unit
    ): Disposable = subscribeWhileAlive(stateObservable().map { PairSelector(prop1.get(it), prop2.get(it)) }) {
        subscriber(this@JediView, it.a, it.b)
    }

    fun <S : ViewState, A, B, C> JediViewModel<S>.selectSubscribe(
        prop1: KProperty1<S, A>,
        prop2: KProperty1<S, B>,
        prop3: KProperty1<S, C>,
        config: SubscribeConfig<Selector3<A, B, C>> = SubscribeConfig(),
        subscriber: IdentitySubscriber.(A, B, C) -> Unit
    ): Disposable = subscribeWhileAlive(stateObservable().map { Selector3(prop1.get(it), prop2.get(it), prop3.get(it)) }) {
        subscriber(this@JediView, it.a, it.b, it.c)
    }

    fun <S : ViewState, A, B, C, D> JediViewModel<S>.selectSubscribe(
        prop1: KProperty1<S, A>,
        prop2: KProperty1<S, B>,
        prop3: KProperty1<S, C>,
        prop4: KProperty1<S, D>,
        config: SubscribeConfig<QuadSelector<A, B, C, D>> = SubscribeConfig(),
        subscriber: IdentitySubscriber.(A, B, C, D) -> Unit
    ): Disposable = subscribeWhileAlive(stateObservable().map { QuadSelector(prop1.get(it), prop2.get(it), prop3.get(it), prop4.get(it)) }) {
        subscriber(this@JediView, it.a, it.b, it.c, it.d)
    }

    /**
     * Each Loading equals any other, so back-to-back Loading states call onLoading once; a
     * repeated Success calls onSuccess again only when its value differs.
     */
    fun <S : ViewState, T> JediViewModel<S>.asyncSubscribe(
        prop: KProperty1<S, Async<T>>,
        config: SubscribeConfig<ConfigResult<Async<T>>> = SubscribeConfig(),
        onFail: (IdentitySubscriber.(Throwable) -> Unit)? = null,
        onLoading: (IdentitySubscriber.() -> Unit)? = null,
        onSuccess: (IdentitySubscriber.(T) -> Unit)? = null
    ): Disposable = selectSubscribe(prop, config) { async ->
        when (async) {
            is Success -> onSuccess?.invoke(this, async())
            is Fail -> onFail?.invoke(this, async.error)
            is Loading -> onLoading?.invoke(this)
            // Uninitialized, like any callback left null, does nothing.
            Uninitialized -> Unit
        }
    }
}

private fun <T : Any> JediView.subscribeWhileAlive(source: Observable<T>, onNext: (T) -> Unit): Disposable {
    val disposable = source.distinctUntilChanged()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(onNext)
    getStateStore().add(disposable)
    val lifecycle = lifecycle
    // A destroyed lifecycle sends no ON_DESTROY to a newly added observer, so the subscription is
    // disposed here at once.
    if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
        disposable.dispose()
    } else {
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    disposable.dispose()
                    // The observer removes itself so the lifecycle holds nothing for a finished
                    // subscription.
                    lifecycle.removeObserver(this)
                }
            }
        })
    }
    return disposable
}
