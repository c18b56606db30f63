/*
 * Reacts to a position change by selecting the scroll helper's target position. It then resets the
 * style view to the edit model's sticker style. The module's isSelecting flag keeps a selection
 * from starting while another is underway.
 */
package com.ss.android.ugc.aweme.shortvideo.subtitle

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class PositionChangeListener(private val subtitleModule: SubtitleModule) : PositionListener {
    companion object {
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun onPositionChanged(index: Int) {
        if (PatchProxy.proxy(arrayOf(Integer.valueOf(index)), this, changeQuickRedirect, false, 180130).isSupported) {
            return
        }
        // Drops the event while a selection is already in progress.
        if (subtitleModule.isSelecting) {
            return
        }
        if (subtitleModule.getRecyclerView().getAdapter() == null) {
            return
        }
        // The flag is set before selectPosition runs; this method clears it only when there is no
        // target.
        subtitleModule.isSelecting = true
        // The index argument is not used; the target comes from the scroll helper, and -1 means
        // there is none.
        val newIndex = subtitleModule.scrollHelper.targetPosition
        if (newIndex != -1) {
            subtitleModule.selectPosition(newIndex, true)
        } else {
            subtitleModule.isSelecting = false
        }
        // This runs whether or not a position was selected.
        subtitleModule.styleView.updateStyle("", subtitleModule.editModel.infoStickerModel.mBgMode, subtitleModule.editModel.infoStickerModel.mColor, subtitleModule.editModel.infoStickerModel.mAlign, subtitleModule.editModel.infoStickerModel.mFontType, false)
    }
}
