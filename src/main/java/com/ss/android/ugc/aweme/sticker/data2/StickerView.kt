package com.ss.android.ugc.aweme.sticker.data2

/**
 * What shows the sticker data to the user; the sticker presenter stands in for it.
 */
interface StickerView
