package com.ss.android.ugc.aweme.sticker.text

import android.os.Handler
import android.os.Looper
import com.meituan.robust.ChangeQuickRedirect
import com.ss.android.ugc.aweme.editSticker.text.view.TextStickerView

/**
 * Drives a text sticker's help on the editor's canvas: outlines its help box, posts the hint over
 * it to [hintModel], and plays the animation that carries it into place (TextStickerAnimateInTask).
 * Each step runs on the main thread.
 */
class TextStickerPresenter(@JvmField val hintModel: TextStickerHintViewModel) {
    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }

    private val handler = Handler(Looper.getMainLooper())

    /** Outlines the sticker's help box. */
    fun showHelpBox(textView: TextStickerView) {
        handler.post(TextStickerHelpBoxTask(textView))
    }

    /** Posts the help hint over the top centre of the sticker's help box. */
    fun showHelpHint(textView: TextStickerView) {
        handler.post(TextStickerShowHelpTask(this, textView))
    }

    /**
     * Moves the sticker back by (dx, dy), turns it back by rotation degrees and scales it by scale
     * while it fades in.
     */
    fun animateIn(textView: TextStickerView, dx: Float, dy: Float, rotation: Float, scale: Float) {
        handler.post(TextStickerAnimateInTask(textView, dx, dy, rotation, scale))
    }
}
