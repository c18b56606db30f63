/*
 * When invoked, maps every path in audioList to its AudioUtils duration and delivers the list to
 * the optional callback, unless a Robust patch takes over.
 */
package com.ss.android.ugc.aweme.external.media

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.services.external.ability.IAVInfoService.IGetInfoCallback
import com.ss.android.ugc.aweme.shortvideo.util.AudioUtils

import java.util.ArrayList

class AudioPathCheckCallback internal constructor(
    private val audioList: List<String>,
    private val callback: IGetInfoCallback?) : Function0<Unit> {

  override operator fun invoke() {
    if (PatchProxy.proxy(emptyArray(), this,
            changeQuickRedirect, false, 94762)
            .isSupported) {
      return
    }

    // Entries follow audioList order, one per path with duplicates repeated, so index i matches
    // audioList[i]; an empty audioList gives an empty list.
    val durations = ArrayList<Int>()
    for (audio in audioList) {
      durations.add(AudioUtils.getAudioDuration(audio))
    }
    callback?.finish(durations)
  }

  companion object {
    var changeQuickRedirect: ChangeQuickRedirect? = null
  }
}
