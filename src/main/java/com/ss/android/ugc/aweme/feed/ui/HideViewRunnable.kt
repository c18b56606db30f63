/*
 * When run, hides the given view, typically after a posted delay.
 */
package com.ss.android.ugc.aweme.feed.ui

import android.view.View

internal class HideViewRunnable(private val guideView: View) : Runnable {
  override fun run() {
    guideView.visibility = View.GONE
  }

}
