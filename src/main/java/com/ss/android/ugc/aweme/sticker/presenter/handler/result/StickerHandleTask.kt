package com.ss.android.ugc.aweme.sticker.presenter.handler.result

import com.ss.android.ugc.effectmanager.effect.model.Effect

/**
 * 贴纸处理类
 *
 */
sealed class StickerHandleTask {

    /**
     * 获取该任务对应的贴纸
     */
    abstract val effect: Effect?

}
