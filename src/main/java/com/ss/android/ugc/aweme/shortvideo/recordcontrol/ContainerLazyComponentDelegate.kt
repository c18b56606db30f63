/*
 * Property delegate that returns containerLazy.get() cast to CameraComponent on every read; a read
 * fails when the held value is not a CameraComponent.
 */
package com.ss.android.ugc.aweme.shortvideo.recordcontrol

import com.bytedance.objectcontainer.ContainerLazy
import com.ss.android.ugc.aweme.shortvideo.ui.component.CameraComponent
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class ContainerLazyComponentDelegate(private val containerLazy: ContainerLazy<*>) :
    ReadOnlyProperty<Any, CameraComponent> {
    override fun getValue(
        thisRef: Any,
        property: KProperty<*>
    ): CameraComponent {
        return containerLazy.get() as CameraComponent
    }
}
