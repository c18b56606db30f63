/*
 * Read-only property delegate that yields the RecordControlApi from containerLazy.get() on each
 * access; thisRef and the property are ignored.
 */
package com.ss.android.ugc.aweme.shortvideo.beauty

import com.bytedance.objectcontainer.ContainerLazy
import com.ss.android.ugc.aweme.shortvideo.recordcontrol.RecordControlApi
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class RecordControllerDelegate(private val containerLazy: ContainerLazy<RecordControlApi>) : ReadOnlyProperty<Any, RecordControlApi> {
    override fun getValue(thisRef: Any, property: KProperty<*>): RecordControlApi {
        return containerLazy.get()
    }
}
