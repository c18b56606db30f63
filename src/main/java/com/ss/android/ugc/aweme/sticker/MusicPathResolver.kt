/*
 * Resolves a sticker music path through the camera service's path provider, returning it only when
 * that file exists, else an empty string.
 */
package com.ss.android.ugc.aweme.sticker

import com.ss.android.ugc.aweme.port.`in`.CameraClient
import java.io.File

/**
 * 获取贴纸音乐的回调方法，文件不存在时返回空字符串。
 */
object MusicPathResolver : (String) -> String {
    override fun invoke(musicPath: String): String {
        val file = CameraClient.getServiceProvider().getMusicPathProvider().getPath(musicPath)
        return file.takeIf { File(file).exists() } ?: ""
    }
}
