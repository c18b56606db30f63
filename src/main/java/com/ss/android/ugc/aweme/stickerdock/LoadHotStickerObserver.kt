/*
 * Observer that fills the scene's extraHotEffects from a successful category-effect result.
 * Effects are added only while extraHotEffects is empty, so the first successful non-empty result
 * is the one kept.
 */
package com.ss.android.ugc.aweme.stickerdock

import androidx.lifecycle.Observer
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.mvp.model.MvpResult
import com.ss.android.ugc.aweme.mvp.model.MvpResult.ResultState
import com.ss.android.ugc.effectmanager.common.utils.CollectionUtils
import com.ss.android.ugc.effectmanager.effect.model.CategoryEffectModel

class LoadHotStickerObserver(
    private val scene: RecordDockBarWithStickerScene
) : MvpResult<CategoryEffectModel>(), Observer<MvpResult<CategoryEffectModel>> {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun onChanged(result: MvpResult<CategoryEffectModel>?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(result),
                this,
                changeQuickRedirect,
                false,
                188272
            ).isSupported || result == null || result.state != ResultState.SUCCESS) return

        // If the result carries no data or no effects list, the call ends.
        val effects = result.data?.effects ?: return
        if (CollectionUtils.isEmpty(effects) || !CollectionUtils.isEmpty(scene.extraHotEffects)) return
        
        for (effect in effects) {
            // The size check runs before each add, so the list grows to at most hotStickerLimit +
            // 11 items; with a limit of 8, adding stops after 19 effects.
            if (scene.extraHotEffects.size > scene.hotStickerLimit + 10) break
            scene.extraHotEffects.add(effect)
        }
    }
}
