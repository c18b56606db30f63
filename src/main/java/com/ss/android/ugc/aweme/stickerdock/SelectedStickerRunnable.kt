/*
 * Runnable posted after stickerDelay when the panel opens on a dock entry other than the no-effect
 * slot. It shows that entry's effect unless its id equals lastShownEffectId, which the hide path
 * sets.
 */
package com.ss.android.ugc.aweme.stickerdock

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.effectmanager.common.utils.CollectionUtils

class SelectedStickerRunnable(
    private val observer: PanelVisibilityObserver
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
                188289
            ).isSupported
        ) return

        // currentPosition is read when the runnable runs, so a selection made during the delay is
        // the one shown; an entry without an effect shows nothing.
        observer.scene.let { scene ->
            scene.stickerList[scene.currentPosition].effect?.let { effect ->
                if (scene.lastShownEffectId != effect.effectId) {
                    // When extraHotEffects is empty, the second effect of effectPairSource is
                    // also skipped, since EffectPairRunnable applies it.
                    if (CollectionUtils.isEmpty(scene.extraHotEffects)) {
                        if (effect.effectId != 
                            scene.effectPairSource.value?.second?.effectId) {
                            scene.showEffect(effect)
                        }
                    } else {
                        scene.showEffect(effect)
                    }
                }
            }
        }
    }
}
