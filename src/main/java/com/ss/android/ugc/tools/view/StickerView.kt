package com.ss.android.ugc.tools.view

/**
 * The editor's sticker view that EditStickerManager keeps for the text sticker's callers; they
 * only hand it on.
 */
interface StickerView
