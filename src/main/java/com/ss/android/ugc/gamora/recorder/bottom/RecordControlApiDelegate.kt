/*
 * Serves a RecordControlApi as a read-only delegated property by asking the ObjectContainerLazy on
 * each read; the receiver and the property are ignored.
 */
package com.ss.android.ugc.gamora.recorder.bottom

import com.bytedance.objectcontainer.ObjectContainerLazy
import com.ss.android.ugc.aweme.shortvideo.recordcontrol.RecordControlApi
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class RecordControlApiDelegate(private val lazy: ObjectContainerLazy<RecordControlApi>) :
        ReadOnlyProperty<Any, RecordControlApi> {
    override fun getValue(thisRef: Any, property: KProperty<*>): RecordControlApi {
        return lazy.get()
    }
}
