/*
 * Click handler for the scene's close button: it moves the dock back to position 0, hides the
 * button and clears the effect on the sticker panel.
 */
package com.ss.android.ugc.aweme.stickerdock

import android.view.View
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.sticker.selection.StickerSelectionUtils
import com.ss.android.ugc.gamora.recorder.sticker.sticker_core.StickerCore

class CloseButtonClickListener(
    private val scene: RecordDockBarWithStickerScene
) : View.OnClickListener {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun onClick(view: View?) {
        if (PatchProxy.proxy(
                arrayOf(view),
                this,
                changeQuickRedirect,
                false,
                188270
            ).isSupported
        ) return
        // The click is reported to ClickAgent before any state changes.
        ClickAgent.onClick(view)
        scene.selectPosition(0)
        // INVISIBLE rather than GONE keeps the button's layout space, so the views around it do
        // not shift.
        scene.closeButton.visibility = View.INVISIBLE
        // StickerCore may not be registered in the component API; then no panel effect is cleared,
        // but the position and button are still reset.
        scene.componentApi().getOrNull(StickerCore::class.java)?.let { StickerSelectionUtils.applyEffectToPanel(it, null) }
    }
}
