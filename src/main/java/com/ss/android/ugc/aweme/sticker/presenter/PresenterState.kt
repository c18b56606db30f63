package com.ss.android.ugc.aweme.sticker.presenter

/**
 * What the sticker presenter asks of the screen that holds it: whether recording may start,
 * whether stickers are in use, what the next button does, and whether the presenter is shown or
 * busy (and showing it again).
 */
interface PresenterState {
    fun isReadyToRecord(): Boolean

    fun onNextClicked()

    fun hasStickers(): Boolean

    fun isShown(): Boolean

    fun isBusy(): Boolean

    fun show()
}
