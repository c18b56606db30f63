package com.ss.android.ugc.aweme.shortvideo.sticker.model

import com.ss.android.ugc.aweme.sticker.data.StickerDataMarker

/**
 * The data a sticker view hands out (StickerInteractor.getStickerData): what it shows and its dump,
 * each absent when the view has none (CommentStickerView gives both null).
 */
data class StickerDataImpl(val content: Any?, val dumpData: StickerDumpData?) : StickerDataMarker
