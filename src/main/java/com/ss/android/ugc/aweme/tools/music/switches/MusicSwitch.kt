/*
 * Reports whether the app's music service is ready, checked on each call.
 */
package com.ss.android.ugc.aweme.tools.music.switches

import com.ss.android.ugc.aweme.port.`in`.AppServices

/**
 * 读取音乐服务的开关状态
 */
object MusicSwitch {

    @JvmStatic
    fun isAvailable() = AppServices.get().getMusicService().isReady()
}
