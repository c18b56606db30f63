/*
 * Serves a ShortVideoContext as a read-only delegated property by asking the ObjectContainerLazy
 * on each read; the receiver and property are ignored.
 */
package com.ss.android.ugc.gamora.recorder.bottom

import com.bytedance.objectcontainer.ObjectContainerLazy
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class ShortVideoContextDelegate(private val lazy: ObjectContainerLazy<ShortVideoContext>) : ReadOnlyProperty<Any, ShortVideoContext> {
    override fun getValue(thisRef: Any, property: KProperty<*>): ShortVideoContext {
        return lazy.get()
    }
}
