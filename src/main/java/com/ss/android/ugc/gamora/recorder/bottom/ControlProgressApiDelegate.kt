/*
 * Serves a RecordProgressView as a read-only delegated property by asking the ObjectContainerLazy
 * on each read; the receiver and the property are ignored.
 */
package com.ss.android.ugc.gamora.recorder.bottom

import com.bytedance.objectcontainer.ObjectContainerLazy
import com.ss.android.ugc.gamora.recorder.progress.RecordProgressView
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class ControlProgressApiDelegate(private val lazy: ObjectContainerLazy<RecordProgressView>) : ReadOnlyProperty<Any, RecordProgressView> {
    override fun getValue(thisRef: Any, property: KProperty<*>): RecordProgressView {
        return lazy.get()
    }
}
