package com.ss.android.ugc.aweme.sticker.select.interceptor

import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.sticker.ShortVideoStickerUtils
import com.ss.android.ugc.aweme.sticker.StickerDataSource
import com.ss.android.ugc.aweme.sticker.StickerWrapper
import com.ss.android.ugc.aweme.sticker.apply.request.FullStickerRequest
import com.ss.android.ugc.aweme.sticker.apply.request.StickerRequest
import com.ss.android.ugc.aweme.sticker.dispatch.interceptor.RequestInterceptor
import com.ss.android.ugc.aweme.sticker.effect.callback.EffectCallback
import com.ss.android.ugc.effectmanager.common.task.EffectTaskError
import com.ss.android.ugc.effectmanager.effect.model.Effect
import java.io.File

/**
 * Holds back a picked game sticker whose package is not loaded yet: the source loads it and the
 * request is made again once it is there (a failed load is told on the activity). Without a
 * source, or for any other sticker, the request goes on.
 */
class StickerSelectionInterceptor(
    private val activity: FragmentActivity,
    private val source: StickerDataSource?,
    private val shortVideoContext: ShortVideoContext,
    private val request: (StickerRequest<Any?>) -> Unit
) : RequestInterceptor {

    override fun shouldIntercept(request: StickerRequest<*>): Boolean {
        val sticker = (request as? FullStickerRequest)?.sticker ?: return false
        if (source == null || !ShortVideoStickerUtils.isGameSticker(sticker)) return false
        if (sticker.unzipPath?.let { File(it).exists() } == true) return false
        source.download(StickerWrapper(sticker), object : EffectCallback {
            override fun onStart(effect: Effect) {
            }

            override fun onSuccess(effect: Effect) {
                if (effect.unzipPath?.let { File(it).exists() } == true) this@StickerSelectionInterceptor.request(request)
            }

            override fun onProgress(effect: Effect, progress: Int) {
            }

            override fun onFailure(effect: Effect, error: EffectTaskError?) {
                Toast.makeText(activity, error?.errorMsg ?: "", Toast.LENGTH_SHORT).show()
            }
        })
        return true
    }
}
