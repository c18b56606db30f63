/*
 * Observer for a pair made of an effect list and an optional main effect. A non-null main effect
 * is applied later by EffectPairRunnable, posted on the scene's handler. The list is split into
 * the scene's effectMap, keyed by effectId, and its defaultEffect, leaving out the main effect and
 * its children. When there is no main effect, loading is ended at once through loadingSubject.
 */
package com.ss.android.ugc.aweme.stickerdock

import com.bytedance.als.Observer
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.sticker.storage.StickerUtils
import com.ss.android.ugc.effectmanager.common.utils.CollectionUtils
import com.ss.android.ugc.effectmanager.effect.model.Effect

class EffectPairObserver(
    val scene: RecordDockBarWithStickerScene
) : Observer<Pair<List<Effect>?, Effect?>?> {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun onChanged(effects: Pair<List<Effect>?, Effect?>?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(effects),
                this,
                changeQuickRedirect,
                false,
                188281
            ).isSupported
        ) return

        // A null pair is ignored entirely, leaving effectMap, defaultEffect and the loading state
        // as they were.
        if (effects != null) {
            if (effects.second != null) {
                scene.handler().post(EffectPairRunnable(this, effects))
            }
            val effectList = effects.first
            if (!CollectionUtils.isEmpty(effectList)) {
                val mainEffect = effects.second
                // A fresh LinkedHashMap replaces the old map for every non-empty list, so entries
                // keep list order and older contents are dropped. A null or empty list leaves the
                // previous map in place.
                scene.effectMap = LinkedHashMap()
                
                if (effectList != null) {
                    for (effect in effectList) {
                        if (mainEffect != null) {
                            // Entries matching the main effect's id, either by effectId or by
                            // parentId (case-sensitive), are skipped. For example, with main
                            // effect "m", entries with id "m" or parentId "m" go into neither the
                            // map nor defaultEffect.
                            if (effect.effectId == mainEffect.effectId || 
                                effect.parentId.equals(mainEffect.effectId, ignoreCase = false)) {
                                continue
                            } else {
                                if (!StickerUtils.isDefaultEffect(effect)) {
                                    // If effectIds repeat, the later entry overwrites the earlier
                                    // one. If several default effects appear, the last one becomes
                                    // defaultEffect.
                                    scene.effectMap!![effect.effectId] = effect
                                } else {
                                    scene.defaultEffect = effect
                                }
                            }
                        } else if (!StickerUtils.isDefaultEffect(effect)) {
                            scene.effectMap!![effect.effectId] = effect
                        } else {
                            scene.defaultEffect = effect
                        }
                    }
                }
            }

            // When a main effect is present, loadingSubject is not touched here.
            if (effects.second == null) {
                scene.loadingSubject.onNext(false)
            }
        }
    }
}
