/*
 * Copies a view's left, top, right and bottom margins into a caller's Rect, writing zeros when its
 * layout params carry no margins.
 */
package com.ss.android.ugc.tools.view.widget.adapter.stickyheader.margins

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup

class MarginHelper {
  private fun copyMargins(margins: Rect, lp: ViewGroup.MarginLayoutParams) {
    // The indexed assignment calls Rect.set(left, top, right, bottom).
    margins[lp.leftMargin, lp.topMargin, lp.rightMargin] = lp.bottomMargin
  }

  fun getMargins(margins: Rect, view: View) {
    val layoutParams = view.layoutParams
    if (layoutParams is ViewGroup.MarginLayoutParams) {
      copyMargins(margins, layoutParams)
    } else {
      margins[0, 0, 0] = 0
    }
  }
}
