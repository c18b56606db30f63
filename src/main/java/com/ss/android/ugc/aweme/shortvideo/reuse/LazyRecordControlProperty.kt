/*
 * Turns a ContainerLazy of RecordControlApi into a ReadOnlyProperty. Every read of the delegated
 * property calls lazy.get(), so no field on the owner holds the API and the owner needs no extra
 * setup.
 */
package com.ss.android.ugc.aweme.shortvideo.reuse

import com.bytedance.objectcontainer.ContainerLazy
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.shortvideo.recordcontrol.RecordControlApi
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class LazyRecordControlProperty(private val lazy: ContainerLazy<RecordControlApi>) :
        ReadOnlyProperty<Any, RecordControlApi> {
    override fun getValue(thisRef: Any, property: KProperty<*>): RecordControlApi {
        // Robust hook: a patch installed in changeQuickRedirect that reports isSupported supplies
        // the RecordControlApi instead of the container.
        val result = PatchProxy.proxy(arrayOf(thisRef, property), this, changeQuickRedirect, false,
                        179029)
        if (result.isSupported) {
            return result.result as RecordControlApi
        }
        return lazy.get()
    }


    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

}
