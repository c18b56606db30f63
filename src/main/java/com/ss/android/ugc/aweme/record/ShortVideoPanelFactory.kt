package com.ss.android.ugc.aweme.record

import androidx.fragment.app.FragmentActivity
import com.bytedance.objectcontainer.ComponentProvider
import com.bytedance.objectcontainer.ObjectContainer
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.ss.android.ugc.aweme.effectpanel.StickerPanelFactory
import com.ss.android.ugc.aweme.shortvideo.ui.component.CameraComponent

/**
 * Creates a sticker panel through StickerPanelFactory using the FragmentActivity and
 * CameraComponent found in the container, unless PatchProxy supplies a supported result, which is
 * returned uncast.
 */
class ShortVideoPanelFactory : ComponentProvider() {
    override fun create(container: ObjectContainer): Any? {
        val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(container), this, changeQuickRedirect, false, 163076)
        return if (proxyResult.isSupported) {
            proxyResult.result
        } else {
            // Both dependencies are looked up by class when create runs, not when the factory is
            // constructed, so they are read from whichever container create receives.
            StickerPanelFactory.createStickerPanel(
                container.get(FragmentActivity::class.java, null),
                container.get(CameraComponent::class.java, null)
            )
        }

    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
