package com.ss.android.ugc.aweme.discover.ui

import android.view.View

/**
 * A single shared click listener whose onClick ignores every click.
 */
object SearchDialogEmptyClickListener : View.OnClickListener {
    override fun onClick(view: View?) {
        // intentionally does nothing
    }
}
