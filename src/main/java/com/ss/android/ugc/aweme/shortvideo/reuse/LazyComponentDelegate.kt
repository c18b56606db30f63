/*
 * Adapts a ContainerLazy of PlanCUIApiComponent into a read-only property delegate, so each read
 * of a `by` property calls get() on it.
 */
package com.ss.android.ugc.aweme.shortvideo.reuse

import com.ss.android.ugc.aweme.shortvideo.component.PlanCUIApiComponent
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class LazyComponentDelegate(private val containerLazy: com.bytedance.objectcontainer.ContainerLazy<PlanCUIApiComponent>) :
    ReadOnlyProperty<Any, PlanCUIApiComponent> {

    override fun getValue(thisRef: Any, property: KProperty<*>): PlanCUIApiComponent =
        containerLazy.get()
}
