/*
 * Read-only delegate that answers every read with containerLazy.get(); it ignores the owner and
 * the property, so any class can use it for a CameraComponent.
 */
package com.ss.android.ugc.gamora.recorder.beauty

import com.bytedance.objectcontainer.ContainerLazy
import com.ss.android.ugc.aweme.shortvideo.ui.component.CameraComponent
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class ComponentPropertyDelegate(private val containerLazy: ContainerLazy<CameraComponent>) :
    ReadOnlyProperty<Any, CameraComponent> {
    override fun getValue(thisRef: Any, property: KProperty<*>): CameraComponent {
        return containerLazy.get()
    }
}
