package com.ss.android.ugc.aweme.tools.mvtemplate.preview

import android.view.View
import com.ss.android.ugc.aweme.utils.AbstractClickListener

class BackClickListener internal constructor(private val activity: MvVideoPreviewActivity) :
    AbstractClickListener(500L) {
    override fun doClick(v: View?) {
        // Uses the activity's own back handling, so both paths behave alike.
        activity.onBackPressed()
    }
}
