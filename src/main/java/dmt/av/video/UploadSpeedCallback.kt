/*
 * Applies the session's upload speed info through EncodeSettingsHelper only when the session has
 * no successful compile probe.
 */
package dmt.av.video

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.shortvideo.edit.CompileProbeResult
import com.ss.android.ugc.aweme.shortvideo.edit.EditSession

internal object UploadSpeedCallback : (EditSession) -> Unit {
    override fun invoke(source: EditSession) {
        if (PatchProxy.proxy(arrayOf<Any>(source), this, changeQuickRedirect, false, 211504).isSupported) {
            return
        }
        val probeResult = source.compileProbeResult
        // A null probe result or null info also counts as unsuccessful, because the safe-call
        // chain compares null with SUCCESS.
        if (probeResult?.info?.status != CompileProbeResult.Status.SUCCESS) {
            EncodeSettingsHelper.applyUploadSpeed(source.uploadSpeedInfo)
        }
    }

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
}
