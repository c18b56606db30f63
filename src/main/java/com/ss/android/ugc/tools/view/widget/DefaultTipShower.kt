package com.ss.android.ugc.tools.view.widget

import android.content.Context
import android.widget.Toast

/** Shows tips as plain toasts: duration 0 short, 1 long; every style type looks the same. */
class DefaultTipShower : Tips.TipShower {
  override fun show(context: Context?, text: String?, duration: Int, type: Int) {
    if (context == null) return
    Toast.makeText(context, text, if (duration == 1) Toast.LENGTH_LONG else Toast.LENGTH_SHORT).show()
  }

  companion object {
    @JvmField
    val instance = DefaultTipShower()
  }
}
