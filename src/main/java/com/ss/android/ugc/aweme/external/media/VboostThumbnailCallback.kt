/*
 * When vboost is set, fetches a thumbnail for id and date from the VboostManager bitmap provider
 * and passes it to the callback. When vboost is false, the callback is never called, not even with
 * null.
 */
package com.ss.android.ugc.aweme.external.media

import android.graphics.BitmapFactory
import android.ss.com.vboost.VboostManager

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.services.external.ability.IAVInfoService.IGetInfoCallback

class VboostThumbnailCallback internal constructor(private val vboost: Boolean,
                                       private val isVideo: Boolean, private val callback: IGetInfoCallback?,
                                       private val id: Long, private val date: Long,
                                       private val options: BitmapFactory.Options) : Function0<Unit> {

  override operator fun invoke() {
    if (PatchProxy.proxy(emptyArray(), this,
            changeQuickRedirect, false, 94766)
            .isSupported) {
      return
    }

    if (vboost) {
      // isVideo picks 3 or 1 as the provider's third argument; the fourth is always 2.
      val index = if (isVideo) 3 else 1
      if (callback != null) {
        val provider = VboostManager.getInstance().getBitmapProvider()
        // id is narrowed with toInt, so 2147483648L wraps to -2147483648; a null provider yields a
        // null bitmap, which finish still receives.
        val bm = provider?.getThumbnail(id.toInt(), date, index, 2, options)
        callback.finish(bm)
      }
    }
  }

  companion object {

    var changeQuickRedirect: ChangeQuickRedirect? = null
  }
}
