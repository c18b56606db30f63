/*
 * Logic component that offers itself as its BeautyPanel API and shows the panel by adding one
 * lazily built RecordBeautyScene to the parent's navigation scene. Whether the panel shows is read
 * from that navigation scene's containment of the scene, so no separate flag can drift out of
 * step.
 */
package com.ss.android.ugc.gamora.recorder.beauty

import com.bytedance.als.ComponentApi
import com.bytedance.als.LogicComponent
import com.bytedance.objectcontainer.ObjectContainer
import com.bytedance.scene.b.f
import com.bytedance.scene.group.GroupScene
import com.ss.android.ugc.aweme.scene.containsScene
import com.ss.android.ugc.aweme.tools.beauty.manager.BeautyManager
import com.ss.android.ugc.aweme.tools.beauty.core.action.BeautyAction

open class RecordBeautyPanelComponent(
    val parentScene: GroupScene,
    val diContainer: ObjectContainer
) : LogicComponent(), BeautyPanel {

    /**
     * Built on the first visibility call or check, after construction, so a subclass's createScene
     * override is used, and the same instance is kept from then on.
     */
    private val scene by lazy { createScene(diContainer) }
    protected open fun createScene(objectContainer: ObjectContainer): RecordBeautyScene {
        return RecordBeautyScene(objectContainer)
    }

    override fun applyBeautyAction(action: BeautyAction) {
        BeautyManager.applyAction(action)
    }

    val panelView: BeautyPanel = this

    override fun provideApi(): ComponentApi {
        return panelView
    }

    override fun setPanelVisible(visible: Boolean) {
        val navigationScene = parentScene.navigationScene!!
        // Both branches check containment first, so repeated show or hide calls do nothing; the !!
        // throws if the parent has no navigation scene.
        if (visible && !navigationScene.containsScene(scene)) {
            navigationScene.a(
                scene, f.a()
                    .a(true)
                    .a(com.bytedance.scene.a.a.b())
                    .a()
            )
        } else if (!visible && navigationScene.containsScene(scene)) {
            navigationScene.f()
        }
    }

    override fun isPanelShowing(): Boolean {
        return parentScene.navigationScene!!.containsScene(scene)
    }
}
