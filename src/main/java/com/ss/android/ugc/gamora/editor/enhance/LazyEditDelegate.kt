/*
 * Adapts a container-held EditSession into a read-only property delegate, so it is resolved only
 * when read.
 */
package com.ss.android.ugc.gamora.editor.enhance

import com.bytedance.objectcontainer.ContainerLazy
import com.ss.android.ugc.aweme.shortvideo.edit.EditSession
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class LazyEditDelegate(private val containerLazy: ContainerLazy<EditSession>) : ReadOnlyProperty<Any, EditSession> {
    /**
     * Every read calls containerLazy.get(); any caching is up to ContainerLazy.
     */
    override fun getValue(thisRef: Any, property: KProperty<*>): EditSession = containerLazy.get()
}
