package com.ss.android.ugc.aweme.sticker.favorite

/**
 * The favourite stickers' holder that the story screen's object container hands out; the story
 * code asks it for nothing yet.
 */
class FavoriteStickerManager
