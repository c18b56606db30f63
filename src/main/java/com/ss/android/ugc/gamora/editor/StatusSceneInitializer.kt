/*
 * Lazily resolves the PreviewStateHolder from the container behind a ContainerApi. Before
 * returning it as the component api, it has the outer EditRootScene set up its status scene with
 * it. When PatchProxy.proxy reports isSupported, the lookup and the setup are both skipped.
 */
package com.ss.android.ugc.gamora.editor

import com.bytedance.als.ComponentApi
import com.bytedance.objectcontainer.ContainerApi
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.gamora.editor.preview.PreviewStateHolder

class StatusSceneInitializer(
    private val api: ContainerApi,
    private val outerScene: EditRootScene
) : Function0<ComponentApi?>
{
    override fun invoke(): ComponentApi? {
        val result = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 204674)
        if (result.isSupported) {
            return result.result as ComponentApi?
        }
        // initStatusScene runs on every unproxied invoke, so repeated calls repeat the setup; the
        // holder passed to it may be null.
        val provider = api.container().get(PreviewStateHolder::class.java, null)
        // adds the loading layout and starts observing the preview state
        outerScene.initStatusScene(provider)
        return provider
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
