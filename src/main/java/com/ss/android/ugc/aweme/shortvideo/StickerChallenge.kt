package com.ss.android.ugc.aweme.shortvideo

import com.ss.android.ugc.aweme.sticker.Sticker

/**
 * The sticker that ChallengeStickerHandler keeps when it stands for a challenge; the record
 * screen reads it through StickerView.stickerChallenge.
 */
open class StickerChallenge : Sticker()
