package com.ss.android.ugc.aweme.sticker.data2

import com.ss.android.ugc.aweme.sticker.repository.internals.checker.StickerObserver

/** The record panel's sticker observer (the default one; nothing reads a member of it yet). */
class DefaultStickerObserver : StickerObserver
