/*
 * Gives a logic component its own lifecycle, moved only by explicit calls. Each method feeds one
 * event to a LifecycleRegistry, so callers such as AlsLogicContainer must call them in lifecycle
 * order. Subclasses expose an api through provideApi.
 */
package com.bytedance.als

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

abstract class LogicComponent: LifecycleOwner {
	private val registry = LifecycleRegistry(this)

	final override fun getLifecycle(): Lifecycle = registry

    abstract fun provideApi(): ComponentApi

    /**
     * An override must call super; otherwise the registry state never moves, and the container's
     * comparisons send the same step again.
     */
    open fun pause() {
        registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    }
    open fun stop() {
        registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
    }
    open fun resume() {
		registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
	}
    open fun start() {
        registry.handleLifecycleEvent(Lifecycle.Event.ON_START)
    }

	open fun create() {
		registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
	}

	/** An activity result the host hands its components; a component that awaits one overrides this. */
	open fun onActivityResult(requestCode: Int, resultCode: Int, data: android.content.Intent?) {}

	open fun destroy() {
		registry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
	}
}
