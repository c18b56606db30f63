package com.bytedance.als.dsl

import android.app.Activity
import com.bytedance.als.AlsLogicContainer
import com.bytedance.als.ApiCenter
import com.bytedance.objectcontainer.ObjectContainer
import com.bytedance.scene.Scene
import java.util.WeakHashMap

/**
 * Finds the object container of an activity, and the object and logic containers of a scene.
 */
object ActivityResolver {
    private val activityModels = WeakHashMap<Activity, OCAdapterViewModel>()
    private val logicContainers = WeakHashMap<Scene, AlsLogicContainer>()

    /** The container model of the scene's activity, made on first use. */
    @JvmStatic
    fun resolve(scene: Scene): OCAdapterViewModel = of(DslSupport.activityOf(scene))

    @JvmStatic
    fun of(activity: Activity): OCAdapterViewModel = synchronized(activityModels) {
        activityModels.getOrPut(activity) { OCAdapterViewModel(null) }
    }

    /** The activity's built container, or null before it is built. */
    @JvmStatic
    fun getObjectContainer(activity: Activity): ObjectContainer? =
        synchronized(activityModels) { activityModels[activity] }?.objectContainer()

    @JvmStatic
    fun getSceneObjectContainer(scene: Scene): ObjectContainer? = SceneViewModels.find(scene)?.objectContainer()

    /**
     * The scene's logic container: it follows the scene's lifecycle, registers apis with the
     * activity's ApiCenter and resolves from the scene's container.
     */
    @JvmStatic
    fun getLogicContainer(scene: Scene): AlsLogicContainer = synchronized(logicContainers) {
        logicContainers.getOrPut(scene) {
            AlsLogicContainer(
                scene.lifecycle,
                ApiCenter.of(DslSupport.activityOf(scene)),
                getSceneObjectContainer(scene) ?: getObjectContainer(DslSupport.activityOf(scene))
            )
        }
    }
}
