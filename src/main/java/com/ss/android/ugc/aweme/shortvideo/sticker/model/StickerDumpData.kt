package com.ss.android.ugc.aweme.shortvideo.sticker.model

/**
 * What an interactive sticker's view keeps of itself to be drawn again (CommentStickerView.dumpData);
 * its callers read none of its fields yet.
 */
class StickerDumpData
