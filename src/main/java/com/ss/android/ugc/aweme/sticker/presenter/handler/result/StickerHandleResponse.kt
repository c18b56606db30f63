package com.ss.android.ugc.aweme.sticker.presenter.handler.result

/**
 * 贴纸执行结果类
 */
data class StickerHandleResponse(val result: Int)
