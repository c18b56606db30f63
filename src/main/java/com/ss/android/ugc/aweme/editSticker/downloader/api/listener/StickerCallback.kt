package com.ss.android.ugc.aweme.editSticker.downloader.api.listener

/**
 * Told how the task of one sticker [P] goes: it succeeded, failed, and then always that it ended
 * with its result [R].
 */
interface StickerCallback<P, R> {
    fun onSuccess(param: P)

    fun onError(param: P, code: Int?, message: String?, exception: Exception?)

    fun onFinish(param: P, result: R?)
}
