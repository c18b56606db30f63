/*
 * When invoked, passes the duration that AudioUtils reads for audioFilePath to the optional
 * callback, unless a Robust patch handles the call.
 */
package com.ss.android.ugc.aweme.external.media

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.services.external.ability.IAVInfoService.IGetInfoCallback
import com.ss.android.ugc.aweme.shortvideo.util.AudioUtils

class AudioInfoCallback internal constructor(private val callback: IGetInfoCallback?,
                                 private val audioFilePath: String) : Function0<Unit> {

    override operator fun invoke() {
        if (PatchProxy.proxy(emptyArray<Any>(), this, changeQuickRedirect, false, 94764).isSupported) {
            return
        }

        // Whatever AudioUtils returns, negative values included, reaches finish unchanged.
        callback?.finish(AudioUtils.getAudioDuration(audioFilePath))
    }

    companion object {
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
