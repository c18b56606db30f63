/*
 * Adapts a container-held VEVideoPublishEditViewModel into a read-only property delegate, so the
 * owner resolves it only when the property is read.
 */
package com.ss.android.ugc.gamora.editor.enhance

import com.bytedance.objectcontainer.ContainerLazy
import dmt.av.video.VEVideoPublishEditViewModel
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class LazyPublishViewModelDelegate(private val containerLazy: ContainerLazy<VEVideoPublishEditViewModel>) :
    ReadOnlyProperty<Any, VEVideoPublishEditViewModel> {
    /**
     * thisRef and property are ignored, so one delegate works for any owner.
     */
    override fun getValue(thisRef: Any, property: KProperty<*>): VEVideoPublishEditViewModel =
        containerLazy.get()
}
