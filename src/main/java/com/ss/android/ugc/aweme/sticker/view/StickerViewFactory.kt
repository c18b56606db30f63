/*
 * Creates the fake feed's sticker view as an MvClipConverter that fills its parent, unless a
 * PatchProxy redirect supplies the view first.
 */
package com.ss.android.ugc.aweme.sticker.view

import android.content.Context
import android.view.Gravity
import android.widget.FrameLayout
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.editSticker.interact.view.FakeFeedViewFactory
import com.ss.android.ugc.aweme.editSticker.interact.view.StickerView

class StickerViewFactory : FakeFeedViewFactory {
  companion object {
     @JvmField
     var quickRedirect: ChangeQuickRedirect? = null
  }

  override fun createStickerView(context: Context): StickerView {
    val patchRedirect = PatchProxy.proxy(arrayOf(context), this, quickRedirect, false, 187582)
    if (patchRedirect.isSupported) return patchRedirect.result as StickerView
    return MvClipConverter(context).apply {
      // Both dimensions match the parent and gravity is centred horizontally; the cast to
      // StickerView fails at runtime if MvClipConverter is not one.
      layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.MATCH_PARENT).also { it.gravity = Gravity.CENTER_HORIZONTAL }
    } as StickerView
  }
}
