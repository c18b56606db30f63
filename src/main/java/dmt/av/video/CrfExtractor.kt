/*
 * Reads the wait value from a compile probe result's stats.
 */
package dmt.av.video

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.shortvideo.edit.CompileProbeResult

/** Returns the crf of a successful compile probe, or null. */
internal object CrfExtractor : (CompileProbeResult?) -> Int? {

  override fun invoke(probeResult: CompileProbeResult?): Int? {
    val result = PatchProxy.proxy(arrayOf<Any?>(probeResult), this, changeQuickRedirect, false, 211505)
    return if (result.isSupported) {
      result.result as Int?
    } else {
      // Only a non-null result whose status is SUCCESS gets past this check. A null result or any
      // other status yields null.
      if (probeResult != null && probeResult.info.status == CompileProbeResult.Status.SUCCESS) {
        // Null stats also yields null, so a successful probe can still return null.
        probeResult.stats?.wait
      } else {
        null
      }
    }
  }

  @JvmField
  var changeQuickRedirect: ChangeQuickRedirect? = null
}
