/*
 * Property delegate that returns containerLazy.get() on each read; the delegate stores no
 * FilterRecorder itself.
 */
package com.ss.android.ugc.aweme.shortvideo.beauty

import com.bytedance.creativex.recorder.filter.core.FilterRecorder
import com.bytedance.objectcontainer.ContainerLazy
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class FilterServiceDelegate(private val containerLazy: ContainerLazy<FilterRecorder>) : ReadOnlyProperty<Any, FilterRecorder> {
    /**
     * thisRef and property are ignored.
     */
    override fun getValue(thisRef: Any, property: KProperty<*>): FilterRecorder {
        return containerLazy.get()
    }
}
