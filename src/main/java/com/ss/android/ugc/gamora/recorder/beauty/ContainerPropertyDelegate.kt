/*
 * Read-only delegate that answers every read with containerLazy.get(); it ignores the owner and
 * the property, so any class can use it for a RecordBeautyView.
 */
package com.ss.android.ugc.gamora.recorder.beauty

import com.bytedance.objectcontainer.ContainerLazy
import com.ss.android.ugc.aweme.shortvideo.beauty.RecordBeautyView
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class ContainerPropertyDelegate(private val containerLazy: ContainerLazy<RecordBeautyView>) :
    ReadOnlyProperty<Any, RecordBeautyView> {
    override fun getValue(thisRef: Any, property: KProperty<*>): RecordBeautyView {
        return containerLazy.get()
    }
}
