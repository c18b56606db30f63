package com.ss.android.ugc.aweme.sticker

/**
 * What ChallengeStickerHandler keeps for the challenge named by an effect's "challenge:" tag; the
 * record screen reads it as the challenge's sticker (StickerPresenterExtKt). No caller reads a
 * member of it yet.
 */
open class Sticker
