/*
 * Robolectric tests build a JediViewModel on a FragmentActivity through JediViewModelProviders,
 * and subscribe to it through GetStateAdapter as the view side. Each change goes out on the main
 * looper, so every step is followed by idle() before results are read.
 */
package com.bytedance.jedi.arch

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A view model's state reaches the view that subscribes to it through the activity's providers:
 * only changed values, events once, async loads as Loading then Success or Fail, nothing after
 * the view is destroyed.
 */
@RunWith(RobolectricTestRunner::class)
class JediViewModelTest {

    /**
     * The event field starts false, and the async field starts Uninitialized, meaning no load has
     * run.
     */
    data class CounterState(
        val count: Int = 0,
        val label: String = "",
        val shown: JediBooleanEvent = JediBooleanEvent(false),
        val load: Async<String> = Uninitialized
    ) : ViewState

    class CounterViewModel : JediViewModel<CounterState>() {
        override fun defaultState() = CounterState()

        /**
         * execute subscribes to the Single and writes each stage of the load into state as an
         * Async value through the reducer.
         */
        fun load(source: Single<String>) = source.execute { state, async -> state.copy(load = async) }
    }

    /**
     * JUnit builds a fresh test instance for each test, so every test gets its own activity, view
     * model and view.
     */
    private val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
    private val viewModel = JediViewModelProviders.of(controller.get()).get(CounterViewModel::class.java)
    private val view = GetStateAdapter(controller.get())

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun subscriberGetsOnlyChangedValuesUntilDestroyed() {
        assertSame(viewModel, JediViewModelProviders.of(controller.get()).get(CounterViewModel::class.java))
        val received = mutableListOf<Int>()
        // The subscriber receives the current count 0 at once, then 1. The label change leaves
        // count unchanged and delivers nothing.
        with(view) { viewModel.selectSubscribe(CounterState::count) { received += it } }
        idle()
        viewModel.setState { copy(count = 1) }
        viewModel.setState { copy(label = "unrelated") }
        idle()
        assertEquals(listOf(0, 1), received)
        assertEquals(1, view.getState(viewModel).count)

        // Once the activity is destroyed the subscription ends, so the later count of 2 never
        // arrives.
        controller.pause().stop().destroy()
        viewModel.setState { copy(count = 2) }
        idle()
        assertEquals(listOf(0, 1), received)
    }

    @Test
    fun eventIsDeliveredOnceAcrossSubscribers() {
        val first = mutableListOf<Boolean>()
        val second = mutableListOf<Boolean>()
        with(view) { viewModel.subscribeEvent(CounterState::shown) { first += it } }
        viewModel.setState { copy(shown = JediBooleanEvent(true)) }
        idle()
        // The first subscriber has already taken the true event, so the second subscriber gets
        // nothing, not even the current value.
        with(view) { viewModel.subscribeEvent(CounterState::shown) { second += it } }
        idle()
        assertEquals(listOf(false, true), first)
        assertEquals(emptyList<Boolean>(), second)
    }

    @Test
    fun asyncLoadReportsSuccessOrFailure() {
        val results = mutableListOf<String>()
        with(view) {
            viewModel.asyncSubscribe(CounterState::load,
                onFail = { results += "fail:" + it.message },
                onLoading = { results += "loading" },
                onSuccess = { results += "ok:$it" })
        }
        idle()
        viewModel.load(Single.just("data"))
        idle()
        assertEquals(Success("data"), viewModel.state.load)
        viewModel.load(Single.error(IllegalStateException("offline")))
        idle()
        // Loading is filtered out because the number of times it fires is not pinned down. What
        // remains must be a success, then a failure carrying the error's message.
        assertEquals(listOf("ok:data", "fail:offline"), results.filter { it != "loading" })
        assertEquals(true, viewModel.state.load is Fail)
    }
}
