/*
 * Maps effect ids to their positions in the list given to indexEffects, so indexOf answers with
 * one hash lookup instead of a scan of the list; -1 stands for a null or unknown effect.
 */
package com.ss.android.ugc.aweme.sticker.view.internal.search

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.ss.android.ugc.aweme.sticker.view.internal.viewmodels.EffectIndexer
import com.ss.android.ugc.effectmanager.effect.model.Effect

class EffectIndexMap : EffectIndexer<Effect> {

    override fun indexOf(o: Effect?): Int {
        // A supported PatchProxy result replaces the lookup and is returned as is.
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(o), this, changeQuickRedirect, false, 187992)
        if (result.isSupported) {
            return result.result as Int
        }
        if (o == null) {
            return -1
        }
        return effectIndex[o.id] ?: -1
    }

    override fun indexEffects(effects: List<Effect>) {
        if (PatchProxy.proxy(arrayOf<Any>(effects), this, changeQuickRedirect, false, 187990).isSupported) {
            return
        }
        // An empty list clears the map, unless the second PatchProxy call reports the clear as
        // supported.
        if (effects.isEmpty()) {
            if (!PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 187991).isSupported) {
                effectIndex.clear()
            }
            return
        }
        var index = 0
        // Positions follow list order, and a repeated id keeps its last position, so ids a, b, a
        // give a→2 and b→1.
        effects.forEach {
            effectIndex[it.id] = index++
        }
    }

    /**
     * Keyed by Effect.id and filled only by indexEffects.
     */
    private val effectIndex = HashMap<String, Int>()

    companion object {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
