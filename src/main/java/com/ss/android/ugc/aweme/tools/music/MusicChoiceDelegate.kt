/*
 * Forwards song-choice results to a MusicLoadCallback. At construction it gets a VoidCallback from
 * the manager's proxy, wrapping a MusicListCallback that passes lists to onLoaded and errors to
 * onFailure. Cancel and event calls from the response side then go to that one VoidCallback.
 */
package com.ss.android.ugc.aweme.tools.music

import com.ss.android.ugc.aweme.port.`in`.IAnotherMusicService
import com.ss.android.ugc.aweme.port.`in`.MusicChoices
import com.ss.android.ugc.aweme.shortvideo.AVMusic

/**
 * 把歌曲选择的结果转发给listener
 */
class MusicChoiceDelegate(private val manager: AnotherMusicServiceImpl,
                          private val listener: IAnotherMusicService.MusicLoadCallback) : IAnotherMusicService.ResponseHandler {

    val choices: MusicChoices.VoidCallback = manager.proxy.createMusicChoices(object : MusicChoices.MusicListCallback {
        override fun onMusicList(musicList: MutableList<AVMusic>, filePath: String) {
            listener.onLoaded(musicList, filePath)
        }

        override fun onError(e: Exception, failMsg: String) {
            listener.onFailure(e, failMsg)
        }
    })

    /**
     * A cancel reaches the shared choices callback as onDone.
     */
    override fun onCancel() {
        choices.onDone()
    }

    /**
     * The Boolean from onResult is returned unchanged.
     */
    override fun handleEvent(vararg result: Any): Boolean {
        // 透传的是长度为0的参数副本
        return choices.onResult(*result.copyOf(0))
    }
}
