package com.ss.android.ugc.aweme.editSticker.interact

/**
 * Makes the view a sticker is dragged onto to delete it.
 */
interface StickerDeleteViewFactory
