/*
 * Returning true marks every fling as handled, so RecyclerView never starts its own fling.
 */
package com.ss.android.ugc.aweme.discover.ui

import androidx.recyclerview.widget.RecyclerView

class NoFlingListener: RecyclerView.OnFlingListener() {
    override fun onFling(velocityX: Int, velocityY: Int): Boolean {
        return true
    }
}
