/*
 * Observes a Boolean value and tells the scene's edit-action api that the scene is exiting each
 * time the value delivered is false. Apart from a proxied call, no other value has any effect.
 */
package com.ss.android.ugc.gamora.editor

import androidx.lifecycle.Observer
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class SceneExitObserver<T> internal constructor(private val scene: EditRootScene) : Observer<Boolean>
{
    override fun onChanged(aBoolean: Boolean?) {
        if (PatchProxy.proxy(arrayOf<Any?>(aBoolean), this, changeQuickRedirect, false, 204731).isSupported) {
            return
        }
        // Only an explicit false triggers onSceneExit; true and null are both ignored.
        if (aBoolean == false) {
            scene.editActionApi().onSceneExit()
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
