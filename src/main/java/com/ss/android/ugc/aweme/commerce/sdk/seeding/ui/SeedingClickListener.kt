/*
 * Click handler that calls the fragment's convert, skipping any click for which
 * ClickFilter.isFastClick returns true.
 */
package com.ss.android.ugc.aweme.commerce.sdk.seeding.ui

import android.view.View
import com.ss.android.ugc.aweme.common.click.ClickFilter

class SeedingClickListener(private val fragment: LabelDetailFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (!ClickFilter.isFastClick(v)) {
            fragment.convert()
        }
    }
}
