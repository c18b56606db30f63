package com.bytedance.als.dsl

import com.bytedance.scene.Scene
import java.util.WeakHashMap

/**
 * The container model of each scene; its container is a child of the activity's.
 */
object SceneViewModels {
    private val models = WeakHashMap<Scene, OCAdapterViewModel>()

    @JvmStatic
    fun getOCAdapterViewModel(scene: Scene): OCAdapterViewModel = synchronized(models) {
        models.getOrPut(scene) {
            OCAdapterViewModel(ActivityResolver.getObjectContainer(DslSupport.activityOf(scene)))
        }
    }

    internal fun find(scene: Scene): OCAdapterViewModel? = synchronized(models) { models[scene] }
}
