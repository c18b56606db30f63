/*
 * Read-only property delegate that supplies the CameraComponent by calling containerLazy.get() on
 * each access.
 */
package com.ss.android.ugc.aweme.shortvideo.beauty

import com.bytedance.objectcontainer.ContainerLazy
import com.ss.android.ugc.aweme.shortvideo.ui.component.CameraComponent
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class LazyComponentDelegate(private val containerLazy: ContainerLazy<CameraComponent>) : ReadOnlyProperty<Any, CameraComponent> {
    /**
     * Any owner type may use it, since thisRef and property are unused.
     */
    override fun getValue(thisRef: Any, property: KProperty<*>): CameraComponent {
        return containerLazy.get()
    }
}
