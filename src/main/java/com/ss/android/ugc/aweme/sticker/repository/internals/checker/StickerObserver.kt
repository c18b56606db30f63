package com.ss.android.ugc.aweme.sticker.repository.internals.checker

/** What a sticker repository is given to watch its stickers; no caller reads a member yet. */
interface StickerObserver
