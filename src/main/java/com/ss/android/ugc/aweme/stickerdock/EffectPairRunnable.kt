/*
 * Runnable that applies the main effect of an EffectPairObserver pair on the scene's handler. It
 * first records the effect id and the current prop source as the presenter's pending selection,
 * then stores the effect as selectedEffect. With EnableExposeReusePropOnly on, the effect is
 * applied only when initialHotEffects has entries; otherwise needsReuse is set. With the flag off,
 * the effect is applied through applyEffect with true.
 */
package com.ss.android.ugc.aweme.stickerdock

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.property.EnableExposeReusePropOnly
import com.ss.android.ugc.aweme.sticker.model.FaceStickerBean
import com.ss.android.ugc.effectmanager.common.utils.CollectionUtils
import com.ss.android.ugc.effectmanager.effect.model.Effect

class EffectPairRunnable(
    private val observer: EffectPairObserver,
    private val pair: Pair<List<Effect>?, Effect?>
) : Runnable {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun run() {
        if (PatchProxy.proxy(
                arrayOf<Any>(),
                this,
                changeQuickRedirect,
                false,
                188280
            ).isSupported
        ) return
        
        // pair.second is non-null here because EffectPairObserver posts this runnable only when
        // second is set; otherwise the !! would throw.
        observer.scene.stickerPresenter?.setPendingSelection(
            Pair(pair.second!!.effectId, FaceStickerBean.sCurPropSource)
        )
        
        observer.scene.let { scene ->
            val effect = pair.second!!
            // This second PatchProxy check is made against the scene's own redirect field; if it
            // reports isSupported, selectedEffect is left unchanged and nothing is applied.
            if (!PatchProxy.proxy(
                    arrayOf<Any>(effect),
                    scene,
                    RecordDockBarWithStickerScene.changeQuickRedirect,
                    false,
                    188333
                ).isSupported
            ) {
                scene.selectedEffect = effect
                
                if (EnableExposeReusePropOnly.getValue()) {
                    // If the hot effects have not loaded yet, needsReuse is set instead of
                    // applying the effect.
                    if (CollectionUtils.isEmpty(scene.initialHotEffects)) {
                        scene.needsReuse = true
                    } else {
                        scene.applyEffect(effect)
                    }
                } else if (!PatchProxy.proxy(
                        arrayOf<Any?>(scene, effect, 0.toByte(), 2, null),
                        null,
                        RecordDockBarWithStickerScene.changeQuickRedirect,
                        true,
                        188369
                    ).isSupported
                ) {
                    // Reached only with EnableExposeReusePropOnly off, and only when the
                    // scene-level PatchProxy check before it does not report isSupported.
                    scene.applyEffect(effect, true)
                }
            }
        }
    }
}
