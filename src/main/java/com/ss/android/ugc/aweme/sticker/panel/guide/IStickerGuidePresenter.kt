package com.ss.android.ugc.aweme.sticker.panel.guide

import com.ss.android.ugc.effectmanager.effect.model.Effect

/**
 * Shows how to use the sticker just applied (its guide) and its short notice, and hides them.
 */
interface IStickerGuidePresenter {
    fun show(effect: Effect)

    fun hide()

    fun showNotice(effect: Effect)

    fun hideNotice()
}
