/*
 * Read-only property delegate that yields a CameraComponent, so a property declared with `by` gets
 * its value from the ContainerLazy. Each read calls containerLazy.get(); the delegate holds no
 * cached copy of its own.
 */
package com.ss.android.ugc.aweme.stickerdock

import com.bytedance.objectcontainer.ContainerLazy
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.shortvideo.ui.component.CameraComponent
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class ComponentLazyDelegate(
    private val containerLazy: ContainerLazy<CameraComponent>
) : ReadOnlyProperty<Any, CameraComponent> {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun getValue(thisRef: Any, property: KProperty<*>): CameraComponent {
        val proxy = PatchProxy.proxy(
            arrayOf(
                thisRef,
                property
            ), this, changeQuickRedirect, false, 188267
        )
        // When PatchProxy reports isSupported, its result is cast and returned instead of the
        // container's value; a result of another type would throw ClassCastException.
        return if (proxy.isSupported) proxy.result as CameraComponent else containerLazy.get()
    }
}
