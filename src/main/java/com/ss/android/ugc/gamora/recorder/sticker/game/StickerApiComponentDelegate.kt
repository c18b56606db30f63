/*
 * A read-only property delegate that returns containerLazy.get() on every read. The owning
 * property therefore keeps no value of its own and delays the container lookup until its first
 * use.
 */
package com.ss.android.ugc.gamora.recorder.sticker.game

import com.bytedance.objectcontainer.ContainerLazy
import com.ss.android.ugc.gamora.recorder.sticker.core.StickerCoreApiComponent
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class StickerApiComponentDelegate(
    private val containerLazy: ContainerLazy<StickerCoreApiComponent>
) : ReadOnlyProperty<Any, StickerCoreApiComponent> {

    override fun getValue(thisRef: Any, property: KProperty<*>): StickerCoreApiComponent {
        return containerLazy.get()
    }
}
