package com.ss.android.ugc.aweme.shortvideo.edit.infosticker.interact.vote

/**
 * The vote sticker's text input: the lines its text takes now and the most it may take, so that
 * enter adds no line past the limit (EnterKeyListener).
 */
object VotingStickerInputState {
    @JvmField
    var lineCount = 0

    @JvmField
    var maxLineCount = 2
}
