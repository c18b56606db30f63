/*
 * Creates the border line views the sticker editor asks for by passing the context and deltaX to
 * DMTBorderLineView, unless a PatchProxy redirect handles the call first.
 */
package com.ss.android.ugc.aweme.sticker.view

import android.content.Context
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.editSticker.interact.view.BorderLineViewFactory
import com.ss.android.ugc.aweme.editSticker.interact.view.LineView

class LineViewFactory : BorderLineViewFactory {
  companion object {
     @JvmField
    var quickRedirect: ChangeQuickRedirect? = null
  }

  override fun createLineView(context: Context, deltaX: Int): LineView {
    val patchRedirect = PatchProxy.proxy(arrayOf(context, Integer.valueOf(deltaX)), this, quickRedirect, false, 187581)
    // When the proxy reports the call as supported, its result replaces the default view.
    if (patchRedirect.isSupported) return patchRedirect.result as LineView
    return DMTBorderLineView.createLineView(context, deltaX) as LineView
  }
}
