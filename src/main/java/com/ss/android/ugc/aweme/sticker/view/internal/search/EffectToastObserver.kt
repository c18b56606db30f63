/*
 * Shows a Tips message whenever the observed LiveData delivers an effect event. The message is
 * built from the adapter's context and a fixed id, and the effect itself is never read.
 */
package com.ss.android.ugc.aweme.sticker.view.internal.search

import androidx.lifecycle.Observer
import com.bytedance.jedi.arch.Event
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.tools.view.widget.Tips

class EffectToastObserver(val adapter: SearchStickerAdapter) : Observer<Event<Effect>> {

    override fun onChanged(event: Event<Effect>?) {
        if (PatchProxy.proxy(arrayOf<Any?>(event), this, changeQuickRedirect, false, 187942).isSupported) {
            return
        }
        // The message is shown from inside consume, and a null event shows nothing.
        event?.consume {
            if (PatchProxy.proxy(arrayOf<Any?>(it), this, changeQuickRedirect, false, 187941).isSupported) {
                return@consume
            }
            // The safe call skips show when ofWithType returns null.
            Tips.ofWithType(adapter.context, 2131562554, 0)?.show()
        }
    }

    companion object {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
