/*
 * Checks, under Robolectric, how a DslLogicContainer wires one logic component into a
 * FragmentActivity. attach binds a provider for CountComponent, binds ResetApi (aliased as
 * CountApi) to that same instance, and lists the class as a component. CountComponent records the
 * lifecycle state it sees in create, resume and destroy, so its list shows which hooks ran. One
 * test attaches to an already resumed activity and then destroys it; the other attaches before
 * create and drives the activity up step by step.
 */
package com.bytedance.als

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import com.bytedance.als.dsl.DslLogicContainer
import com.bytedance.objectcontainer.ComponentProvider
import com.bytedance.objectcontainer.ObjectContainer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Logic components registered the way the record registrar does: made on attach, following the
 * activity's lifecycle, their apis found through the activity's ApiCenter until destroyed.
 */
@RunWith(RobolectricTestRunner::class)
class RecordLogicContainerTest {
    interface CountApi : ComponentApi {
        fun count(): Int
    }

    interface ResetApi : CountApi

    class CountComponent : LogicComponent(), ResetApi {
        /**
         * Each entry is the component's own state read after super's hook; start is not
         * overridden, so a resumed activity yields CREATED then RESUMED and nothing for start.
         */
        val states = mutableListOf<Lifecycle.State>()
        override fun provideApi(): ComponentApi = this
        /**
         * The number of hooks recorded so far: 0 until the activity is created.
         */
        override fun count() = states.size
        override fun create() { super.create(); states.add(lifecycle.currentState) }
        override fun resume() { super.resume(); states.add(lifecycle.currentState) }
        override fun destroy() { super.destroy(); states.add(lifecycle.currentState) }
    }

    private fun attach(activity: FragmentActivity): DslLogicContainer {
        val dsl = DslLogicContainer(activity)
        dsl.logicContainer.apply {
            componentRegistry.bind(CountComponent::class.java, object : ComponentProvider() {
                override fun provide(container: ObjectContainer): Any = CountComponent()
            })
            componentRegistry.bind(ResetApi::class.java, object : ComponentProvider() {
                // The provider asks the container for CountComponent, so ResetApi and its alias
                // CountApi resolve to the one instance from the first binding, which the
                // assertSame checks rely on.
                override fun provide(container: ObjectContainer): Any = container.get(CountComponent::class.java)
            }).alias(CountApi::class.java)
            componentClasses.add(CountComponent::class.java)
        }
        dsl.attach()
        return dsl
    }

    @Test
    fun componentFollowsActivityAndLeavesApiCenterWhenDestroyed() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val activity = controller.get()
        val dsl = attach(activity)

        val component = dsl.logicContainer.defaultContainer!!.get(CountComponent::class.java)
        // attached to a resumed activity: climbs create, start, resume in order
        assertEquals(listOf(Lifecycle.State.CREATED, Lifecycle.State.RESUMED), component.states)
        assertSame(component, ApiCenter.of(activity).get(CountApi::class.java))
        assertSame(component, dsl.logicContainer.defaultContainer!!.get(CountApi::class.java))

        // After destroy, getOrNull answers null for the alias while get throws
        // IllegalStateException for the bound interface.
        controller.pause().stop().destroy()
        assertEquals(Lifecycle.State.DESTROYED, component.lifecycle.currentState)
        assertNull(ApiCenter.of(activity).getOrNull(CountApi::class.java))
        assertThrows(IllegalStateException::class.java) { ApiCenter.of(activity).get(ResetApi::class.java) }
    }

    @Test
    fun componentAttachedBeforeCreateWaitsForTheActivity() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        // The component exists as soon as attach returns, but none of its hooks have run yet.
        val dsl = attach(controller.get())
        val component = dsl.logicContainer.defaultContainer!!.get(CountComponent::class.java)
        assertEquals(0, component.count())

        controller.create()
        assertEquals(Lifecycle.State.CREATED, component.lifecycle.currentState)
        controller.start().resume()
        assertEquals(Lifecycle.State.RESUMED, component.lifecycle.currentState)
        // Pause moves the component down one step with the activity, to STARTED; it is not
        // destroyed.
        controller.pause()
        assertEquals(Lifecycle.State.STARTED, component.lifecycle.currentState)
    }
}
