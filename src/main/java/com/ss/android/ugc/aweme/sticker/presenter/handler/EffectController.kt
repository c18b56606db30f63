package com.ss.android.ugc.aweme.sticker.presenter.handler

interface EffectController {
    fun setNoticeVisible(visible: Boolean)
    fun showGuide()
    fun dismiss()

    /**
     * Accepts null, which EffectStickerHandler.reset passes.
     */
    fun setCallback(callback: Callback?)

    interface Callback {
        fun onDismissed()
    }

}
