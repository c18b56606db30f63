/*
 * Logic component that keeps the chosen live effect and its position in one LiveData, offering
 * itself as its own API and the injected ObjectContainer as its container.
 */
package com.ss.android.ugc.aweme.shortvideo.live

import com.bytedance.als.ComponentApi
import com.bytedance.als.LogicComponent
import com.bytedance.als.SafeLiveData
import com.bytedance.objectcontainer.ContainerApi
import com.bytedance.objectcontainer.ObjectContainer
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.effectmanager.effect.model.Effect

class LiveLogicComponent(
    private val diContainer: ObjectContainer,
) : LogicComponent(), ContainerApi, LiveEffectLogic {
    /**
     * Each selectEffect call replaces the value with a new (effect, position) pair; applyConfig
     * from LiveEffectLogic goes through that same path.
     */
    @JvmField
    val effectLiveData = SafeLiveData<Pair<Effect?, Int>>()

    override fun getObjectContainer(): ObjectContainer = diContainer

    /**
     * Returning this makes the LiveEffectLogic methods here the component's API.
     */
    override fun provideApi(): ComponentApi {
        return this
    }

    override fun create() {
        if (PatchProxy.proxy(arrayOfNulls(0), this, redirect, false, 176905).isSupported) return
        super.create()
    }

    override fun selectEffect(effect: Effect?, position: Int) {
        if (PatchProxy.proxy(arrayOf(effect, position as Any), this, redirect, false, 176906).isSupported) return
        effectLiveData.setValue(Pair(effect, position))
    }

    override fun getEffectData(): SafeLiveData<Pair<Effect?, Int>> {
        return effectLiveData
    }

    companion object {
        @JvmField
        var redirect: ChangeQuickRedirect? = null
    }
}
