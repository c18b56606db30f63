/*
 * On click, logs a back_to_edit event labelled edit_page, then calls backToEdit on the
 * LivePublishActivity passed in at construction.
 */
package com.ss.android.ugc.aweme.shortvideo.ui

import android.view.View
import com.ss.android.ugc.aweme.common.EventLogger
import com.ss.android.ugc.aweme.common.MobClick
import com.ss.android.ugc.aweme.utils.AbstractClickListener

class BackToEditClickListener(private val activity: LivePublishActivity) : AbstractClickListener() {
    override fun doClick(view: View) {
        EventLogger.onEvent(MobClick.obtain().setEventName("back_to_edit").setLabelName("edit_page"))
        activity.backToEdit()
    }
}
