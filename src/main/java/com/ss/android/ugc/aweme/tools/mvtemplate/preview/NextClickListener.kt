/*
 * Handles the Next button: it reports the click and then, unless a navigation is already in
 * progress, opens the publish edit screen.
 */
package com.ss.android.ugc.aweme.tools.mvtemplate.preview

import android.content.Intent
import android.view.View
import com.ss.android.ugc.aweme.shortvideo.edit.VEVideoPublishEditActivity
import com.ss.android.ugc.aweme.utils.AbstractClickListener

class NextClickListener internal constructor(private val activity: MvVideoPreviewActivity) :
    AbstractClickListener(500L) {
    override fun doClick(v: View?) {
        MvPreviewEventReporter.reportEvent("click_mv_next", activity.effectSelection?.mvId, activity.avEtParameter)
        if (activity.isNavigating) {
            return
        }
        // Shares the activity's isNavigating flag, so Next cannot launch while another screen is
        // opening.
        activity.isNavigating = true
        // The stored publish intent is copied, so the launch never alters the activity's own
        // intent.
        val intent = Intent(activity.publishIntent)
        VEVideoPublishEditActivity.launch(activity, intent, 0)
    }
}
