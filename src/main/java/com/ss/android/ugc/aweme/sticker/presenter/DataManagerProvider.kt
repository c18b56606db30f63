package com.ss.android.ugc.aweme.sticker.presenter

/** Makes the sticker presenter (data manager) of one panel. */
interface DataManagerProvider {
    fun createDataManager(): StickerPresenter
}
