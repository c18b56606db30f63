/*
 * When invoked, keeps each MusicModel whose local file reports a non-negative duration and whose
 * position passes filterRule, then gives the kept list to the optional callback. A registered
 * Robust patch for invoke replaces the whole body.
 */
package com.ss.android.ugc.aweme.external.media

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.services.external.ability.IAVInfoService.IFilterMedia
import com.ss.android.ugc.aweme.services.external.ability.IAVInfoService.IGetInfoCallback
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel
import com.ss.android.ugc.aweme.shortvideo.util.AudioUtils

import java.util.ArrayList

class AudioFilterCallback internal constructor(
    private val audioList: List<MusicModel>,
    private val filterRule: IFilterMedia,
    private val callback: IGetInfoCallback?) : Function0<Unit> {
  override operator fun invoke() {
    // If PatchProxy reports isSupported, the patch has run instead, so the list is not built and
    // the callback is not called.
    if (PatchProxy.proxy(emptyArray(), this,
            changeQuickRedirect, false, 94760)
            .isSupported) {
      return
    }

    val musics = ArrayList<MusicModel>()
    for ((index, music) in audioList.withIndex()) {
      // Short-circuit: filterRule is not consulted for entries with negative duration; each
      // entry passes its own position, so duplicates get distinct indices.
      if (AudioUtils.getAudioDuration(music.localPath) >= 0
          && filterRule.filter(index)) {
        musics.add(music)
      }
    }
    // A null callback still pays for the duration reads; an empty audioList yields an empty list.
    callback?.finish(musics)
  }

  companion object {
    var changeQuickRedirect: ChangeQuickRedirect? = null
  }
}
