package com.bytedance.jedi.arch

import kotlin.reflect.KProperty1

interface BaseJediView : JediView {

    /**
     * Get the JediViewModel's state synchronously.
     */
    fun <VM1 : JediViewModel<S1>, S1 : ViewState> getState(viewModel1: VM1): S1 {
        // Filled by the mapState callback; if mapState returns without calling it, the !! below
        // throws NullPointerException.
        var state: S1? = null
        mapState(viewModel1) { state = it }
        return state!!
    }

    /** A value read from the view model's current state. */
    fun <VM1 : JediViewModel<S1>, S1 : ViewState, R> select(viewModel1: VM1, selector: (S1) -> R): R =
        mapState(viewModel1, selector)

    /**
     * Subscribe to a property of JediViewModel, skipping null values: the subscriber gets the
     * property's non-null type.
     */
    fun <S : ViewState, A> JediViewModel<S>.selectNonNullSubscribe(
        prop1: KProperty1<S, A?>,
        config: SubscribeConfig<ConfigResult<A?>> = SubscribeConfig(),
        subscriber: BaseJediView.(A) -> Unit
    ) {
        selectSubscribe(prop1, config) {
            val value = it
            // Null values are dropped, so the subscriber only ever receives non-null values.
            if (value != null) {
                try {
                    subscriber.invoke(this as BaseJediView, value)
                } catch (throwable: Throwable) {
                    // Also rethrown on the main thread.
                    MainHandler.mainHandler.post { throw throwable }
                    // Thrown here as well, so the failure reaches the subscription caller, not
                    // only the main looper.
                    throw throwable
                }
            }
        }
    }

    /**
     * Subscribe to a property containing one event of JediViewModel.
     */
    fun <S : ViewState, A> JediViewModel<S>.subscribeEvent(
        prop1: KProperty1<S, Event<A>?>,
        config: SubscribeConfig<ConfigResult<Event<A>>> = SubscribeConfig(),
        subscriber: BaseJediView.(A) -> Unit
    ) {
        selectNonNullSubscribe(prop1, config) { event ->
            event.consume {
                subscriber(
                    this,
                    it
                )
            }
        }
    }

    /**
     * Subscribe to a property containing multiple events of JediViewModel.
     */
    fun <S : ViewState, A> JediViewModel<S>.subscribeMultiEvent(
        prop1: KProperty1<S, MultiEvent<A>?>,
        config: SubscribeConfig<ConfigResult<MultiEvent<A>>> = SubscribeConfig(),
        subscriber: BaseJediView.(A) -> Unit
    ) {
        // Unlike subscribeEvent, there is no consume step: each non-null MultiEvent's value goes
        // straight to the subscriber.
        selectNonNullSubscribe(prop1, config) { event ->
            subscriber(
                this,
                event.value
            )
        }
    }
}
