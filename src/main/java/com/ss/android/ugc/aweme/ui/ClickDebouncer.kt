/*
 * Extension that sets a throttled click listener whose doClick runs a plain lambda.
 */
package com.ss.android.ugc.aweme.ui

import android.view.View
import com.ss.android.ugc.aweme.ThrottledClickListener

fun View.setDebounceOnClickListener(run: () -> Unit) {
    this.setOnClickListener(object : ThrottledClickListener() {
        override fun doClick(v: View?) {
            run.invoke()
        }
    })
}
