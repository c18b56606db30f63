/*
 * Routes info sticker effect callbacks to the sticker scene of an EditRootScene. Start shows the
 * sticker scene's loading indicator, finish hides it, and a ready effect is forwarded with its
 * path to onEffectReady. Each callback first lets PatchProxy handle it and returns early if it
 * does.
 */
package com.ss.android.ugc.gamora.editor

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.infoSticker.InfoStickerView.EffectCallback
import com.ss.android.ugc.effectmanager.effect.model.Effect

class InfoStickerListener(private val scene: EditRootScene) : EffectCallback
{
    override fun onFinish()
    {
        if (PatchProxy.proxy(
                arrayOfNulls<Any>(0),
                this,
                changeQuickRedirect,
                false,
                204746).isSupported) {
            return
        }
        scene.stickerScene.hideLoading()
    }

    override fun onStart()
    {
        if (PatchProxy.proxy(
                arrayOfNulls<Any>(0),
                this,
                changeQuickRedirect,
                false,
                204748).isSupported) {
            return
        }
        scene.stickerScene.showLoading()
    }

    // The path is nullable and is passed through unchanged, so any null handling happens in the
    // sticker scene.
    override fun onEffectReady(effect: Effect, path: String?)
    {
        if (PatchProxy.proxy(
                arrayOf<Any?>(effect, path),
                this,
                changeQuickRedirect,
                false,
                204747).isSupported) {
            return
        }
        this.scene.stickerScene.onEffectReady(effect, path)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
