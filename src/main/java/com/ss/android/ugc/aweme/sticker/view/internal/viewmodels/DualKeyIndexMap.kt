/*
 * Indexes effects by two keys, effectId and resourceId, so an effect can be found by either one.
 * indexOf tries effectId first and falls back to resourceId, returning -1 when neither matches or
 * the effect is null. indexEffects fills both maps with list positions, and an empty list clears
 * them.
 */
package com.ss.android.ugc.aweme.sticker.view.internal.viewmodels

import android.text.TextUtils
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.ss.android.ugc.effectmanager.effect.model.Effect

class DualKeyIndexMap : EffectIndexer<Effect> {

    override fun indexOf(o: Effect?): Int {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(o), this, changeQuickRedirect, false, 188008)
        if (result.isSupported) {
            return result.result as Int
        }
        if (o == null) {
            return -1
        }
        // On an effectId miss with an empty resourceId, the method returns -1 at once, with no
        // second lookup.
        return effectIdIndex[o.effectId] ?: run {
            if (TextUtils.isEmpty(o.resourceId)) return -1
            resourceIdIndex[o.resourceId] ?: -1
        }
    }

    override fun indexEffects(effects: List<Effect>) {
        if (PatchProxy.proxy(arrayOf<Any>(effects), this, changeQuickRedirect, false, 188006).isSupported) {
            return
        }
        if (effects.isEmpty()) {
            if (!PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 188007).isSupported) {
                effectIdIndex.clear()
                resourceIdIndex.clear()
            }
            return
        }
        var index = 0
        effects.forEach {
            // Null entries still advance index, so positions stay aligned with the list. For
            // [A(effectId e1, resourceId r1), null, B(no effectId, resourceId r2)], this gives
            // e1→0, r1→0 and r2→2, and indexOf(B) falls back to r2 and returns 2.
            if (it != null) {
                // Empty keys are never stored, so an effect with an empty key cannot match another
                // effect through it.
                if (!TextUtils.isEmpty(it.effectId)) {
                    effectIdIndex[it.effectId] = index
                }
                if (!TextUtils.isEmpty(it.resourceId)) {
                    resourceIdIndex[it.resourceId] = index
                }
            }
            index++
        }
    }

    companion object {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Maps effectId to list position; indexOf checks this map first.
     */
    private val effectIdIndex = HashMap<String, Int>()

    /**
     * Maps resourceId to list position; indexOf uses it only as the fallback key.
     */
    private val resourceIdIndex = HashMap<String, Int>()
}
