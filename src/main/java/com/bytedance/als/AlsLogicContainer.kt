/*
 * Hosts a set of logic components and keeps each one's own lifecycle in step with a host
 * Lifecycle. Callers fill componentClasses and make bindings through componentRegistry, then call
 * attach. attach builds the object container, fetches each component from it, registers its api
 * with the ApiCenter and catches it up to the host's state. After that, each host event maps to a
 * target state, and dispatchState walks every component there one step at a time, unregistering
 * its api on destroy.
 */
package com.bytedance.als

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Lifecycle.State
import androidx.lifecycle.Lifecycle.State.CREATED
import androidx.lifecycle.Lifecycle.State.DESTROYED
import androidx.lifecycle.Lifecycle.State.RESUMED
import androidx.lifecycle.Lifecycle.State.STARTED
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.bytedance.objectcontainer.ObjectContainer
import com.bytedance.objectcontainer.ObjectContainerBuilder

class AlsLogicContainer(containerLifecycle: Lifecycle, val apiCenter: ApiCenter, private var parentContainer: ObjectContainer?) : LifecycleObserver {
    val components = mutableSetOf<LogicComponent>()
    val container: ObjectContainerBuilder
    var defaultContainer: ObjectContainer? = null
    val componentClasses = mutableListOf<Class<out LogicComponent>>()
    val lifecycle = containerLifecycle
    init {
        // Events that addObserver replays to catch this observer up arrive while components is
        // still empty, so they do nothing; attach does the catching up instead.
        lifecycle.addObserver(this)
        // Falls back to a fresh empty container so the builder always has a parent.
        if (parentContainer == null) {
            parentContainer = ObjectContainerBuilder().build()
        }
        container = ObjectContainerBuilder(parentContainer)
    }
    /**
     * Must stay below init, because its initializer reads container, which is only assigned there.
     */
    val componentRegistry = ComponentRegistry(container)

    /**
     * Builds the container from the bindings made so far, makes each listed component and registers
     * its api with the ApiCenter, then brings them to the host's current state in their order (so
     * one may read, when it creates, the api of one listed after it).
     */
    fun attach() {
        val built = container.build()
        defaultContainer = built
        // An instance already in the set fails add and is dropped, so it is neither registered nor
        // dispatched a second time.
        val added = componentClasses.map { built.get(it) }.filter { components.add(it) }
        added.forEach { apiCenter.register(it.provideApi()) }
        // Against a destroyed host, new components keep their registered api but are never
        // created.
        if (lifecycle.currentState != DESTROYED) {
            added.forEach { dispatchState(it, lifecycle.currentState) }
        }
    }

    /**
     * Moves the component's own lifecycle step by step toward the given state.
     */
    private fun dispatchState(component: LogicComponent, state: State) {
        // Each branch compares the component's state with the target and fires only the missing
        // events, in order; e.g. a RESUMED component sent CREATED gets pause and then stop.
        when (state) {
            CREATED -> {
                when {
                    component.lifecycle.currentState < CREATED -> {
                        component.create()
                    }
                    else -> {
                        if (component.lifecycle.currentState > STARTED) {
                            component.pause()
                        }
                        if (component.lifecycle.currentState > CREATED) {
                            component.stop()
                        }
                    }
                }
            }
            STARTED -> {
                when {
                    component.lifecycle.currentState < STARTED -> {
                        if (component.lifecycle.currentState < CREATED) {
                            component.create()
                        }
                        component.start()
                    }
                    // From RESUMED, one pause is enough to reach STARTED.
                    component.lifecycle.currentState > STARTED -> {
                            component.pause()
                    }
                }
            }
            RESUMED -> {
                when {
                    component.lifecycle.currentState < RESUMED -> {
                        if (component.lifecycle.currentState < CREATED) {
                            component.create()
                        }
                        if (component.lifecycle.currentState < STARTED) {
                            component.start()
                        }
                        component.resume()
                    }
                }
            }
            DESTROYED -> {
                when {
                    // Each check steps down one level, so any created state ends at DESTROYED; an
                    // INITIALIZED component gets none of these calls.
                    component.lifecycle.currentState >= RESUMED -> {
                            component.pause()
                    }
                }
                when {
                    component.lifecycle.currentState >= STARTED -> {
                            component.stop()
                    }
                }
                when {
                    component.lifecycle.currentState >= CREATED -> {
                        // The api is read while the component is still created, before destroy
                        // runs.
                        val api = component.provideApi()
                        component.destroy()
                        apiCenter.unregister(api)
                    }
                }
            }
            else -> {
            }
        }
    }
	@OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
	fun onActivityCreated() {
		components.forEach {
			dispatchState(it, CREATED)
		}
	}

	@OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
	fun onDestroyView() {
		components.forEach {
			dispatchState(it, DESTROYED)
		}
	}

	/**
	 * Pausing the host sends components back to STARTED, and stopping it sends them back to
	 * CREATED.
	 */
	@OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
	fun onPause() {
		components.forEach {
			dispatchState(it, STARTED)
		}
	}

	@OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
	fun onResume() {
		components.forEach {
			dispatchState(it, RESUMED)
		}
	}

	@OnLifecycleEvent(Lifecycle.Event.ON_START)
	fun onStart() {
		components.forEach {
			dispatchState(it, STARTED)
		}
	}

	@OnLifecycleEvent(Lifecycle.Event.ON_STOP)
	fun onStop() {
		components.forEach {
			dispatchState(it, CREATED)
		}
	}
}
