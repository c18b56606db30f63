/*
 * Checks each clip that has not been removed before import and returns false at the first one that
 * fails, leaving its code in presenter.errorCode. Images pass only when mix-media fast import is
 * enabled, and videos are checked with VideoDurationCalc.checkVideoSpec.
 */
package com.ss.android.ugc.aweme.shortvideo.cut

import com.ss.android.ugc.aweme.setting.EnableMixMediaFastImport
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.videoimagemixed.MediaLoader
import com.ss.android.ugc.aweme.shortvideo.util2.LogUtils
import com.ss.android.ugc.aweme.shortvideo.util2.VideoDurationCalc
import kotlin.math.max
import kotlin.math.min

internal class MixMediaCheck(private val presenter: VECutVideoPresenter): () -> Boolean {

    override fun invoke(): Boolean {
        presenter.videoEditViewModel.originVideoList.filter { !it.removed }.onEach {
            if (MediaLoader.isImage(it.getPath(false))) {
                // return@onEach skips this clip and goes on to the next one, while return false
                // ends the whole check.
                if (EnableMixMediaFastImport.enable()) return@onEach
                // an image in the import list is rejected without the fast import
                presenter.errorCode = -11009
                return false
            }
            val minLength = min(it.width, it.height)
            val maxLength = max(it.width, it.height)
            val result = try {
                // Truncated to Int; for example, speed 1.5 and frameRate 30.0 give 45.
                val bitrate = (it.speed * it.frameRate).toInt()
                val (code, _) = VideoDurationCalc.checkVideoSpec(minLength, maxLength, bitrate)
                presenter.errorCode = code
                presenter.errorCode
            }catch (e: Exception){
                LogUtils.logError(e.message)
                return@onEach
            }
            if (result != 0) return false
        }
        return true
    }
}
