/*
 * Keeps the sticker search list in step with effect state changes: each Triple event names an
 * effect, which the adapter looks up and redraws at its row, passing the effect as the change
 * payload. The state and integer parts of the triple are never read.
 */
package com.ss.android.ugc.aweme.sticker.view.internal.search

import androidx.lifecycle.Observer
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.tools.effect.state.EffectState

class EffectChangeObserver(val adapter: SearchStickerAdapter) :
    Observer<Triple<Effect, EffectState, Int>> {

        override fun onChanged(event: Triple<Effect, EffectState, Int>?) {
            // When PatchProxy reports the call as supported, the body is skipped.
            if (PatchProxy.proxy(arrayOf<Any?>(event), this, changeQuickRedirect, false, 187940).isSupported) {
                return
            }
            event?.run {
                val (effect, _, _) = this
                val index = adapter.indexOf(effect)
                if (index >= 0) {
                    // The row is the index plus one, so an effect at index 0 redraws row 1; a
                    // negative index means the effect is not listed and nothing is redrawn.
                    adapter.notifyItemChanged(index + 1, effect)
                }
            }
        }

        companion object {

            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }
