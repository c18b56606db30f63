/*
 * Hides the scene's hint view when any of the three EditState values delivered by the combined
 * subscription in initListeners is present. The parameter order follows the order of the
 * properties passed there, so the two must change together.
 */
package com.ss.android.ugc.gamora.editor.story

import android.view.View
import com.bytedance.jedi.arch.ClearAudioEffectAction
import com.bytedance.jedi.arch.IdentitySubscriber
import com.bytedance.jedi.arch.JediUnitEvent
import com.bytedance.jedi.arch.ToolBarClickEvent
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class VisibilitySubscriber(private val scene: EnhanceAddTextScene) : Function4<IdentitySubscriber, ToolBarClickEvent?, ClearAudioEffectAction?, JediUnitEvent?, Unit> {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke(subscriber: IdentitySubscriber, toolBarClickEvent: ToolBarClickEvent?, clearAudioEffectAction: ClearAudioEffectAction?, unitEvent: JediUnitEvent?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(subscriber, toolBarClickEvent, clearAudioEffectAction, unitEvent),
                this,
                changeQuickRedirect,
                false,
                207100
            ).isSupported
        ) {
            return
        }
        // When all three values are null there is nothing to react to and the hint keeps its
        // current visibility; any single non-null value hides it.
        if (toolBarClickEvent == null &&
            clearAudioEffectAction == null &&
            unitEvent == null
        ) {
            return
        }
        // Repeated events set GONE again with no further effect, and a null hintView makes this do
        // nothing.
        scene.hintView?.visibility = View.GONE
    }
}
