/*
 * Runs the given action on long click and returns true, so the event counts as consumed.
 */
package com.ss.android.ugc.aweme.tools.moment

import android.view.View

class LongClickListener(private val action: () -> Unit) : View.OnLongClickListener {
    override fun onLongClick(view: View?): Boolean {
        action.invoke()
        return true
    }
}
