package com.ss.android.ugc.gamora.recorder.sticker.core

import com.ss.android.ugc.aweme.shortvideo.StickerChallenge
import com.ss.android.ugc.aweme.sticker.presenter.StickerView
import com.ss.android.ugc.aweme.sticker.presenter.handler.ChallengeStickerHandler
import com.ss.android.ugc.aweme.sticker.presenter.handler.GuidePresenterHandler

/** Get ChallengeSticker from StickerView if exist. */
val StickerView.stickerChallenge: StickerChallenge?
    get() = (findHandler { it is ChallengeStickerHandler } as? ChallengeStickerHandler)?.sticker as? StickerChallenge

/** Hide effect guide if exist. */
fun StickerView.hideGuide() {
    (findHandler { it is GuidePresenterHandler } as? GuidePresenterHandler)?.hideGuide()
}
