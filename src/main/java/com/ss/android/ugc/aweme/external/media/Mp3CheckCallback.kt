/*
 * When invoked, runs the FFMpegManager mp3 check on mp3FilePath and passes the resulting integer
 * code to the callback. Two Robust hooks apply in turn: first the one for this method, then the
 * one for the manager's check, and either can supply the outcome.
 */
package com.ss.android.ugc.aweme.external.media

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.ss.android.medialib.FFMpegManager
import com.ss.android.ugc.aweme.services.external.ability.IAVInfoService.IGetInfoCallback

class Mp3CheckCallback internal constructor(private val callback: IGetInfoCallback?,
                                private val mp3FilePath: String) : Function0<Unit> {

    override operator fun invoke() {
        if (PatchProxy.proxy(emptyArray<Any>(), this, changeQuickRedirect, false, 94769).isSupported) {
            return
        }

        // With a null callback no check runs at all, so no file is read when nobody would receive
        // the code.
        if (callback != null) {
            val manager = FFMpegManager.getInstance()
            val path = mp3FilePath
            // patch hook of the manager's mp3 check, otherwise the native check runs
            val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(path), manager, FFMpegManager.changeQuickRedirect, false, 41842)
            val finishCode = if (result.isSupported) result.result as Int else manager.invoker.checkMp3File(path)
            callback.finish(finishCode)
        }
    }

    companion object {
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
