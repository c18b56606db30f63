// Stand-in for the com.bytedance.ui_component library: the view model of a UiComponent: a Jedi
// view model whose first state is createInitialState(), told when its component is created, and
// the api the component hands out. It is a lifecycle owner that follows its component's
// lifecycle, so the LiveData it observes with itself as owner deliver while the component runs.
package com.bytedance.ui_component

import com.bytedance.als.ComponentApi
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.bytedance.jedi.arch.JediViewModel

abstract class LifecycleAwareViewModel<S : UiState> : JediViewModel<S>(), ComponentApi, LifecycleOwner {
    internal val lifecycleRegistry = LifecycleRegistry(this)

    override fun getLifecycle(): Lifecycle = lifecycleRegistry

    abstract fun createInitialState(): S

    override fun defaultState(): S = createInitialState()

    /** Replaces the state at once with what the reducer makes of it. */
    fun setStateImmediate(reducer: S.() -> S) = setState(reducer)

    /** Called once, when the component it serves is created. */
    open fun onCreate() {}
}
