/*
 * Places an indicator scene into a parent GroupScene and supplies the view model factory that
 * UiComponent asks for. A single scene instance is created lazily and reused, so attachScene and
 * detachScene always act on the same object. attachScene calls parentScene.a only when
 * parentScene.e returns false for that scene, and detachScene calls parentScene.c only when it
 * returns true. Every method and initializer first asks PatchProxy whether a patch handles the
 * call, and if so uses or returns the patch's result instead.
 */
package com.ss.android.ugc.gamora.editor.filter.indicator

import com.bytedance.objectcontainer.ContainerApi
import com.bytedance.objectcontainer.ObjectContainer
import com.bytedance.scene.group.GroupScene
import com.bytedance.ui_component.UiComponent
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.R

/**
 * The id parameter is accepted but never stored or read here.
 */
class EditFilterIndicatorComponent(private val diContainer: ObjectContainer, private val parentScene: GroupScene, id: Int) : UiComponent<EditFilterIndicatorViewModel>(), ContainerApi {

    override fun getDiContainer(): ObjectContainer = diContainer

    override fun getParentScene(): GroupScene = parentScene

    /**
     * View id handed to parentScene.a as the container for the scene on attach.
     */
    private val containerId = R.id.edit_filter_indicator_container

    /**
     * Lazy so that attach and detach share one scene; without it each access would build a new
     * scene, and detachScene would test an instance that was never attached.
     */
    private val sceneLazy = lazy {
        val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 205385)
        if (result.isSupported) {
            result.result as EditFilterIndicatorScene
        } else {
            EditFilterIndicatorScene()
        }
    }

    /**
     * Returns a new view model on each invocation unless a patch supplies one.
     */
    private val createViewModel: () -> EditFilterIndicatorViewModel = {
        val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 205386)
        if (result.isSupported) {
            result.result as EditFilterIndicatorViewModel
        } else {
            EditFilterIndicatorViewModel()
        }
    }

    override fun getViewModelFactory(): () -> EditFilterIndicatorViewModel {
        return createViewModel
    }


    /**
     * Reads sceneLazy, so the first access from attachScene or detachScene creates the scene.
     */
    private val indicatorScene: EditFilterIndicatorScene
        get() {
            val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 205389)
            return if (result.isSupported) {
                result.result as EditFilterIndicatorScene
            } else {
                sceneLazy.value
            }
        }

    override fun attachScene() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 205387).isSupported) {
            return
        }
        // The e check stops the same scene from being added a second time when attachScene runs
        // again.
        if (!parentScene.e(indicatorScene)) {
            parentScene.a(containerId, indicatorScene, "EditFilterIndicatorScene")
        }
    }

    override fun detachScene() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 205388).isSupported) {
            return
        }
        // Mirrors the attach guard, so detaching a scene that is not attached does nothing.
        if (parentScene.e(indicatorScene)) {
            parentScene.c(indicatorScene)
        }
    }

    companion object {
        /**
         * Static field read by every PatchProxy.proxy call in this class.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
