/*
 * Builds an effect-editing scene on first use, gives it a filter effect panel, attaches it to the
 * parent group scene, and shows or hides that panel when the component is shown or hidden. The
 * scene is created the first time the scene property is read, so whichever of onShow or onHide
 * runs first triggers creation. Each method first asks PatchProxy whether a patch handles the
 * call; if so, it returns early or uses the patched result instead.
 */
package com.ss.android.ugc.aweme.shortvideo.edit.effect

import androidx.fragment.app.FragmentActivity
import com.bytedance.objectcontainer.ContainerApi
import com.bytedance.objectcontainer.ObjectContainer
import com.bytedance.scene.Scene
import com.bytedance.scene.group.GroupScene
import com.bytedance.ui_component.UiComponent
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.ss.android.ugc.aweme.effect.FilterEffectFactory
import com.ss.android.ugc.aweme.effect.panel.EffectPanel

class EditEffectComponent(private val diContainer: ObjectContainer, private val parentScene: GroupScene,
                          index: Int) :
    UiComponent<EditEffectViewModel>(), ContainerApi {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * View id in the parent scene under which the factory adds the effect scene.
     */
    val containerViewId: Int = 2131170531
    /**
     * The lazy delegate runs the factory at most once after a success, so the scene is added to
     * the parent only once; if the factory throws, no value is kept and the next read runs it
     * again.
     */
    private val sceneLazy = lazy(EditEffectSceneFactory(this))
    private val scene: EditEffectScene
        get() {
            val proxy: PatchProxyResult =
                PatchProxy.proxy(arrayOf(), this,
                    changeQuickRedirect, false, 175381)
            return if (proxy.isSupported) proxy.result as EditEffectScene else sceneLazy.value
        }
    private val viewModelFactory: () -> EditEffectViewModel = EditEffectViewModelFactory

    class EditEffectSceneFactory(private val component: EditEffectComponent) :
        () -> EditEffectScene {
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        override fun invoke(): EditEffectScene {
            val proxy: PatchProxyResult =
                PatchProxy.proxy(arrayOf(), this,
                    changeQuickRedirect, false, 175378)
            if (proxy.isSupported) {
                return proxy.result as EditEffectScene
            }
            // Needs the parent scene's activity to build the panel; a null activity ends in
            // TypeCastException rather than a scene.
            var scene = EditEffectScene()
            var parentScene = component.getParentScene()
            var activity = (parentScene as Scene).activity
            if (activity != null) {
                val panel = FilterEffectFactory((activity as FragmentActivity?)!!) as EffectPanel
                // Hot-patch hook of the scene's config setter
                if (!PatchProxy.proxy(arrayOf<Any>(panel), scene,
                        EditEffectScene.changeQuickRedirect, false, 175416).isSupported
                ) {
                    scene.panelController().applyConfig(panel)
                }
                // The scene is attached under the "EditEffectScene" tag before it is returned, so
                // the first read of scene both creates it and puts it into the parent's view
                // hierarchy.
                component.getParentScene()
                    .add(component.containerViewId, (scene as Scene?)!!,
                        "EditEffectScene")
                return scene
            } else throw TypeCastException("null cannot be cast to non-null type android.support.v4.app.FragmentActivity")
        }
    }

    object EditEffectViewModelFactory : () -> EditEffectViewModel {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
        override fun invoke(): EditEffectViewModel {
            val proxy: PatchProxyResult =
                PatchProxy.proxy(arrayOf(), this,
                    changeQuickRedirect, false, 175379)
            // Returns a new view model on every call unless a patch supplies one.
            return if (proxy.isSupported) proxy.result as EditEffectViewModel else EditEffectViewModel()
        }
    }

    override fun getDiContainer(): ObjectContainer {
        return diContainer
    }

    override fun getViewModelFactory(): () -> EditEffectViewModel {
        return viewModelFactory
    }

    override fun onShow() {
        if (PatchProxy.proxy(arrayOf(),
                this, changeQuickRedirect,
                false, 175380).isSupported
        ) {
            return
        }
        // Forces the lazy scene to be created and attached
        scene
        // Reading scene again returns the same instance the lazy delegate already holds.
        val shownScene = scene
        if (!PatchProxy.proxy(arrayOf(), shownScene,
                EditEffectScene.changeQuickRedirect, false, 175396).isSupported
        ) {
            shownScene.panelController().showPanel()
        }
    }

    override fun onHide() {
        if (PatchProxy.proxy(arrayOf(), this,
                changeQuickRedirect, false, 175382).isSupported
        ) {
            return
        }
        // If onShow never ran, this read creates and attaches the scene just so its panel can be
        // hidden.
        val hiddenScene = scene
        if (!PatchProxy.proxy(arrayOf(), hiddenScene,
                EditEffectScene.changeQuickRedirect, false, 175401).isSupported
        ) {
            hiddenScene.panelController().hidePanel()
        }
    }

    override fun getParentScene(): GroupScene {
        return parentScene
    }
}
