/*
 * Supplies a new Paint with default settings on each call, so callers never share one instance,
 * unless a patch redirect returns another Paint.
 */
package com.ss.android.ugc.aweme.ad.indicationlink

import android.graphics.Paint

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

object AdIndicationPaintFactory : Function0<Paint> {
    var changeQuickRedirect: ChangeQuickRedirect? = null
  override fun invoke(): Paint {
    val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 52300)
    if (result.isSupported) {
      return result.result as Paint
    }
    return Paint()
  }
}
