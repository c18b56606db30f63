package com.ss.android.ugc.aweme.sticker.presenter.handler.callback

/**
 * 贴纸处理过程的状态回调
 */
interface HandleListener {

    /**
     * 开始处理时调用
     */
    fun onStart(taskId: String)

    /**
     * 处理成功时调用
     */
    fun onSuccess(id: String, event: String)

    /**
     * 处理失败时调用
     */
    fun onFailure(id: String, msg: String)

}
