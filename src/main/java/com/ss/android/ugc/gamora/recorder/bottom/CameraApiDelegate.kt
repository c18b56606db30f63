/*
 * Serves a CameraApiComponent as a read-only delegated property by asking the ObjectContainerLazy
 * on each read; the receiver and the property are ignored.
 */
package com.ss.android.ugc.gamora.recorder.bottom

import com.bytedance.objectcontainer.ObjectContainerLazy
import com.ss.android.ugc.aweme.shortvideo.ui.component.CameraApiComponent
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class CameraApiDelegate(private  val lazy: ObjectContainerLazy<CameraApiComponent>) : ReadOnlyProperty<Any, CameraApiComponent> {
    override fun getValue(thisRef: Any, property: KProperty<*>): CameraApiComponent {
        return lazy.get()
    }
}
