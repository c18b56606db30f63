package com.ss.android.ugc.gamora.editor

/**
 * What the editor's sticker layer tells its host about its stickers. The root scene is the one the
 * editor registers; the sticker scene and its operations are handed it.
 */
interface StickerCallback
